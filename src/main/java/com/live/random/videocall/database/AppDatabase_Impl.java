/*
 * Supplies the Room plumbing behind AppDatabase: it creates, drops and validates the apps and
 * socialApps tables when the SQLite file is opened, passes lifecycle events on to registered
 * callbacks, and lazily builds one instance of each data access object. Room calls
 * createOpenHelper and createInvalidationTracker while the database is being set up. onOpen then
 * stores the live connection and starts change tracking for both tables. clearAllTables empties
 * both tables in one transaction and then compacts the file.
 */
package com.live.random.videocall.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked null check in appsDao sees a fully built object that another thread
   * published.
   */
  private volatile AppsDao _appsDao;

  private volatile SocialAppsDao _socialAppsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The hash strings passed after the delegate are checked against the row
    // stored in room_master_table to decide whether the file's schema matches this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `app_package` TEXT, `icon` TEXT, `open_times` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `socialApps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `url` TEXT, `image_url` TEXT, `open_times` INTEGER NOT NULL, `app_type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema hash in a fixed row with id 42 so later opens can compare it; INSERT
        // OR REPLACE keeps exactly one such row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4148926496e50abd2a820cedab77dfac')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `apps`");
        db.execSQL("DROP TABLE IF EXISTS `socialApps`");
        // Callbacks run only after both tables are gone, so an onDestructiveMigration hook sees
        // the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is kept for later queries, and change tracking is set up on it before
        // user callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops any full-text search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, primary-key position (1 for id, 0
        // otherwise), default value and source marker; only id and open_times are not-null.
        final HashMap<String, TableInfo.Column> _columnsApps = new HashMap<String, TableInfo.Column>(5);
        _columnsApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsApps.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, 1));
        _columnsApps.put("app_package", new TableInfo.Column("app_package", "TEXT", false, 0, null, 1));
        _columnsApps.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsApps.put("open_times", new TableInfo.Column("open_times", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApps = new TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
        // Reads the real table layout from SQLite; any difference in columns, keys or indices
        // fails the equality check.
        final TableInfo _existingApps = TableInfo.read(db, "apps");
        if (! _infoApps.equals(_existingApps)) {
          // The failure message names the table and its entity class and prints both layouts, so
          // the mismatch can be inspected.
          return new RoomOpenHelper.ValidationResult(false, "apps(com.live.random.videocall.models.App).\n"
                  + " Expected:\n" + _infoApps + "\n"
                  + " Found:\n" + _existingApps);
        }
        final HashMap<String, TableInfo.Column> _columnsSocialApps = new HashMap<String, TableInfo.Column>(6);
        _columnsSocialApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSocialApps.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSocialApps.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsSocialApps.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsSocialApps.put("open_times", new TableInfo.Column("open_times", "INTEGER", true, 0, null, 1));
        _columnsSocialApps.put("app_type", new TableInfo.Column("app_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocialApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocialApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocialApps = new TableInfo("socialApps", _columnsSocialApps, _foreignKeysSocialApps, _indicesSocialApps);
        final TableInfo _existingSocialApps = TableInfo.read(db, "socialApps");
        if (! _infoSocialApps.equals(_existingSocialApps)) {
          return new RoomOpenHelper.ValidationResult(false, "socialApps(com.live.random.videocall.models.SocialApp).\n"
                  + " Expected:\n" + _infoSocialApps + "\n"
                  + " Found:\n" + _existingSocialApps);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4148926496e50abd2a820cedab77dfac", "8940fc4411ebb17e9ea7df02fcd20cd9");
    // Wires the delegate above into the SQLite helper under the configured file name; the factory
    // from the configuration chooses the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Watches only these two tables; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "apps","socialApps");
  }

  @Override
  public void clearAllTables() {
    // Runs the library's main-thread check before touching the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `apps`");
      _db.execSQL("DELETE FROM `socialApps`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file,
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, which is why
      // inTransaction is checked first.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppsDao appsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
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
      // Same lazy, locked construction as appsDao, keeping one SocialAppsDao_Impl per database
      // object.
      synchronized(this) {
        if(_socialAppsDao == null) {
          _socialAppsDao = new SocialAppsDao_Impl(this);
        }
        return _socialAppsDao;
      }
    }
  }
}
