/*
 * Creates, opens and checks the SQLite database behind RunningDatabase and hands out its DAO.
 * createOpenHelper builds a RoomOpenHelper whose delegate does three jobs: it creates running_data
 * and the identity row, validates the table against the expected columns, and wires the
 * invalidation tracker and registered callbacks when the file opens. The open helper itself comes
 * from the factory in the DatabaseConfiguration. createInvalidationTracker watches running_data
 * alone, and clearAllTables empties it. recordDao lazily builds one RunningRecordDao_Impl bound to
 * this instance. The RoomDatabase base class asks for the open helper and the tracker during its
 * initialisation.
 */
package com.ralrono.sports.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.ralrono.sports.db.dao.RunningRecordDao;
import com.ralrono.sports.db.dao.RunningRecordDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of RunningDatabase (version 2): one table, running_data, whose columns are
 * the ones RunningRecordDao_Impl writes and reads, keyed by the auto-generated localId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RunningDatabase_Impl extends RunningDatabase {
  // Written once under the lock in recordDao; volatile makes the unlocked read there see a fully
  // built DAO.
  private volatile RunningRecordDao _runningRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version: opening a file with a lower version runs the builder's migrations.
    // The two hash strings after the delegate are compared with the hash stored in
    // room_master_table to catch a schema that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must agree with onValidateSchema.
        // AUTOINCREMENT keeps localId rising: after rows with localId 1 to 5 are deleted, the next
        // insert still gets 6, not 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `running_data` (`id` TEXT NOT NULL, `college` TEXT NOT NULL, `collegeName` TEXT NOT NULL, `distance` TEXT NOT NULL, `createTime` TEXT NOT NULL, `feet` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `minkm` TEXT NOT NULL, `ruleId` TEXT NOT NULL, `ruleName` TEXT NOT NULL, `schoolId` TEXT NOT NULL, `schoolName` TEXT NOT NULL, `sportCover` TEXT NOT NULL, `sportScore` REAL NOT NULL, `sportState` INTEGER NOT NULL, `sportType` INTEGER NOT NULL, `studentNo` TEXT NOT NULL, `totalDistance` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `traces` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `groupRuleId` TEXT NOT NULL, `mix` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row holding the identity hash checked on each open; it
        // must be the same literal as the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c0a7b3e2f4c6a8b9d0e1f2a3b4c5d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room recreates the schema instead of migrating: every stored record is lost,
        // then each registered callback receives onDestructiveMigration with the same database.
        _db.execSQL("DROP TABLE IF EXISTS `running_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, after createAllTables; the null check
        // covers a builder with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored and the invalidation tracker set up before user
        // callbacks run, so a callback querying through Room finds both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of running_data: 27 columns, each given as name, SQL type,
        // not-null flag, primary-key position (1 only for localId, 0 for the rest) and no default
        // value.
        final HashMap<String, TableInfo.Column> _columnsRunningData = new HashMap<String, TableInfo.Column>(27);
        _columnsRunningData.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("college", new TableInfo.Column("college", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("collegeName", new TableInfo.Column("collegeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("feet", new TableInfo.Column("feet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("minkm", new TableInfo.Column("minkm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("ruleId", new TableInfo.Column("ruleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("ruleName", new TableInfo.Column("ruleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("schoolId", new TableInfo.Column("schoolId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("schoolName", new TableInfo.Column("schoolName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("sportCover", new TableInfo.Column("sportCover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("sportScore", new TableInfo.Column("sportScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("sportState", new TableInfo.Column("sportState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("sportType", new TableInfo.Column("sportType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("studentNo", new TableInfo.Column("studentNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("totalDistance", new TableInfo.Column("totalDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("traces", new TableInfo.Column("traces", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("groupRuleId", new TableInfo.Column("groupRuleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("mix", new TableInfo.Column("mix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningData.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningData = new TableInfo("running_data", _columnsRunningData, _foreignKeysRunningData, _indicesRunningData);
        // TableInfo.read reads the table's actual columns, foreign keys and indices from SQLite. A
        // missing, extra or renamed column, or a changed type or nullability, makes equals fail.
        final TableInfo _existingRunningData = TableInfo.read(_db, "running_data");
        if (! _infoRunningData.equals(_existingRunningData)) {
          // An invalid result makes RoomOpenHelper throw IllegalStateException with this text,
          // naming the record class and showing expected and found shapes side by side.
          return new RoomOpenHelper.ValidationResult(false, "running_data(com.ralrono.sports.data.response.SportUserRecord).\n"
                  + " Expected:\n" + _infoRunningData + "\n"
                  + " Found:\n" + _existingRunningData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1c0a7b3e2f4c6a8b9d0e1f2a3b4c5d", "1e0b9c8d7f6a5b4c3d2e1f0a9b8c7d6e");
    // The file name comes from the builder; a null name gives an in-memory database that is gone
    // once closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is whatever the builder was given; the callback above drives create, upgrade and
    // open through it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so running_data is the only table whose writes through Room
    // notify observers such as observable DAO queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "running_data");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction, so an error rolls it back; the finally block still ends
      // the transaction and runs the cleanup.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `running_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes pending pages to the main file, then VACUUM shrinks it.
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one. The AUTOINCREMENT counter is not reset: if localId had reached 40, the next insert
      // gets 41.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room uses this map to match converter instances given to the builder with the DAO that needs
    // them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RunningRecordDao.class, RunningRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so moving a version 1 database to 2 needs a Migration added
    // to the builder or destructive fallback, otherwise opening fails.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public RunningRecordDao recordDao() {
    // Double-checked: the fast path skips the lock once the DAO exists, and the second check
    // inside stops two threads that both saw null from building two DAOs.
    if (_runningRecordDao != null) {
      return _runningRecordDao;
    } else {
      synchronized(this) {
        if(_runningRecordDao == null) {
          _runningRecordDao = new RunningRecordDao_Impl(this);
        }
        return _runningRecordDao;
      }
    }
  }
}
