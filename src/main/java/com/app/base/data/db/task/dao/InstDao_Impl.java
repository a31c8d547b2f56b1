/*
 * Stores InstModel rows in Room's InstModel table and reads them back, either once on the calling
 * thread or as LiveData that re-runs its query whenever that table changes. Each write method
 * wraps one adapter or shared-statement call in a transaction on the shared RoomDatabase, so a
 * list is committed whole or rolled back whole. Reads map cursor columns by fixed position 0 to 9,
 * in the order the SELECT lists them. Each InstModel is built from its first eight columns through
 * the constructor, then gets the countdown and pk through setters. Both list reads sort by
 * is_default descending, then account_state ascending, then id descending.
 */
package com.app.base.data.db.task.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.app.base.data.db.task.InstModel;

import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstDao_Impl implements InstDao {
  // The one database that every adapter, statement and query here runs against; its begin,
  // set-successful and end calls frame every write.
  private final RoomDatabase __db;

  // REPLACE strategy, used only by insertAll: a row that conflicts with an existing row replaces
  // it instead of failing.
  private final EntityInsertionAdapter<InstModel> __insertionAdapterOfInstModel;

  // ABORT strategy, used only by the single insert: a conflicting row makes the statement throw,
  // and the surrounding transaction then rolls back.
  private final EntityInsertionAdapter<InstModel> __insertionAdapterOfInstModel_1;

  // Matches on id alone, so every other field of the model passed in is ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<InstModel> __deletionAdapterOfInstModel;

  // Rewrites all ten columns of the row whose id matches; id is bound twice, once in SET and once
  // in WHERE.
  private final EntityDeletionOrUpdateAdapter<InstModel> __updateAdapterOfInstModel;

  // Reusable DELETE statement for clear, taken with acquire and handed back with release around
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds each adapter and statement once against the given database and keeps them for the life
  // of this object.
  public InstDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstModel = new EntityInsertionAdapter<InstModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes placeholder indexes 1 to 10 in bind below; reordering one
        // without the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `InstModel` (`account`,`account_state`,`followers`,`following`,`posts`,`id`,`is_default`,`account_head_img`,`strength_up_timestamp_countdown`,`pk`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Each boxed field that is null binds SQL NULL at its index; otherwise strings go through
      // bindString and numbers through bindLong.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InstModel value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getAccount_state() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccount_state());
        }
        if (value.getFollowers() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFollowers());
        }
        if (value.getFollowing() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFollowing());
        }
        if (value.getPosts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPosts());
        }
        // Bound with no null branch, unlike its neighbours, so this column always receives a
        // number; the same holds for the countdown at index 9.
        stmt.bindLong(6, value.getId());
        if (value.is_default() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.is_default());
        }
        if (value.getAccount_head_img() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccount_head_img());
        }
        stmt.bindLong(9, value.getStrength_up_timestamp_countdown());
        if (value.getPk() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPk());
        }
      }
    };
    // Binds exactly like the REPLACE adapter above; only the conflict clause in the SQL differs.
    this.__insertionAdapterOfInstModel_1 = new EntityInsertionAdapter<InstModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `InstModel` (`account`,`account_state`,`followers`,`following`,`posts`,`id`,`is_default`,`account_head_img`,`strength_up_timestamp_countdown`,`pk`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InstModel value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getAccount_state() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccount_state());
        }
        if (value.getFollowers() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFollowers());
        }
        if (value.getFollowing() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFollowing());
        }
        if (value.getPosts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPosts());
        }
        stmt.bindLong(6, value.getId());
        if (value.is_default() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.is_default());
        }
        if (value.getAccount_head_img() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccount_head_img());
        }
        stmt.bindLong(9, value.getStrength_up_timestamp_countdown());
        if (value.getPk() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPk());
        }
      }
    };
    this.__deletionAdapterOfInstModel = new EntityDeletionOrUpdateAdapter<InstModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are identified by id only; a model whose id matches no row deletes nothing.
        return "DELETE FROM `InstModel` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InstModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfInstModel = new EntityDeletionOrUpdateAdapter<InstModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Because SET and WHERE both take the model's own id, id itself never changes; if no row
        // has that id, nothing is updated and no error is raised by the UPDATE.
        return "UPDATE OR ABORT `InstModel` SET `account` = ?,`account_state` = ?,`followers` = ?,`following` = ?,`posts` = ?,`id` = ?,`is_default` = ?,`account_head_img` = ?,`strength_up_timestamp_countdown` = ?,`pk` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InstModel value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getAccount_state() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAccount_state());
        }
        if (value.getFollowers() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFollowers());
        }
        if (value.getFollowing() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFollowing());
        }
        if (value.getPosts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPosts());
        }
        stmt.bindLong(6, value.getId());
        if (value.is_default() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.is_default());
        }
        if (value.getAccount_head_img() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccount_head_img());
        }
        stmt.bindLong(9, value.getStrength_up_timestamp_countdown());
        if (value.getPk() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPk());
        }
        // The eleventh placeholder fills the WHERE clause with the same id already bound at index
        // 6.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        return "DELETE FROM InstModel";
      }
    };
  }

  // Inserts the whole list inside one transaction using the REPLACE adapter, so existing
  // conflicting rows are overwritten and a failure part way through keeps none of the list.
  @Override
  public void insertAll(final List<InstModel> instModel) {
    // Room check that rejects this blocking call when made from inside a suspending transaction;
    // every method here runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstModel.insert(instModel);
      // Only reached if the insert did not throw; endTransaction without this flag rolls the work
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row insert with the ABORT adapter, so a conflicting row throws instead of replacing the
  // stored one.
  @Override
  public void insert(final InstModel instModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstModel_1.insert(instModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with this model's id inside a transaction; a missing row is not an error.
  @Override
  public void delete(final InstModel instModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInstModel.handle(instModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the one row whose id equals the model's id, overwriting all of its columns.
  @Override
  public void update(final InstModel instModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInstModel.handle(instModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each model by its own id within one transaction, so an exception on any row rolls back
  // the rows already updated.
  @Override
  public void updateAll(final List<InstModel> instModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInstModel.handleMultiple(instModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each model's row by id in one transaction; ids with no row are skipped silently.
  @Override
  public void delete(final List<InstModel> instModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInstModel.handleMultiple(instModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released in the outer finally, so it goes
  // back to the shared statement even when the delete or the commit throws.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Returns LiveData whose query re-runs each time the InstModel table is invalidated, yielding
  // the full sorted list, or an empty list when the table is empty.
  @Override
  public LiveData<List<InstModel>> getAll() {
    final String _sql = "SELECT `InstModel`.`account` AS `account`, `InstModel`.`account_state` AS `account_state`, `InstModel`.`followers` AS `followers`, `InstModel`.`following` AS `following`, `InstModel`.`posts` AS `posts`, `InstModel`.`id` AS `id`, `InstModel`.`is_default` AS `is_default`, `InstModel`.`account_head_img` AS `account_head_img`, `InstModel`.`strength_up_timestamp_countdown` AS `strength_up_timestamp_countdown`, `InstModel`.`pk` AS `pk` FROM InstModel order by is_default desc, account_state asc, id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what ties re-runs to changes in InstModel; false means each run is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InstModel"}, false, new Callable<List<InstModel>>() {
      @Override
      @Nullable
      public List<InstModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count up front, so adding rows never has to grow the list.
          final List<InstModel> _result = new ArrayList<InstModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstModel _item;
            final String _tmpAccount;
            if (_cursor.isNull(0)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(0);
            }
            final Integer _tmpAccount_state;
            if (_cursor.isNull(1)) {
              _tmpAccount_state = null;
            } else {
              _tmpAccount_state = _cursor.getInt(1);
            }
            final Integer _tmpFollowers;
            if (_cursor.isNull(2)) {
              _tmpFollowers = null;
            } else {
              _tmpFollowers = _cursor.getInt(2);
            }
            final Integer _tmpFollowing;
            if (_cursor.isNull(3)) {
              _tmpFollowing = null;
            } else {
              _tmpFollowing = _cursor.getInt(3);
            }
            final Integer _tmpPosts;
            if (_cursor.isNull(4)) {
              _tmpPosts = null;
            } else {
              _tmpPosts = _cursor.getInt(4);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(5);
            final Integer _tmpIs_default;
            if (_cursor.isNull(6)) {
              _tmpIs_default = null;
            } else {
              _tmpIs_default = _cursor.getInt(6);
            }
            final String _tmpAccount_head_img;
            if (_cursor.isNull(7)) {
              _tmpAccount_head_img = null;
            } else {
              _tmpAccount_head_img = _cursor.getString(7);
            }
            // The constructor takes only the first eight columns; the countdown at index 8 and pk
            // at index 9 are filled by setters afterwards, so changing the constructor means
            // changing these indexes too.
            _item = new InstModel(_tmpAccount,_tmpAccount_state,_tmpFollowers,_tmpFollowing,_tmpPosts,_tmpId,_tmpIs_default,_tmpAccount_head_img);
            final long _tmpStrength_up_timestamp_countdown;
            _tmpStrength_up_timestamp_countdown = _cursor.getLong(8);
            _item.setStrength_up_timestamp_countdown(_tmpStrength_up_timestamp_countdown);
            final String _tmpPk;
            if (_cursor.isNull(9)) {
              _tmpPk = null;
            } else {
              _tmpPk = _cursor.getString(9);
            }
            _item.setPk(_tmpPk);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query object serves every re-run of the LiveData, so it is released only when
      // this callable is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-shot version of getAll with the same SQL and sort order; the query is released
  // right after reading, and an empty table gives an empty list, never null.
  @Override
  public List<InstModel> getAllInfo() {
    final String _sql = "SELECT `InstModel`.`account` AS `account`, `InstModel`.`account_state` AS `account_state`, `InstModel`.`followers` AS `followers`, `InstModel`.`following` AS `following`, `InstModel`.`posts` AS `posts`, `InstModel`.`id` AS `id`, `InstModel`.`is_default` AS `is_default`, `InstModel`.`account_head_img` AS `account_head_img`, `InstModel`.`strength_up_timestamp_countdown` AS `strength_up_timestamp_countdown`, `InstModel`.`pk` AS `pk` FROM InstModel order by is_default desc, account_state asc, id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<InstModel> _result = new ArrayList<InstModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InstModel _item;
        final String _tmpAccount;
        if (_cursor.isNull(0)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(0);
        }
        final Integer _tmpAccount_state;
        if (_cursor.isNull(1)) {
          _tmpAccount_state = null;
        } else {
          _tmpAccount_state = _cursor.getInt(1);
        }
        final Integer _tmpFollowers;
        if (_cursor.isNull(2)) {
          _tmpFollowers = null;
        } else {
          _tmpFollowers = _cursor.getInt(2);
        }
        final Integer _tmpFollowing;
        if (_cursor.isNull(3)) {
          _tmpFollowing = null;
        } else {
          _tmpFollowing = _cursor.getInt(3);
        }
        final Integer _tmpPosts;
        if (_cursor.isNull(4)) {
          _tmpPosts = null;
        } else {
          _tmpPosts = _cursor.getInt(4);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(5);
        final Integer _tmpIs_default;
        if (_cursor.isNull(6)) {
          _tmpIs_default = null;
        } else {
          _tmpIs_default = _cursor.getInt(6);
        }
        final String _tmpAccount_head_img;
        if (_cursor.isNull(7)) {
          _tmpAccount_head_img = null;
        } else {
          _tmpAccount_head_img = _cursor.getString(7);
        }
        _item = new InstModel(_tmpAccount,_tmpAccount_state,_tmpFollowers,_tmpFollowing,_tmpPosts,_tmpId,_tmpIs_default,_tmpAccount_head_img);
        final long _tmpStrength_up_timestamp_countdown;
        _tmpStrength_up_timestamp_countdown = _cursor.getLong(8);
        _item.setStrength_up_timestamp_countdown(_tmpStrength_up_timestamp_countdown);
        final String _tmpPk;
        if (_cursor.isNull(9)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(9);
        }
        _item.setPk(_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the row with is_default equal to 1; with no ORDER BY, if several rows match, the
  // first row SQLite returns is used, and when none match the LiveData emits null.
  @Override
  public LiveData<InstModel> getDefaultAccount() {
    final String _sql = "SELECT `InstModel`.`account` AS `account`, `InstModel`.`account_state` AS `account_state`, `InstModel`.`followers` AS `followers`, `InstModel`.`following` AS `following`, `InstModel`.`posts` AS `posts`, `InstModel`.`id` AS `id`, `InstModel`.`is_default` AS `is_default`, `InstModel`.`account_head_img` AS `account_head_img`, `InstModel`.`strength_up_timestamp_countdown` AS `strength_up_timestamp_countdown`, `InstModel`.`pk` AS `pk` FROM InstModel WHERE is_default=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"InstModel"}, false, new Callable<InstModel>() {
      @Override
      @Nullable
      public InstModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final InstModel _result;
          // moveToFirst is false on an empty result, which leads to the null branch below.
          if(_cursor.moveToFirst()) {
            final String _tmpAccount;
            if (_cursor.isNull(0)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(0);
            }
            final Integer _tmpAccount_state;
            if (_cursor.isNull(1)) {
              _tmpAccount_state = null;
            } else {
              _tmpAccount_state = _cursor.getInt(1);
            }
            final Integer _tmpFollowers;
            if (_cursor.isNull(2)) {
              _tmpFollowers = null;
            } else {
              _tmpFollowers = _cursor.getInt(2);
            }
            final Integer _tmpFollowing;
            if (_cursor.isNull(3)) {
              _tmpFollowing = null;
            } else {
              _tmpFollowing = _cursor.getInt(3);
            }
            final Integer _tmpPosts;
            if (_cursor.isNull(4)) {
              _tmpPosts = null;
            } else {
              _tmpPosts = _cursor.getInt(4);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(5);
            final Integer _tmpIs_default;
            if (_cursor.isNull(6)) {
              _tmpIs_default = null;
            } else {
              _tmpIs_default = _cursor.getInt(6);
            }
            final String _tmpAccount_head_img;
            if (_cursor.isNull(7)) {
              _tmpAccount_head_img = null;
            } else {
              _tmpAccount_head_img = _cursor.getString(7);
            }
            _result = new InstModel(_tmpAccount,_tmpAccount_state,_tmpFollowers,_tmpFollowing,_tmpPosts,_tmpId,_tmpIs_default,_tmpAccount_head_img);
            final long _tmpStrength_up_timestamp_countdown;
            _tmpStrength_up_timestamp_countdown = _cursor.getLong(8);
            _result.setStrength_up_timestamp_countdown(_tmpStrength_up_timestamp_countdown);
            final String _tmpPk;
            if (_cursor.isNull(9)) {
              _tmpPk = null;
            } else {
              _tmpPk = _cursor.getString(9);
            }
            _result.setPk(_tmpPk);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of getDefaultAccount: returns the first row with is_default equal to 1, or
  // null when there is none.
  @Override
  public InstModel getDefaultAccountInfo() {
    final String _sql = "SELECT `InstModel`.`account` AS `account`, `InstModel`.`account_state` AS `account_state`, `InstModel`.`followers` AS `followers`, `InstModel`.`following` AS `following`, `InstModel`.`posts` AS `posts`, `InstModel`.`id` AS `id`, `InstModel`.`is_default` AS `is_default`, `InstModel`.`account_head_img` AS `account_head_img`, `InstModel`.`strength_up_timestamp_countdown` AS `strength_up_timestamp_countdown`, `InstModel`.`pk` AS `pk` FROM InstModel WHERE is_default=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final InstModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpAccount;
        if (_cursor.isNull(0)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(0);
        }
        final Integer _tmpAccount_state;
        if (_cursor.isNull(1)) {
          _tmpAccount_state = null;
        } else {
          _tmpAccount_state = _cursor.getInt(1);
        }
        final Integer _tmpFollowers;
        if (_cursor.isNull(2)) {
          _tmpFollowers = null;
        } else {
          _tmpFollowers = _cursor.getInt(2);
        }
        final Integer _tmpFollowing;
        if (_cursor.isNull(3)) {
          _tmpFollowing = null;
        } else {
          _tmpFollowing = _cursor.getInt(3);
        }
        final Integer _tmpPosts;
        if (_cursor.isNull(4)) {
          _tmpPosts = null;
        } else {
          _tmpPosts = _cursor.getInt(4);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(5);
        final Integer _tmpIs_default;
        if (_cursor.isNull(6)) {
          _tmpIs_default = null;
        } else {
          _tmpIs_default = _cursor.getInt(6);
        }
        final String _tmpAccount_head_img;
        if (_cursor.isNull(7)) {
          _tmpAccount_head_img = null;
        } else {
          _tmpAccount_head_img = _cursor.getString(7);
        }
        _result = new InstModel(_tmpAccount,_tmpAccount_state,_tmpFollowers,_tmpFollowing,_tmpPosts,_tmpId,_tmpIs_default,_tmpAccount_head_img);
        final long _tmpStrength_up_timestamp_countdown;
        _tmpStrength_up_timestamp_countdown = _cursor.getLong(8);
        _result.setStrength_up_timestamp_countdown(_tmpStrength_up_timestamp_countdown);
        final String _tmpPk;
        if (_cursor.isNull(9)) {
          _tmpPk = null;
        } else {
          _tmpPk = _cursor.getString(9);
        }
        _result.setPk(_tmpPk);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: every column maps straight to a string or a number, so no type converter is
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
