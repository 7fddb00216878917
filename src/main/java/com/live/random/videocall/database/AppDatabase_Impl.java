package com.live.random.videocall.database;

import androidx.room.g_2;
import androidx.room.j_2;
import androidx.room.l_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database for the two tables apps and socialApps, at schema version 1 (passed at line
 * 50).
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile AppsDao _appsDao;

  private volatile SocialAppsDao _socialAppsDao;

  @Override
  protected u0.c_2 createOpenHelper(androidx.room.a_2 configuration) {
    // The two hashes passed after this callback must stay paired with the one written into
    // room_master_table below.
    final l_2 _openCallback = new l_2(configuration, new l_2.a_2(1) {
      @Override
      public void createAllTables(u0.b_2 db) {
        // These column lists must match onValidateSchema and every insert, update and select in
        // the DAOs. Changing one place alone makes validation fail on the next open.
        db.n("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `app_package` TEXT, `icon` TEXT, `open_times` INTEGER NOT NULL)");
        db.n("CREATE TABLE IF NOT EXISTS `socialApps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `url` TEXT, `image_url` TEXT, `open_times` INTEGER NOT NULL, `app_type` TEXT)");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single identity row; INSERT OR REPLACE keeps it to one row on repeated
        // runs.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4148926496e50abd2a820cedab77dfac')");
      }

      @Override
      public void dropAllTables(u0.b_2 db) {
        // Tables are dropped before callbacks run, so callbacks see the database without them.
        db.n("DROP TABLE IF EXISTS `apps`");
        db.n("DROP TABLE IF EXISTS `socialApps`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((j_2.b_2) mCallbacks.get(_i)).b(db);
          }
        }
      }

      @Override
      protected void onCreate(u0.b_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((j_2.b_2) mCallbacks.get(_i)).a(db);
          }
        }
      }

      @Override
      public void onOpen(u0.b_2 db) {
        // The connection is stored before the invalidation tracker is set up, and both happen
        // before callbacks, so a callback may already query through this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((j_2.b_2) mCallbacks.get(_i)).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(u0.b_2 db) {
        s0.c_2.a(db);
      }

      @Override
      public void onPostMigrate(u0.b_2 db) {
      }

      @Override
      protected l_2.b_2 onValidateSchema(u0.b_2 db) {
        // Map capacity equals the column count, five for apps.
        final HashMap<String, s0.g_2.a_2> _columnsApps = new HashMap<String, s0.g_2.a_2>(5);
        // The id column is NOT NULL and at primary-key position 1. Other columns have position 0;
        // open_times is the only other NOT NULL column, matching the CREATE statement.
        _columnsApps.put("id", new s0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsApps.put("app_name", new s0.g_2.a_2("app_name", "TEXT", false, 0, null, 1));
        _columnsApps.put("app_package", new s0.g_2.a_2("app_package", "TEXT", false, 0, null, 1));
        _columnsApps.put("icon", new s0.g_2.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsApps.put("open_times", new s0.g_2.a_2("open_times", "INTEGER", true, 0, null, 1));
        final HashSet<s0.g_2.b_2> _foreignKeysApps = new HashSet<s0.g_2.b_2>(0);
        final HashSet<s0.g_2.d_2> _indicesApps = new HashSet<s0.g_2.d_2>(0);
        final s0.g_2 _infoApps = new s0.g_2("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        final s0.g_2 _existingApps = s0.g_2.a(db, "apps");
        // Checking stops at the first mismatched table. The message shows the expected and the
        // found layout side by side.
        if (! _infoApps.equals(_existingApps)) {
          return new l_2.b_2(false, "apps(com.live.random.videocall.models.App).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        // Same check for socialApps with six columns; app_type is the only column apps does not
        // have.
        final HashMap<String, s0.g_2.a_2> _columnsSocialApps = new HashMap<String, s0.g_2.a_2>(6);
        _columnsSocialApps.put("id", new s0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSocialApps.put("name", new s0.g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsSocialApps.put("url", new s0.g_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsSocialApps.put("image_url", new s0.g_2.a_2("image_url", "TEXT", false, 0, null, 1));
        _columnsSocialApps.put("open_times", new s0.g_2.a_2("open_times", "INTEGER", true, 0, null, 1));
        _columnsSocialApps.put("app_type", new s0.g_2.a_2("app_type", "TEXT", false, 0, null, 1));
        final HashSet<s0.g_2.b_2> _foreignKeysSocialApps = new HashSet<s0.g_2.b_2>(0);
        final HashSet<s0.g_2.d_2> _indicesSocialApps = new HashSet<s0.g_2.d_2>(0);
        final s0.g_2 _infoSocialApps = new s0.g_2("socialApps", _columnsSocialApps, _foreignKeysSocialApps, _indicesSocialApps);
        final s0.g_2 _existingSocialApps = s0.g_2.a(db, "socialApps");
        if (! _infoSocialApps.equals(_existingSocialApps)) {
          return new l_2.b_2(false, "socialApps(com.live.random.videocall.models.SocialApp).\n"
                  + " Expected:\n" + _infoSocialApps + "\n"
                  + " Found:\n" + _existingSocialApps);
        }
        // Both tables matched, so the database is accepted with no message.
        return new l_2.b_2(true, null);
      }
    }, "4148926496e50abd2a820cedab77dfac", "8940fc4411ebb17e9ea7df02fcd20cd9");
    final u0.c_2.b_2 _sqliteConfig = u0.c_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  protected g_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here are tracked; a new table must be added both here and in
    // createAllTables.
    return new g_2(this, _shadowTablesMap, _viewTables, "apps","socialApps");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final u0.b_2 _db = super.getOpenHelper().M();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables empty or neither does.
      _db.n("DELETE FROM `apps`");
      _db.n("DELETE FROM `socialApps`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the deleted rows are flushed out of the
      // write-ahead log.
      _db.O("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.h0()) {
        _db.n("VACUUM");
      }
    }
  }

  @Override
  public AppsDao appsDao() {
    // Double-checked lazy creation. The volatile field lets the unlocked read see only a fully
    // built DAO, and the lock stops two threads from creating two.
    if (_appsDao != null) {
      return _appsDao;
    } else {
      synchronized(this) {
        if(_appsDao == null) {
          _appsDao = new AppsDao_Impl(this);
        }
        return _appsDao;
      }
    }
  }

  @Override
  public SocialAppsDao socialAppsDao() {
    if (_socialAppsDao != null) {
      return _socialAppsDao;
    } else {
      synchronized(this) {
        if(_socialAppsDao == null) {
          _socialAppsDao = new SocialAppsDao_Impl(this);
        }
        return _socialAppsDao;
      }
    }
  }
}
