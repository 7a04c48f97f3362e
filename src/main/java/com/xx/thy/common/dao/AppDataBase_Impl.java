/*
 * Implements the AppDataBase database over two tables, inspection and complete, using Room.
 * createOpenHelper wires in a schema-version-3 delegate that creates, drops, opens and validates
 * those tables. Room's open helper calls that delegate when the database is opened or migrated.
 * The invalidation tracker watches the same two tables and clearAllTables empties them. Each DAO
 * getter builds its DAO on first use and returns that same object afterwards.
 */
package com.xx.thy.common.dao;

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

@SuppressWarnings("unchecked")
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Volatile so the unlocked first check in the getter sees a DAO that another thread published
   * under the lock.
   */
  private volatile InspectionDao _inspectionDao;

  private volatile CompleteDao _completeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version. The first hash string after the delegate is the identity hash that
    // createAllTables writes into room_master_table, so the two must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column lists must match onValidateSchema exactly. In both tables only id is the
        // primary key, and only c_qualified and c_completeTime are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inspection` (`id` INTEGER, `s_name` TEXT, `s_date` TEXT, `s_completeCount` INTEGER, `s_itemCount` INTEGER, `date` TEXT, `info_id` INTEGER, `items` TEXT, `name` TEXT, `remark` TEXT, `type` TEXT, `complete` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `complete` (`id` INTEGER, `c_code` TEXT, `c_qualified` INTEGER NOT NULL, `c_remork` TEXT, `images` TEXT, `c_completeTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash in one fixed row, replacing any earlier row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86a155a19e45d48341da409b5fab1bb7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two data tables and leaves room_master_table in place. It then tells each
        // registered callback, if any, about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `inspection`");
        _db.execSQL("DROP TABLE IF EXISTS `complete`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the handle and starts invalidation tracking before any user callback sees the
        // opened database.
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
        // Removes any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 12 equals the column count. Column arguments are name, type, not-null flag,
        // primary-key position (1 for id, 0 otherwise), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsInspection = new HashMap<String, TableInfo.Column>(12);
        _columnsInspection.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("s_name", new TableInfo.Column("s_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("s_date", new TableInfo.Column("s_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("s_completeCount", new TableInfo.Column("s_completeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("s_itemCount", new TableInfo.Column("s_itemCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("info_id", new TableInfo.Column("info_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("complete", new TableInfo.Column("complete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspection = new TableInfo("inspection", _columnsInspection, _foreignKeysInspection, _indicesInspection);
        // Reads the live table's shape and compares it with the expected one. The first mismatch
        // stops validation and reports both shapes, so complete is checked only when inspection
        // matches.
        final TableInfo _existingInspection = TableInfo.read(_db, "inspection");
        if (! _infoInspection.equals(_existingInspection)) {
          return new RoomOpenHelper.ValidationResult(false, "inspection(com.xx.thy.common.dao.Inspection).\n"
                  + " Expected:\n" + _infoInspection + "\n"
                  + " Found:\n" + _existingInspection);
        }
        final HashMap<String, TableInfo.Column> _columnsComplete = new HashMap<String, TableInfo.Column>(6);
        _columnsComplete.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplete.put("c_code", new TableInfo.Column("c_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true marks NOT NULL, matching the DDL for c_qualified and c_completeTime.
        _columnsComplete.put("c_qualified", new TableInfo.Column("c_qualified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplete.put("c_remork", new TableInfo.Column("c_remork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplete.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplete.put("c_completeTime", new TableInfo.Column("c_completeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComplete = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComplete = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComplete = new TableInfo("complete", _columnsComplete, _foreignKeysComplete, _indicesComplete);
        final TableInfo _existingComplete = TableInfo.read(_db, "complete");
        if (! _infoComplete.equals(_existingComplete)) {
          return new RoomOpenHelper.ValidationResult(false, "complete(com.xx.thy.common.dao.Complete).\n"
                  + " Expected:\n" + _infoComplete + "\n"
                  + " Found:\n" + _existingComplete);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "86a155a19e45d48341da409b5fab1bb7", "325f4a61732b1eafa71054efa649cbe4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory builds the actual helper, named after the database and driven by
    // the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only the two entity tables are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inspection","complete");
  }

  @Override
  public void clearAllTables() {
    // This must run off the main thread. The deletes share one transaction, so both tables empty
    // together or neither does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `inspection`");
      _db.execSQL("DELETE FROM `complete`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in finally, so it runs even when a delete fails. The transaction ends first so
      // the write-ahead log can checkpoint, and the cursor is closed at once. VACUUM is skipped
      // while an outer transaction is still open, because SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InspectionDao getInspectionDao() {
    // Double-checked creation: the lock on this database guards only the first calls, and later
    // calls return the cached DAO without locking.
    if (_inspectionDao != null) {
      return _inspectionDao;
    } else {
      synchronized(this) {
        if(_inspectionDao == null) {
          _inspectionDao = new InspectionDao_Impl(this);
        }
        return _inspectionDao;
      }
    }
  }

  @Override
  public CompleteDao getCompleteDao() {
    // Same lazy pattern as getInspectionDao, applied to the complete table's DAO.
    if (_completeDao != null) {
      return _completeDao;
    } else {
      synchronized(this) {
        if(_completeDao == null) {
          _completeDao = new CompleteDao_Impl(this);
        }
        return _completeDao;
      }
    }
  }
}
