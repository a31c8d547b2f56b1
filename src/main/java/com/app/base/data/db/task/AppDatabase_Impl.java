/*
 * Room-backed implementation of AppDatabase. It builds the SQLite open helper whose callback
 * creates, drops, validates and opens four tables (InstModel, UserModel, HeadersModel,
 * PayOrderModel), and it hands out one lazily built DAO per table. RoomOpenHelper drives the
 * callback: a new database gets createAllTables and then onCreate; an existing one is checked by
 * the stored identity hash, migration and onValidateSchema; every open ends in onOpen, which
 * records the database and starts the invalidation tracker. The four DAO fields are shared state
 * that is created once under this instance's monitor, and clearAllTables empties every table in
 * one transaction.
 */
package com.app.base.data.db.task;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.app.base.data.db.task.dao.HeadersDao;
import com.app.base.data.db.task.dao.HeadersDao_Impl;
import com.app.base.data.db.task.dao.InstDao;
import com.app.base.data.db.task.dao.InstDao_Impl;
import com.app.base.data.db.task.dao.PayOrderDao;
import com.app.base.data.db.task.dao.PayOrderDao_Impl;
import com.app.base.data.db.task.dao.UserDao;
import com.app.base.data.db.task.dao.UserDao_Impl;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so that a thread taking the unlocked fast path in a getter below
   * sees a fully constructed DAO, not a partly published one.
   */
  private volatile InstDao _instDao;

  private volatile UserDao _userDao;

  private volatile HeadersDao _headersDao;

  private volatile PayOrderDao _payOrderDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 7 is compared with the version stored in the database file to decide between
    // create, migrate or plain open. The first hash passed after this delegate is the identity
    // hash and must equal the value that createAllTables writes into room_master_table; the second
    // is the legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already holds some of the tables without
        // failing. Each column definition here must agree with the matching TableInfo.Column in
        // onValidateSchema, or the next open reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InstModel` (`account` TEXT NOT NULL, `account_state` INTEGER, `followers` INTEGER, `following` INTEGER, `posts` INTEGER, `id` INTEGER NOT NULL, `is_default` INTEGER, `account_head_img` TEXT, `strength_up_timestamp_countdown` INTEGER NOT NULL, `pk` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`id` INTEGER NOT NULL, `coin` TEXT NOT NULL, `email` TEXT NOT NULL, `email_verify_state` INTEGER NOT NULL, `feedback_no_read_count` INTEGER NOT NULL, `head_img` TEXT, `invited_state` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `kol_setting_state` INTEGER NOT NULL, `kol_state` INTEGER NOT NULL, `is_shadow` INTEGER NOT NULL, `level_msg` TEXT, `is_commented` INTEGER, `gemstone_balance` REAL, `code` TEXT NOT NULL, `accept_invite_count` INTEGER NOT NULL, `accept_consume_count` INTEGER NOT NULL, `customer_id` INTEGER, `cycle` INTEGER, `is_recommend` INTEGER, `is_vip` INTEGER, `vip_end` TEXT, `vip_start` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HeadersModel` (`id` INTEGER NOT NULL, `account` TEXT NOT NULL, `token` TEXT NOT NULL, `headers` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The DEFAULT 0 on type is part of the schema that gets checked: onValidateSchema expects
        // default value "0" for this column, so removing one without the other fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PayOrderModel` (`order_no` TEXT NOT NULL, `google_order_token` TEXT NOT NULL, `google_order_id` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`order_no`))");
        // Room keeps its bookkeeping table in the same file; the fixed row id 42 plus INSERT OR
        // REPLACE keeps exactly one row holding the identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b993f5bec90e85b750c39257dd9bf15')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used for destructive migration. Drop order does not matter because none of the tables
        // declares foreign keys. Callbacks are told only after all four tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `InstModel`");
        db.execSQL("DROP TABLE IF EXISTS `UserModel`");
        db.execSQL("DROP TABLE IF EXISTS `HeadersModel`");
        db.execSQL("DROP TABLE IF EXISTS `PayOrderModel`");
        // mCallbacks is null when no callbacks were registered, so each notification loop is
        // skipped in that case.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a newly created database, after createAllTables, so user callbacks can
        // seed data into tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference is stored and the invalidation tracker set up before any user
        // onOpen callback runs, so those callbacks see a fully initialised database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Any FTS sync triggers are removed before migrations run. onPostMigrate below does
        // nothing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table gets the same check: an expected TableInfo is built from column descriptors
        // and compared with what TableInfo.read finds in the file. The Column arguments are name,
        // type, not-null flag, primary-key position (0 = not in the key), default value and the
        // source of that default. For example, id on the next lines is INTEGER, not null, position
        // 1, with no default. The map capacity equals the column count, 10 here.
        final HashMap<String, TableInfo.Column> _columnsInstModel = new HashMap<String, TableInfo.Column>(10);
        _columnsInstModel.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        _columnsInstModel.put("account_state", new TableInfo.Column("account_state", "INTEGER", false, 0, null, 1));
        _columnsInstModel.put("followers", new TableInfo.Column("followers", "INTEGER", false, 0, null, 1));
        _columnsInstModel.put("following", new TableInfo.Column("following", "INTEGER", false, 0, null, 1));
        _columnsInstModel.put("posts", new TableInfo.Column("posts", "INTEGER", false, 0, null, 1));
        _columnsInstModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInstModel.put("is_default", new TableInfo.Column("is_default", "INTEGER", false, 0, null, 1));
        _columnsInstModel.put("account_head_img", new TableInfo.Column("account_head_img", "TEXT", false, 0, null, 1));
        _columnsInstModel.put("strength_up_timestamp_countdown", new TableInfo.Column("strength_up_timestamp_countdown", "INTEGER", true, 0, null, 1));
        _columnsInstModel.put("pk", new TableInfo.Column("pk", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstModel = new TableInfo("InstModel", _columnsInstModel, _foreignKeysInstModel, _indicesInstModel);
        final TableInfo _existingInstModel = TableInfo.read(db, "InstModel");
        // equals compares columns, foreign keys and indices together. If an entity field changes
        // without a matching version bump and migration, the open stops here with both
        // descriptions in the message.
        if (!_infoInstModel.equals(_existingInstModel)) {
          return new RoomOpenHelper.ValidationResult(false, "InstModel(com.app.base.data.db.task.InstModel).\n"
                  + " Expected:\n" + _infoInstModel + "\n"
                  + " Found:\n" + _existingInstModel);
        }
        // UserModel has 23 columns. Its only primary-key column is id, at position 1.
        final HashMap<String, TableInfo.Column> _columnsUserModel = new HashMap<String, TableInfo.Column>(23);
        _columnsUserModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserModel.put("coin", new TableInfo.Column("coin", "TEXT", true, 0, null, 1));
        _columnsUserModel.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUserModel.put("email_verify_state", new TableInfo.Column("email_verify_state", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("feedback_no_read_count", new TableInfo.Column("feedback_no_read_count", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("head_img", new TableInfo.Column("head_img", "TEXT", false, 0, null, 1));
        _columnsUserModel.put("invited_state", new TableInfo.Column("invited_state", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("kol_setting_state", new TableInfo.Column("kol_setting_state", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("kol_state", new TableInfo.Column("kol_state", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("is_shadow", new TableInfo.Column("is_shadow", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("level_msg", new TableInfo.Column("level_msg", "TEXT", false, 0, null, 1));
        _columnsUserModel.put("is_commented", new TableInfo.Column("is_commented", "INTEGER", false, 0, null, 1));
        _columnsUserModel.put("gemstone_balance", new TableInfo.Column("gemstone_balance", "REAL", false, 0, null, 1));
        _columnsUserModel.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
        _columnsUserModel.put("accept_invite_count", new TableInfo.Column("accept_invite_count", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("accept_consume_count", new TableInfo.Column("accept_consume_count", "INTEGER", true, 0, null, 1));
        _columnsUserModel.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", false, 0, null, 1));
        _columnsUserModel.put("cycle", new TableInfo.Column("cycle", "INTEGER", false, 0, null, 1));
        _columnsUserModel.put("is_recommend", new TableInfo.Column("is_recommend", "INTEGER", false, 0, null, 1));
        _columnsUserModel.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", false, 0, null, 1));
        _columnsUserModel.put("vip_end", new TableInfo.Column("vip_end", "TEXT", false, 0, null, 1));
        _columnsUserModel.put("vip_start", new TableInfo.Column("vip_start", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserModel = new TableInfo("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
        final TableInfo _existingUserModel = TableInfo.read(db, "UserModel");
        if (!_infoUserModel.equals(_existingUserModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserModel(com.app.base.data.db.task.UserModel).\n"
                  + " Expected:\n" + _infoUserModel + "\n"
                  + " Found:\n" + _existingUserModel);
        }
        // HeadersModel: an integer id key and three not-null TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsHeadersModel = new HashMap<String, TableInfo.Column>(4);
        _columnsHeadersModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHeadersModel.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        _columnsHeadersModel.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsHeadersModel.put("headers", new TableInfo.Column("headers", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadersModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadersModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeadersModel = new TableInfo("HeadersModel", _columnsHeadersModel, _foreignKeysHeadersModel, _indicesHeadersModel);
        final TableInfo _existingHeadersModel = TableInfo.read(db, "HeadersModel");
        if (!_infoHeadersModel.equals(_existingHeadersModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HeadersModel(com.app.base.data.db.task.HeadersModel).\n"
                  + " Expected:\n" + _infoHeadersModel + "\n"
                  + " Found:\n" + _existingHeadersModel);
        }
        // PayOrderModel is keyed by the TEXT column order_no rather than an integer id.
        final HashMap<String, TableInfo.Column> _columnsPayOrderModel = new HashMap<String, TableInfo.Column>(5);
        _columnsPayOrderModel.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 1, null, 1));
        _columnsPayOrderModel.put("google_order_token", new TableInfo.Column("google_order_token", "TEXT", true, 0, null, 1));
        _columnsPayOrderModel.put("google_order_id", new TableInfo.Column("google_order_id", "TEXT", true, 0, null, 1));
        _columnsPayOrderModel.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, 1));
        // This is the only column in the schema with a default value; "0" mirrors the DEFAULT 0 in
        // createAllTables.
        _columnsPayOrderModel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayOrderModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayOrderModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayOrderModel = new TableInfo("PayOrderModel", _columnsPayOrderModel, _foreignKeysPayOrderModel, _indicesPayOrderModel);
        final TableInfo _existingPayOrderModel = TableInfo.read(db, "PayOrderModel");
        if (!_infoPayOrderModel.equals(_existingPayOrderModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PayOrderModel(com.app.base.data.db.task.PayOrderModel).\n"
                  + " Expected:\n" + _infoPayOrderModel + "\n"
                  + " Found:\n" + _existingPayOrderModel);
        }
        // All four tables matched, so the open goes ahead with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b993f5bec90e85b750c39257dd9bf15", "5c84d65304db447b557d0360275e4390");
    // The helper configuration takes the context and name from Room's DatabaseConfiguration and
    // plugs in the RoomOpenHelper built above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the actual SQLite implementation is chosen by
    // the caller of the database builder.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty. The tracker watches exactly
    // the four table names passed after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InstModel","UserModel","HeadersModel","PayOrderModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InstModel`");
      _db.execSQL("DELETE FROM `UserModel`");
      _db.execSQL("DELETE FROM `HeadersModel`");
      _db.execSQL("DELETE FROM `PayOrderModel`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception. Without setTransactionSuccessful having been
      // reached, it rolls back the deletes.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file before the optional VACUUM.
      // The query's cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller was already inside an outer
      // transaction, the space reclaim is skipped and only the deletes stand.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs, so Room can
    // match them against the converters supplied in the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InstDao.class, InstDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeadersDao.class, HeadersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PayOrderDao.class, PayOrderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Likewise no auto-migrations; every schema change between versions must come from migrations
    // supplied through the configuration.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public InstDao insDao() {
    // Fast path: once the DAO exists it is returned without locking.
    if (_instDao != null) {
      return _instDao;
    } else {
      // All four DAO getters lock the same monitor, this database instance. The null check is
      // repeated inside the lock so that two threads racing here still create only one
      // InstDao_Impl.
      synchronized(this) {
        if(_instDao == null) {
          _instDao = new InstDao_Impl(this);
        }
        return _instDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same double-checked creation as insDao, for the UserModel DAO.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public HeadersDao headersDao() {
    // Same double-checked creation, for the HeadersModel DAO.
    if (_headersDao != null) {
      return _headersDao;
    } else {
      synchronized(this) {
        if(_headersDao == null) {
          _headersDao = new HeadersDao_Impl(this);
        }
        return _headersDao;
      }
    }
  }

  @Override
  public PayOrderDao payOrderDao() {
    // Same double-checked creation, for the PayOrderModel DAO. Each DAO is built with this
    // database, so all of them share its open helper and invalidation tracker.
    if (_payOrderDao != null) {
      return _payOrderDao;
    } else {
      synchronized(this) {
        if(_payOrderDao == null) {
          _payOrderDao = new PayOrderDao_Impl(this);
        }
        return _payOrderDao;
      }
    }
  }
}
