/*
 * Implements AppDatabase for Room. It creates, drops and validates the tables USER, GOODS_HISTORY,
 * LIMIT_BUY_ALARM and SEARCH, reports changes to them through an InvalidationTracker, empties them
 * on request and hands out one DAO object of each kind. Room calls createOpenHelper when the
 * database is built, and the returned helper runs the RoomOpenHelper delegate. That delegate
 * creates the tables in a new file, or migrates and validates an older file, and stores the opened
 * database in mDatabase. The table names appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a new table needs all five.
 */
package com.dorviria.mobile.shoppingv2.android.localdata.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import app.alarm.db.AddressDataSource;
import app.alarm.db.BuyAlarmDao;
import dao.BuyAlarmDaoImpl;
import app.alarm.db.GoodsHistoryDaoImpl;
import app.alarm.db.LimitBuyAlarmDaoImpl;
import app.alarm.db.MemberDataSource;
import app.alarm.db.ProfileDataSource;
import app.alarm.db.SearchDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each cached DAO is written only inside synchronized(this) in its getter and read there without
   * a lock. volatile makes a fully built DAO visible to that unlocked read.
   */
  public volatile BuyAlarmDao _userDao;

  public volatile MemberDataSource _goodsHistoryDao;

  public volatile ProfileDataSource _limitBuyAlarmDao;

  public volatile AddressDataSource _searchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) is the schema version the file must reach. When an existing file is opened,
    // RoomOpenHelper compares the identity hash stored in room_master_table with the two hashes
    // passed at the end.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a new file. EN_CUST_NO here and HOUR in SEARCH are the NOT NULL columns
        // the AppDatabase migrations add, so new and migrated files end up with the same types and
        // nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USER` (`_id` INTEGER, `DEVICE_ID` TEXT, `FIRST_OPEN_APP` TEXT, `GCM_TOKEN` TEXT, `FCM_TOKEN` TEXT, `GCM_REGISTER` INTEGER, `FCM_REGISTER` INTEGER, `IS_RECEIVER_PUSH_MSG` INTEGER, `USER_ID` TEXT, `USER_TOKEN` TEXT, `USER_CUST_NO` TEXT, `EN_CUST_NO` TEXT NOT NULL, `IS_LOGIN` INTEGER, `J_SESSION_ID` TEXT, `CC_GUID` TEXT, `CC_SESSION_ID` TEXT, PRIMARY KEY(`_id`))");
        // The unique index is on the primary key column itself.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_USER__id_DESC` ON `USER` (`_id`)");
        // AUTOINCREMENT here and in the next two tables keeps SQLite from reusing the id of a
        // deleted row, unlike USER, whose _id is a plain integer primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GOODS_HISTORY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `GOODS_CODE` TEXT NOT NULL, `NAME` TEXT, `SUB_TITLE` TEXT, `PICTURE` TEXT, `ORIGINAL_PRICE` INTEGER NOT NULL, `PROMO_PRICE` INTEGER NOT NULL, `HISTORY_DATE` INTEGER)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_GOODS_HISTORY__id_HISTORY_DATE_DESC` ON `GOODS_HISTORY` (`_id`, `HISTORY_DATE`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LIMIT_BUY_ALARM` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `FS_CODE` TEXT, `FS_NAME` TEXT, `FS_SHOW_START_DATE` INTEGER)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_LIMIT_BUY_ALARM__id_FS_SHOW_START_DATE_DESC` ON `LIMIT_BUY_ALARM` (`_id`, `FS_SHOW_START_DATE`)");
        // The unique index on DATE means two SEARCH rows with the same DATE value cannot both
        // exist. An insert that repeats a DATE breaks that constraint unless the statement names
        // another conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SEARCH` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `NAME` TEXT, `COUNT` TEXT, `DATE` INTEGER, `HOUR` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_SEARCH_DATE_DESC` ON `SEARCH` (`DATE`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed to RoomOpenHelper below. A schema change means
        // updating both, together with the validation in onValidateSchema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19365fbdfece5b53d03ea03341b6925e')");
      }

      // Room calls this during a destructive migration, such as one from version 4 as allowed in
      // AppDatabase.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All four app tables are dropped but room_master_table is kept. The callbacks in mCallbacks are
        // then told about the destructive step.
        _db.execSQL("DROP TABLE IF EXISTS `USER`");
        _db.execSQL("DROP TABLE IF EXISTS `GOODS_HISTORY`");
        _db.execSQL("DROP TABLE IF EXISTS `LIMIT_BUY_ALARM`");
        _db.execSQL("DROP TABLE IF EXISTS `SEARCH`");
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so the callbacks see tables that already
        // exist.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order matters: mDatabase is assigned before internalInitInvalidationTracker(_db) and before the callbacks run, so work
        // triggered from them sees the opened database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before validation in onValidateSchema, which is why the table checks there happen against a
        // database that is already prepared.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is described by its expected columns (name, SQL type, NOT NULL, primary-key
        // position, default, source), foreign keys and indices, then compared with what
        // TableInfo.read finds in the file. The first table that differs ends validation with a
        // message holding both descriptions.
        final HashMap<String, TableInfo.Column> _columnsUSER = new HashMap<String, TableInfo.Column>(16);
        // A primary-key position of 1 marks _id as the first and only key column; the other
        // columns use 0.
        _columnsUSER.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsUSER.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "TEXT", false, 0, null, 1));
        _columnsUSER.put("FIRST_OPEN_APP", new TableInfo.Column("FIRST_OPEN_APP", "TEXT", false, 0, null, 1));
        _columnsUSER.put("GCM_TOKEN", new TableInfo.Column("GCM_TOKEN", "TEXT", false, 0, null, 1));
        _columnsUSER.put("FCM_TOKEN", new TableInfo.Column("FCM_TOKEN", "TEXT", false, 0, null, 1));
        _columnsUSER.put("GCM_REGISTER", new TableInfo.Column("GCM_REGISTER", "INTEGER", false, 0, null, 1));
        _columnsUSER.put("FCM_REGISTER", new TableInfo.Column("FCM_REGISTER", "INTEGER", false, 0, null, 1));
        _columnsUSER.put("IS_RECEIVER_PUSH_MSG", new TableInfo.Column("IS_RECEIVER_PUSH_MSG", "INTEGER", false, 0, null, 1));
        _columnsUSER.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, 1));
        _columnsUSER.put("USER_TOKEN", new TableInfo.Column("USER_TOKEN", "TEXT", false, 0, null, 1));
        _columnsUSER.put("USER_CUST_NO", new TableInfo.Column("USER_CUST_NO", "TEXT", false, 0, null, 1));
        // EN_CUST_NO is the only NOT NULL column in USER. Changing its nullability here without
        // changing both the CREATE statement and MIGRATION_2_3 makes validation fail.
        _columnsUSER.put("EN_CUST_NO", new TableInfo.Column("EN_CUST_NO", "TEXT", true, 0, null, 1));
        _columnsUSER.put("IS_LOGIN", new TableInfo.Column("IS_LOGIN", "INTEGER", false, 0, null, 1));
        _columnsUSER.put("J_SESSION_ID", new TableInfo.Column("J_SESSION_ID", "TEXT", false, 0, null, 1));
        _columnsUSER.put("CC_GUID", new TableInfo.Column("CC_GUID", "TEXT", false, 0, null, 1));
        _columnsUSER.put("CC_SESSION_ID", new TableInfo.Column("CC_SESSION_ID", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUSER = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesUSER = new HashSet<TableInfo.Index>(1);
        // The CREATE INDEX statements give no sort order, so SQLite records each column as
        // ascending, which is why every order listed here is ASC.
        _indicesUSER.add(new TableInfo.Index("IDX_USER__id_DESC", true, Arrays.asList("_id"), Arrays.asList("ASC")));
        final TableInfo _infoUSER = new TableInfo("USER", _columnsUSER, _foreignKeysUSER, _indicesUSER);
        final TableInfo _existingUSER = TableInfo.read(_db, "USER");
        // On a mismatch, RoomOpenHelper throws with this message, which gives the entity class
        // name and then the expected and found descriptions, and the database is not opened.
        if (! _infoUSER.equals(_existingUSER)) {
          return new RoomOpenHelper.ValidationResult(false, "USER(com.dorviria.mobile.shoppingv2.android.localdata.model.User).\n"
                  + " Expected:\n" + _infoUSER + "\n"
                  + " Found:\n" + _existingUSER);
        }
        final HashMap<String, TableInfo.Column> _columnsGOODSHISTORY = new HashMap<String, TableInfo.Column>(8);
        _columnsGOODSHISTORY.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsGOODSHISTORY.put("GOODS_CODE", new TableInfo.Column("GOODS_CODE", "TEXT", true, 0, null, 1));
        _columnsGOODSHISTORY.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, 1));
        _columnsGOODSHISTORY.put("SUB_TITLE", new TableInfo.Column("SUB_TITLE", "TEXT", false, 0, null, 1));
        _columnsGOODSHISTORY.put("PICTURE", new TableInfo.Column("PICTURE", "TEXT", false, 0, null, 1));
        _columnsGOODSHISTORY.put("ORIGINAL_PRICE", new TableInfo.Column("ORIGINAL_PRICE", "INTEGER", true, 0, null, 1));
        _columnsGOODSHISTORY.put("PROMO_PRICE", new TableInfo.Column("PROMO_PRICE", "INTEGER", true, 0, null, 1));
        _columnsGOODSHISTORY.put("HISTORY_DATE", new TableInfo.Column("HISTORY_DATE", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysGOODSHISTORY = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesGOODSHISTORY = new HashSet<TableInfo.Index>(1);
        // The uniqueness applies to the pair of columns, and because _id alone is already unique
        // the pair is too.
        _indicesGOODSHISTORY.add(new TableInfo.Index("IDX_GOODS_HISTORY__id_HISTORY_DATE_DESC", true, Arrays.asList("_id", "HISTORY_DATE"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoGOODSHISTORY = new TableInfo("GOODS_HISTORY", _columnsGOODSHISTORY, _foreignKeysGOODSHISTORY, _indicesGOODSHISTORY);
        final TableInfo _existingGOODSHISTORY = TableInfo.read(_db, "GOODS_HISTORY");
        if (! _infoGOODSHISTORY.equals(_existingGOODSHISTORY)) {
          return new RoomOpenHelper.ValidationResult(false, "GOODS_HISTORY(com.dorviria.mobile.shoppingv2.android.localdata.model.GoodsHistory).\n"
                  + " Expected:\n" + _infoGOODSHISTORY + "\n"
                  + " Found:\n" + _existingGOODSHISTORY);
        }
        final HashMap<String, TableInfo.Column> _columnsLIMITBUYALARM = new HashMap<String, TableInfo.Column>(4);
        _columnsLIMITBUYALARM.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsLIMITBUYALARM.put("FS_CODE", new TableInfo.Column("FS_CODE", "TEXT", false, 0, null, 1));
        _columnsLIMITBUYALARM.put("FS_NAME", new TableInfo.Column("FS_NAME", "TEXT", false, 0, null, 1));
        _columnsLIMITBUYALARM.put("FS_SHOW_START_DATE", new TableInfo.Column("FS_SHOW_START_DATE", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysLIMITBUYALARM = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesLIMITBUYALARM = new HashSet<TableInfo.Index>(1);
        _indicesLIMITBUYALARM.add(new TableInfo.Index("IDX_LIMIT_BUY_ALARM__id_FS_SHOW_START_DATE_DESC", true, Arrays.asList("_id", "FS_SHOW_START_DATE"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoLIMITBUYALARM = new TableInfo("LIMIT_BUY_ALARM", _columnsLIMITBUYALARM, _foreignKeysLIMITBUYALARM, _indicesLIMITBUYALARM);
        final TableInfo _existingLIMITBUYALARM = TableInfo.read(_db, "LIMIT_BUY_ALARM");
        if (! _infoLIMITBUYALARM.equals(_existingLIMITBUYALARM)) {
          return new RoomOpenHelper.ValidationResult(false, "LIMIT_BUY_ALARM(com.dorviria.mobile.shoppingv2.android.localdata.model.LimitBuyAlarm).\n"
                  + " Expected:\n" + _infoLIMITBUYALARM + "\n"
                  + " Found:\n" + _existingLIMITBUYALARM);
        }
        final HashMap<String, TableInfo.Column> _columnsSEARCH = new HashMap<String, TableInfo.Column>(5);
        _columnsSEARCH.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsSEARCH.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, 1));
        _columnsSEARCH.put("COUNT", new TableInfo.Column("COUNT", "TEXT", false, 0, null, 1));
        _columnsSEARCH.put("DATE", new TableInfo.Column("DATE", "INTEGER", false, 0, null, 1));
        // HOUR must stay NOT NULL to match both MIGRATION_1_2 and the SEARCH CREATE statement.
        _columnsSEARCH.put("HOUR", new TableInfo.Column("HOUR", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSEARCH = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSEARCH = new HashSet<TableInfo.Index>(1);
        _indicesSEARCH.add(new TableInfo.Index("IDX_SEARCH_DATE_DESC", true, Arrays.asList("DATE"), Arrays.asList("ASC")));
        final TableInfo _infoSEARCH = new TableInfo("SEARCH", _columnsSEARCH, _foreignKeysSEARCH, _indicesSEARCH);
        final TableInfo _existingSEARCH = TableInfo.read(_db, "SEARCH");
        if (! _infoSEARCH.equals(_existingSEARCH)) {
          return new RoomOpenHelper.ValidationResult(false, "SEARCH(com.dorviria.mobile.shoppingv2.android.localdata.model.Search).\n"
                  + " Expected:\n" + _infoSEARCH + "\n"
                  + " Found:\n" + _existingSEARCH);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "19365fbdfece5b53d03ea03341b6925e", "f3e1670114fd9814fb146fc3fc0dea90");
    // The factory comes from the builder's openHelperFactory, so when the database is built by
    // AppDatabase.getDatabase the helper is SQLCipher's and opens the file with its key. The
    // callback connects that helper to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of these table names are notified after writes through Room. There are no FTS
    // shadow tables or views, so both maps are empty, and a table left out of this list would
    // never notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "USER","GOODS_HISTORY","LIMIT_BUY_ALARM","SEARCH");
  }

  @Override
  public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations are declared, so only the two manual migrations from AppDatabase apply.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BuyAlarmDao.class, BuyAlarmDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MemberDataSource.class, GoodsHistoryDaoImpl.emptyList());
    _typeConvertersMap.put(ProfileDataSource.class, LimitBuyAlarmDaoImpl.emptyList());
    _typeConvertersMap.put(AddressDataSource.class, SearchDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs share one transaction, so if any of them fails, endTransaction runs
      // without setTransactionSuccessful and all of them roll back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `USER`");
      _db.execSQL("DELETE FROM `GOODS_HISTORY`");
      _db.execSQL("DELETE FROM `LIMIT_BUY_ALARM`");
      _db.execSQL("DELETE FROM `SEARCH`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete. The full WAL checkpoint writes the log back into the main
      // file before VACUUM rebuilds it to release freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so the vacuum is skipped while a caller's
      // outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BuyAlarmDao getUserDao() {
    // Double-checked locking on the database object: the unlocked read returns an existing DAO,
    // and the second read under the lock makes sure only one BuyAlarmDaoImpl exists per database
    // even when threads race. The next three getters follow the same pattern.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new BuyAlarmDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public MemberDataSource getGoodsHistoryDao() {
    if (_goodsHistoryDao != null) {
      return _goodsHistoryDao;
    } else {
      synchronized(this) {
        if(_goodsHistoryDao == null) {
          _goodsHistoryDao = new GoodsHistoryDaoImpl(this);
        }
        return _goodsHistoryDao;
      }
    }
  }

  @Override
  public ProfileDataSource getLimitBuyAlarmDao() {
    if (_limitBuyAlarmDao != null) {
      return _limitBuyAlarmDao;
    } else {
      synchronized(this) {
        if(_limitBuyAlarmDao == null) {
          _limitBuyAlarmDao = new LimitBuyAlarmDaoImpl(this);
        }
        return _limitBuyAlarmDao;
      }
    }
  }

  @Override
  public AddressDataSource getSearchDao() {
    // A new table's DAO needs a volatile field and a getter like these, plus an abstract getter in
    // AppDatabase.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDaoImpl(this);
        }
        return _searchDao;
      }
    }
  }
}
