/*
 * Implements SocialAppsDao over the socialApps table in the same pattern as the apps access
 * object. Statements for insert, update, delete and clear are built once in the constructor, and
 * each write runs in its own transaction. The three read methods map cursor rows into SocialApp
 * objects. The two filtered reads bind the type as a LIKE pattern, and getFirstTenApps adds a
 * six-row limit. Here the open count, like the id, is set after construction.
 */
package com.live.random.videocall.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.live.random.videocall.models.SocialApp;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SocialAppsDao_Impl implements SocialAppsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SocialApp> __insertionAdapterOfSocialApp;

  private final EntityDeletionOrUpdateAdapter<SocialApp> __deletionAdapterOfSocialApp;

  private final EntityDeletionOrUpdateAdapter<SocialApp> __updateAdapterOfSocialApp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SocialAppsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialApp = new EntityInsertionAdapter<SocialApp>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a fresh autoincrement id; any
        // other id is kept, and a duplicate aborts the insert.
        return "INSERT OR ABORT INTO `socialApps` (`id`,`name`,`url`,`image_url`,`open_times`,`app_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialApp value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        // open_times is bound as a long from the getter, so the NOT NULL column always receives a
        // number here.
        stmt.bindLong(5, value.getOpenTimes());
        // app_type, the column the filtered reads match on, is stored as NULL when the type is
        // null, and such rows never match LIKE.
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__deletionAdapterOfSocialApp = new EntityDeletionOrUpdateAdapter<SocialApp>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `socialApps` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialApp value) {
        // Deletion matches on id alone; the other fields of the passed object are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSocialApp = new EntityDeletionOrUpdateAdapter<SocialApp>(__db) {
      @Override
      public String createQuery() {
        // The seventh placeholder repeats the id for the WHERE clause; positions 1 to 6 overwrite
        // every column.
        return "UPDATE OR ABORT `socialApps` SET `id` = ?,`name` = ?,`url` = ?,`image_url` = ?,`open_times` = ?,`app_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocialApp value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        stmt.bindLong(5, value.getOpenTimes());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    // A shared DELETE, reused across deleteAll calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM socialApps";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SocialApp... socialApps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failed row skips setTransactionSuccessful, so endTransaction rolls back the whole batch
      // from this call.
      __insertionAdapterOfSocialApp.insert(socialApps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<SocialApp> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list form uses the same single transaction; an empty list commits without writing.
      __insertionAdapterOfSocialApp.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SocialApp... socialApps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one UPDATE per object; objects whose id has no row change nothing and raise no error.
      __updateAdapterOfSocialApp.handleMultiple(socialApps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SocialApp... socialApps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSocialApp.handleMultiple(socialApps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears every row, but autoincrement ids are not reset, since SQLite keeps the highest used
      // id in its sequence table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared holder after the transaction, even if the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SocialApp> getAllSocialApps() {
    final String _sql = "SELECT * FROM socialApps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries outside any explicit transaction; an empty table gives an empty, non-null list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOpenTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "open_times");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final List<SocialApp> _result = new ArrayList<SocialApp>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SocialApp _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // Unlike App, the constructor takes name, url, image url and type, so both id and open
        // count are applied through setters.
        _item = new SocialApp(_tmpName,_tmpUrl,_tmpImageUrl,_tmpType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpOpenTimes;
        _tmpOpenTimes = _cursor.getInt(_cursorIndexOfOpenTimes);
        _item.setOpenTimes(_tmpOpenTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SocialApp> getAppsByType(final String type) {
    // type is used as a LIKE pattern, not an exact value: % and _ act as wildcards and SQLite
    // compares ASCII letters without case, so "chat" also matches "Chat" and "chat%" matches
    // "chatroom".
    final String _sql = "SELECT * FROM socialApps WHERE app_type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and app_type LIKE NULL is never true, so the result is an empty
    // list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOpenTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "open_times");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      // Sized to the matched row count before filling.
      final List<SocialApp> _result = new ArrayList<SocialApp>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SocialApp _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item = new SocialApp(_tmpName,_tmpUrl,_tmpImageUrl,_tmpType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpOpenTimes;
        _tmpOpenTimes = _cursor.getInt(_cursorIndexOfOpenTimes);
        _item.setOpenTimes(_tmpOpenTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SocialApp> getFirstTenApps(final String type) {
    // LIMIT 6 caps the result at six rows; with no ORDER BY, SQLite decides which matching rows
    // come back.
    final String _sql = "SELECT  * FROM socialApps WHERE app_type LIKE ? LIMIT 6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null handling as getAppsByType: NULL matches nothing and the list comes back empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOpenTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "open_times");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      // The capacity is at most six because the cursor already reflects the limit.
      final List<SocialApp> _result = new ArrayList<SocialApp>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SocialApp _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // The mapping mirrors getAllSocialApps: constructor fields first, then id and open count
        // by setter.
        _item = new SocialApp(_tmpName,_tmpUrl,_tmpImageUrl,_tmpType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpOpenTimes;
        _tmpOpenTimes = _cursor.getInt(_cursorIndexOfOpenTimes);
        _item.setOpenTimes(_tmpOpenTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, as in the other reads.
      _cursor.close();
      _statement.release();
    }
  }
}
