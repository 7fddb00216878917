package com.live.random.videocall.database;

import android.database.Cursor;

import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.p_2;

import com.live.random.videocall.models.App;

import java.util.ArrayList;
import java.util.List;

import u0.f_2;

/**
 * Each write method runs in its own transaction, so a failure partway through a batch rolls back
 * the whole call.
 */
public final class AppsDao_Impl implements AppsDao {
  private final j_2 __db;

  private final c_2<App> __insertionAdapterOfApp;

  private final b_2<App> __deletionAdapterOfApp;

  private final b_2<App> __updateAdapterOfApp;

  private final p_2 __preparedStmtOfDeleteAll;

  public AppsDao_Impl(j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfApp = new c_2<App>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. Any
        // other id is stored as given, and a duplicate aborts. Example: ids 0, 0, 5 give two new
        // ids plus row 5.
        return "INSERT OR ABORT INTO `apps` (`id`,`app_name`,`app_package`,`icon`,`open_times`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, App value) {
        stmt.F(1, value.getId());
        // Nullable text fields bind SQL NULL rather than the string "null".
        if (value.getName() == null) {
          stmt.d0(2);
        } else {
          stmt.o(2, value.getName());
        }
        if (value.getPackageName() == null) {
          stmt.d0(3);
        } else {
          stmt.o(3, value.getPackageName());
        }
        if (value.getIcon() == null) {
          stmt.d0(4);
        } else {
          stmt.o(4, value.getIcon());
        }
        stmt.F(5, value.getOpenTimes());
      }
    };
    this.__deletionAdapterOfApp = new b_2<App>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `apps` WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, App value) {
        stmt.F(1, value.getId());
      }
    };
    this.__updateAdapterOfApp = new b_2<App>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched. Parameters 1 and 6 take the same value, so the key never
        // changes.
        return "UPDATE OR ABORT `apps` SET `id` = ?,`app_name` = ?,`app_package` = ?,`icon` = ?,`open_times` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, App value) {
        stmt.F(1, value.getId());
        if (value.getName() == null) {
          stmt.d0(2);
        } else {
          stmt.o(2, value.getName());
        }
        if (value.getPackageName() == null) {
          stmt.d0(3);
        } else {
          stmt.o(3, value.getPackageName());
        }
        if (value.getIcon() == null) {
          stmt.d0(4);
        } else {
          stmt.o(4, value.getIcon());
        }
        stmt.F(5, value.getOpenTimes());
        // This must be the same id as parameter 1, or the row would be renumbered.
        stmt.F(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new p_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM apps";
        return _query;
      }
    };
  }

  @Override
  public void insert(final App... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception skips setTransactionSuccessful, so endTransaction rolls back every row of
      // this call.
      __insertionAdapterOfApp.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<App> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApp.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final App... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfApp.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final App... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfApp.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and always handed back in finally, even when
    // the delete throws.
    final f_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.s();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<App> getAllApps() {
    final String _sql = "SELECT * FROM apps";
    // Zero bind arguments, since the query has no placeholders.
    final m_2 _statement = m_2.d(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = s0.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = s0.b_2.b(_cursor, "id");
      final int _cursorIndexOfName = s0.b_2.b(_cursor, "app_name");
      final int _cursorIndexOfPackageName = s0.b_2.b(_cursor, "app_package");
      final int _cursorIndexOfIcon = s0.b_2.b(_cursor, "icon");
      final int _cursorIndexOfOpenTimes = s0.b_2.b(_cursor, "open_times");
      // Presized to the row count to avoid list growth while reading.
      final List<App> _result = new ArrayList<App>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final App _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final int _tmpOpenTimes;
        _tmpOpenTimes = _cursor.getInt(_cursorIndexOfOpenTimes);
        // The constructor takes no id, so the stored id is set just after. Without setId every row
        // would keep the constructor's id.
        _item = new App(_tmpName,_tmpPackageName,_tmpIcon,_tmpOpenTimes);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the statement are released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
