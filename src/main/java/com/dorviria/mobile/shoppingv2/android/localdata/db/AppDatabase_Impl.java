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

import k5.c0_2;
import k5.p_2;
import k5.z_2;

import o5.g_2;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  public volatile BuyAlarmDao _userDao;

  public volatile MemberDataSource _goodsHistoryDao;

  public volatile ProfileDataSource _limitBuyAlarmDao;

  public volatile AddressDataSource _searchDao;

  @Override
  public o5.h_2 h(p_2 configuration) {
    final c0_2 _openCallback = new c0_2(configuration, new c0_2.a_2(3) {
      @Override
      public void a(g_2 _db) {
        // EN_CUST_NO is the only NOT NULL column here. It must stay in step with MIGRATION_2_3 and
        // the validation entry for EN_CUST_NO, so that fresh installs and migrated files look
        // identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USER` (`_id` INTEGER, `DEVICE_ID` TEXT, `FIRST_OPEN_APP` TEXT, `GCM_TOKEN` TEXT, `FCM_TOKEN` TEXT, `GCM_REGISTER` INTEGER, `FCM_REGISTER` INTEGER, `IS_RECEIVER_PUSH_MSG` INTEGER, `USER_ID` TEXT, `USER_TOKEN` TEXT, `USER_CUST_NO` TEXT, `EN_CUST_NO` TEXT NOT NULL, `IS_LOGIN` INTEGER, `J_SESSION_ID` TEXT, `CC_GUID` TEXT, `CC_SESSION_ID` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_USER__id_DESC` ON `USER` (`_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GOODS_HISTORY` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `GOODS_CODE` TEXT NOT NULL, `NAME` TEXT, `SUB_TITLE` TEXT, `PICTURE` TEXT, `ORIGINAL_PRICE` INTEGER NOT NULL, `PROMO_PRICE` INTEGER NOT NULL, `HISTORY_DATE` INTEGER)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_GOODS_HISTORY__id_HISTORY_DATE_DESC` ON `GOODS_HISTORY` (`_id`, `HISTORY_DATE`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LIMIT_BUY_ALARM` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `FS_CODE` TEXT, `FS_NAME` TEXT, `FS_SHOW_START_DATE` INTEGER)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_LIMIT_BUY_ALARM__id_FS_SHOW_START_DATE_DESC` ON `LIMIT_BUY_ALARM` (`_id`, `FS_SHOW_START_DATE`)");
        // HOUR is NOT NULL to match MIGRATION_1_2. The unique index on DATE rejects two rows with
        // the same DATE value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SEARCH` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `NAME` TEXT, `COUNT` TEXT, `DATE` INTEGER, `HOUR` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_SEARCH_DATE_DESC` ON `SEARCH` (`DATE`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed to c0_2 below. A schema change means
        // updating both, together with the validation in g.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19365fbdfece5b53d03ea03341b6925e')");
      }

      @Override
      public void b(g_2 _db) {
        // All four app tables are dropped but room_master_table is kept. The callbacks in h are
        // then told about the destructive step.
        _db.execSQL("DROP TABLE IF EXISTS `USER`");
        _db.execSQL("DROP TABLE IF EXISTS `GOODS_HISTORY`");
        _db.execSQL("DROP TABLE IF EXISTS `LIMIT_BUY_ALARM`");
        _db.execSQL("DROP TABLE IF EXISTS `SEARCH`");
        // h is null when no callbacks were registered, so every loop over it is guarded.
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((z_2.b_2) AppDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((z_2.b_2) AppDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // Order matters: a is assigned before x(_db) and before the callbacks run, so work
        // triggered from them sees the opened database.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.x(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((z_2.b_2) AppDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        // Runs before validation in g, which is why the table checks there happen against a
        // database that is already prepared.
        m5.c_2.b(_db);
      }

      @Override
      public c0_2.b_2 g(g_2 _db) {
        // Each table's expected columns and indices are compared with what is on disk. The first
        // mismatch returns false with the table name and both descriptions, and the tables after
        // it are not checked.
        final HashMap<String, m5.g_2.a_2> _columnsUSER = new HashMap<String, m5.g_2.a_2>(16);
        // The third argument mirrors NOT NULL in the CREATE statements above. It is true only for
        // EN_CUST_NO, GOODS_CODE, ORIGINAL_PRICE, PROMO_PRICE and HOUR. A mismatch with the real
        // column fails validation.
        _columnsUSER.put("_id", new m5.g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsUSER.put("DEVICE_ID", new m5.g_2.a_2("DEVICE_ID", "TEXT", false, 0, null, 1));
        _columnsUSER.put("FIRST_OPEN_APP", new m5.g_2.a_2("FIRST_OPEN_APP", "TEXT", false, 0, null, 1));
        _columnsUSER.put("GCM_TOKEN", new m5.g_2.a_2("GCM_TOKEN", "TEXT", false, 0, null, 1));
        _columnsUSER.put("FCM_TOKEN", new m5.g_2.a_2("FCM_TOKEN", "TEXT", false, 0, null, 1));
        _columnsUSER.put("GCM_REGISTER", new m5.g_2.a_2("GCM_REGISTER", "INTEGER", false, 0, null, 1));
        _columnsUSER.put("FCM_REGISTER", new m5.g_2.a_2("FCM_REGISTER", "INTEGER", false, 0, null, 1));
        _columnsUSER.put("IS_RECEIVER_PUSH_MSG", new m5.g_2.a_2("IS_RECEIVER_PUSH_MSG", "INTEGER", false, 0, null, 1));
        _columnsUSER.put("USER_ID", new m5.g_2.a_2("USER_ID", "TEXT", false, 0, null, 1));
        _columnsUSER.put("USER_TOKEN", new m5.g_2.a_2("USER_TOKEN", "TEXT", false, 0, null, 1));
        _columnsUSER.put("USER_CUST_NO", new m5.g_2.a_2("USER_CUST_NO", "TEXT", false, 0, null, 1));
        // Must read true, because the column is created and migrated as NOT NULL.
        _columnsUSER.put("EN_CUST_NO", new m5.g_2.a_2("EN_CUST_NO", "TEXT", true, 0, null, 1));
        _columnsUSER.put("IS_LOGIN", new m5.g_2.a_2("IS_LOGIN", "INTEGER", false, 0, null, 1));
        _columnsUSER.put("J_SESSION_ID", new m5.g_2.a_2("J_SESSION_ID", "TEXT", false, 0, null, 1));
        _columnsUSER.put("CC_GUID", new m5.g_2.a_2("CC_GUID", "TEXT", false, 0, null, 1));
        _columnsUSER.put("CC_SESSION_ID", new m5.g_2.a_2("CC_SESSION_ID", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUSER = new HashSet(0);
        final HashSet<m5.g_2.d_2> _indicesUSER = new HashSet<m5.g_2.d_2>(1);
        _indicesUSER.add(new m5.g_2.d_2("IDX_USER__id_DESC", true, Arrays.asList("_id"), Arrays.asList("ASC")));
        final m5.g_2 _infoUSER = new m5.g_2("USER", _columnsUSER, _foreignKeysUSER, _indicesUSER);
        final m5.g_2 _existingUSER = m5.g_2.a(_db, "USER");
        if (! _infoUSER.equals(_existingUSER)) {
          return new c0_2.b_2(false, "USER(com.dorviria.mobile.shoppingv2.android.localdata.model.User).\n"
                  + " Expected:\n" + _infoUSER + "\n"
                  + " Found:\n" + _existingUSER);
        }
        // The initial capacity equals the column count, eight for GOODS_HISTORY. Adding a column
        // without changing it still works, since the map grows.
        final HashMap<String, m5.g_2.a_2> _columnsGOODSHISTORY = new HashMap<String, m5.g_2.a_2>(8);
        _columnsGOODSHISTORY.put("_id", new m5.g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        // GOODS_CODE, ORIGINAL_PRICE and PROMO_PRICE are NOT NULL in the CREATE statement, so
        // inserts must supply them.
        _columnsGOODSHISTORY.put("GOODS_CODE", new m5.g_2.a_2("GOODS_CODE", "TEXT", true, 0, null, 1));
        _columnsGOODSHISTORY.put("NAME", new m5.g_2.a_2("NAME", "TEXT", false, 0, null, 1));
        _columnsGOODSHISTORY.put("SUB_TITLE", new m5.g_2.a_2("SUB_TITLE", "TEXT", false, 0, null, 1));
        _columnsGOODSHISTORY.put("PICTURE", new m5.g_2.a_2("PICTURE", "TEXT", false, 0, null, 1));
        _columnsGOODSHISTORY.put("ORIGINAL_PRICE", new m5.g_2.a_2("ORIGINAL_PRICE", "INTEGER", true, 0, null, 1));
        _columnsGOODSHISTORY.put("PROMO_PRICE", new m5.g_2.a_2("PROMO_PRICE", "INTEGER", true, 0, null, 1));
        _columnsGOODSHISTORY.put("HISTORY_DATE", new m5.g_2.a_2("HISTORY_DATE", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysGOODSHISTORY = new HashSet(0);
        final HashSet<m5.g_2.d_2> _indicesGOODSHISTORY = new HashSet<m5.g_2.d_2>(1);
        _indicesGOODSHISTORY.add(new m5.g_2.d_2("IDX_GOODS_HISTORY__id_HISTORY_DATE_DESC", true, Arrays.asList("_id", "HISTORY_DATE"), Arrays.asList("ASC", "ASC")));
        final m5.g_2 _infoGOODSHISTORY = new m5.g_2("GOODS_HISTORY", _columnsGOODSHISTORY, _foreignKeysGOODSHISTORY, _indicesGOODSHISTORY);
        final m5.g_2 _existingGOODSHISTORY = m5.g_2.a(_db, "GOODS_HISTORY");
        if (! _infoGOODSHISTORY.equals(_existingGOODSHISTORY)) {
          return new c0_2.b_2(false, "GOODS_HISTORY(com.dorviria.mobile.shoppingv2.android.localdata.model.GoodsHistory).\n"
                  + " Expected:\n" + _infoGOODSHISTORY + "\n"
                  + " Found:\n" + _existingGOODSHISTORY);
        }
        final HashMap<String, m5.g_2.a_2> _columnsLIMITBUYALARM = new HashMap<String, m5.g_2.a_2>(4);
        _columnsLIMITBUYALARM.put("_id", new m5.g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsLIMITBUYALARM.put("FS_CODE", new m5.g_2.a_2("FS_CODE", "TEXT", false, 0, null, 1));
        _columnsLIMITBUYALARM.put("FS_NAME", new m5.g_2.a_2("FS_NAME", "TEXT", false, 0, null, 1));
        _columnsLIMITBUYALARM.put("FS_SHOW_START_DATE", new m5.g_2.a_2("FS_SHOW_START_DATE", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysLIMITBUYALARM = new HashSet(0);
        final HashSet<m5.g_2.d_2> _indicesLIMITBUYALARM = new HashSet<m5.g_2.d_2>(1);
        _indicesLIMITBUYALARM.add(new m5.g_2.d_2("IDX_LIMIT_BUY_ALARM__id_FS_SHOW_START_DATE_DESC", true, Arrays.asList("_id", "FS_SHOW_START_DATE"), Arrays.asList("ASC", "ASC")));
        final m5.g_2 _infoLIMITBUYALARM = new m5.g_2("LIMIT_BUY_ALARM", _columnsLIMITBUYALARM, _foreignKeysLIMITBUYALARM, _indicesLIMITBUYALARM);
        final m5.g_2 _existingLIMITBUYALARM = m5.g_2.a(_db, "LIMIT_BUY_ALARM");
        if (! _infoLIMITBUYALARM.equals(_existingLIMITBUYALARM)) {
          return new c0_2.b_2(false, "LIMIT_BUY_ALARM(com.dorviria.mobile.shoppingv2.android.localdata.model.LimitBuyAlarm).\n"
                  + " Expected:\n" + _infoLIMITBUYALARM + "\n"
                  + " Found:\n" + _existingLIMITBUYALARM);
        }
        final HashMap<String, m5.g_2.a_2> _columnsSEARCH = new HashMap<String, m5.g_2.a_2>(5);
        _columnsSEARCH.put("_id", new m5.g_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsSEARCH.put("NAME", new m5.g_2.a_2("NAME", "TEXT", false, 0, null, 1));
        _columnsSEARCH.put("COUNT", new m5.g_2.a_2("COUNT", "TEXT", false, 0, null, 1));
        _columnsSEARCH.put("DATE", new m5.g_2.a_2("DATE", "INTEGER", false, 0, null, 1));
        _columnsSEARCH.put("HOUR", new m5.g_2.a_2("HOUR", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSEARCH = new HashSet(0);
        final HashSet<m5.g_2.d_2> _indicesSEARCH = new HashSet<m5.g_2.d_2>(1);
        _indicesSEARCH.add(new m5.g_2.d_2("IDX_SEARCH_DATE_DESC", true, Arrays.asList("DATE"), Arrays.asList("ASC")));
        final m5.g_2 _infoSEARCH = new m5.g_2("SEARCH", _columnsSEARCH, _foreignKeysSEARCH, _indicesSEARCH);
        final m5.g_2 _existingSEARCH = m5.g_2.a(_db, "SEARCH");
        if (! _infoSEARCH.equals(_existingSEARCH)) {
          return new c0_2.b_2(false, "SEARCH(com.dorviria.mobile.shoppingv2.android.localdata.model.Search).\n"
                  + " Expected:\n" + _infoSEARCH + "\n"
                  + " Found:\n" + _existingSEARCH);
        }
        // Reached only after all four tables matched.
        return new c0_2.b_2(true, null);
      }
    }, "19365fbdfece5b53d03ea03341b6925e", "f3e1670114fd9814fb146fc3fc0dea90");
    final o5.h_2.b_2 _sqliteConfig = o5.h_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final o5.h_2 _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match the tables created above. A table left out of this list is never
    // tracked for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "USER","GOODS_HISTORY","LIMIT_BUY_ALARM","SEARCH");
  }

  @Override
  public List j(Map autoMigrationSpecs) {
    // No auto-migrations. All upgrades come from the hand-written migrations in AppDatabase.
    return Arrays.asList(new l5.a_2[0]);
  }

  @Override
  public Set p() {
    // Empty because there are no auto-migration specs to supply.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only BuyAlarmDao gets converters from its implementation. The other three DAOs register an
    // empty list.
    _typeConvertersMap.put(BuyAlarmDao.class, BuyAlarmDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MemberDataSource.class, GoodsHistoryDaoImpl.emptyList());
    _typeConvertersMap.put(ProfileDataSource.class, LimitBuyAlarmDaoImpl.emptyList());
    _typeConvertersMap.put(AddressDataSource.class, SearchDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public BuyAlarmDao getUserDao() {
    // Lazy, double-checked creation on a volatile field. All four DAO getters lock on this same
    // object, so creating one DAO can briefly block another.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // Created at most once per database instance, and later calls return the same object.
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
