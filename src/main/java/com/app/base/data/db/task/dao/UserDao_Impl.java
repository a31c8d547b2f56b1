/*
 * Stores and reads UserModel rows through Room. The constructor builds three statement adapters
 * and one shared DELETE statement over the given RoomDatabase. Then insert, delete, update and
 * clear each run one of them inside their own transaction. The nested InviteData and Analyze
 * values are flattened into columns 15 to 23 of the same row on write and rebuilt from those
 * columns on read. getUser wraps the read in LiveData that reruns when the invalidation tracker
 * reports a change to UserModel, while getUserInfo reads once on the calling thread; both yield
 * only the first row, or null on an empty table.
 */
package com.app.base.data.db.task.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.app.base.data.db.task.Analyze;
import com.app.base.data.db.task.InviteData;
import com.app.base.data.db.task.UserModel;

import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Keeps no state beyond the database and the statements prepared in the constructor, so instances
 * can be shared across callers that use the same database.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Supplies transactions, query execution and the invalidation tracker that getUser relies on;
   * every adapter below is bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting a model whose id already exists replaces that row instead
   * of failing with a constraint error.
   */
  private final EntityInsertionAdapter<UserModel> __insertionAdapterOfUserModel;

  /**
   * Matches rows only by id; every other field of the model passed to delete is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<UserModel> __deletionAdapterOfUserModel;

  /**
   * Uses UPDATE OR ABORT, so a constraint conflict aborts the statement and surfaces as an
   * exception from update.
   */
  private final EntityDeletionOrUpdateAdapter<UserModel> __updateAdapterOfUserModel;

  /**
   * Reused across clear calls through acquire and release rather than compiled each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the parameter indexes in bind: 23 placeholders, from id at
        // index 1 to vip_start at index 23, with the invite columns at 15 to 17 and the Analyze
        // columns at 18 to 23.
        return "INSERT OR REPLACE INTO `UserModel` (`id`,`coin`,`email`,`email_verify_state`,`feedback_no_read_count`,`head_img`,`invited_state`,`is_new`,`kol_setting_state`,`kol_state`,`is_shadow`,`level_msg`,`is_commented`,`gemstone_balance`,`code`,`accept_invite_count`,`accept_consume_count`,`customer_id`,`cycle`,`is_recommend`,`is_vip`,`vip_end`,`vip_start`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UserModel value) {
        // The int id is widened to long; bindLong is the only integer binder on the statement.
        stmt.bindLong(1, value.getId());
        // Nullable string fields store SQL NULL when the getter returns null, so reads can restore
        // null instead of an empty string.
        if (value.getCoin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoin());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        stmt.bindLong(4, value.getEmail_verify_state());
        stmt.bindLong(5, value.getFeedback_no_read_count());
        if (value.getHead_img() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHead_img());
        }
        stmt.bindLong(7, value.getInvited_state());
        final int _tmp;
        // Primitive booleans are stored as 0 or 1, e.g. is_new true binds 1; the read side treats
        // any non-zero value as true.
        _tmp = value.is_new() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getKol_setting_state() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getKol_state());
        // Unlike is_new, is_shadow is an int on the model and is bound unchanged.
        stmt.bindLong(11, value.is_shadow());
        if (value.getLevel_msg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLevel_msg());
        }
        // is_commented is a nullable Boolean, so three states map to NULL, 1 and 0; keeping NULL
        // separate from 0 lets "unknown" survive a round trip.
        final Integer _tmp_2;
        if (value.is_commented() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.is_commented() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getGemstone_balance() == null) {
          stmt.bindNull(14);
        } else {
          // Stored as a floating-point value; a null balance becomes NULL rather than 0.0.
          stmt.bindDouble(14, value.getGemstone_balance());
        }
        final InviteData _tmpInvite_data;
        // The invite data is read without a null check, so getInvite_data_3 must be non-null;
        // otherwise getCode throws and insert's transaction ends without being marked successful.
        _tmpInvite_data = value.getInvite_data_3();
        if (_tmpInvite_data.getCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpInvite_data.getCode());
        }
        stmt.bindLong(16, _tmpInvite_data.getAccept_invite_count());
        stmt.bindLong(17, _tmpInvite_data.getAccept_consume_count());
        final Analyze _tmpHifollowers_analyze;
        _tmpHifollowers_analyze = value.getHifollowers_analyze();
        // Analyze is optional: when it is null, all six columns 18 to 23 are bound as NULL, which
        // is exactly the pattern both read paths turn back into a null Analyze.
        if (_tmpHifollowers_analyze != null) {
          stmt.bindLong(18, _tmpHifollowers_analyze.getCustomer_id());
          stmt.bindLong(19, _tmpHifollowers_analyze.getCycle());
          stmt.bindLong(20, _tmpHifollowers_analyze.is_recommend());
          stmt.bindLong(21, _tmpHifollowers_analyze.is_vip());
          if (_tmpHifollowers_analyze.getVip_end() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpHifollowers_analyze.getVip_end());
          }
          if (_tmpHifollowers_analyze.getVip_start() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpHifollowers_analyze.getVip_start());
          }
        } else {
          // Binding every position in both branches means all 23 placeholders are set on each
          // call, whichever branch runs.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__deletionAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deleting a model whose id matches no row changes nothing and raises no error.
        return "DELETE FROM `UserModel` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UserModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list repeats the insert columns in the same order, with one extra parameter for
        // the WHERE clause; because id is set to the same value it is matched on, the key of the
        // row never changes.
        return "UPDATE OR ABORT `UserModel` SET `id` = ?,`coin` = ?,`email` = ?,`email_verify_state` = ?,`feedback_no_read_count` = ?,`head_img` = ?,`invited_state` = ?,`is_new` = ?,`kol_setting_state` = ?,`kol_state` = ?,`is_shadow` = ?,`level_msg` = ?,`is_commented` = ?,`gemstone_balance` = ?,`code` = ?,`accept_invite_count` = ?,`accept_consume_count` = ?,`customer_id` = ?,`cycle` = ?,`is_recommend` = ?,`is_vip` = ?,`vip_end` = ?,`vip_start` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final UserModel value) {
        // Indexes 1 to 23 mirror the insertion adapter exactly; any column added or moved there
        // must change here and in both cursor readers as well.
        stmt.bindLong(1, value.getId());
        if (value.getCoin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoin());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        stmt.bindLong(4, value.getEmail_verify_state());
        stmt.bindLong(5, value.getFeedback_no_read_count());
        if (value.getHead_img() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHead_img());
        }
        stmt.bindLong(7, value.getInvited_state());
        final int _tmp;
        _tmp = value.is_new() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getKol_setting_state() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getKol_state());
        stmt.bindLong(11, value.is_shadow());
        if (value.getLevel_msg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLevel_msg());
        }
        final Integer _tmp_2;
        if (value.is_commented() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.is_commented() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getGemstone_balance() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getGemstone_balance());
        }
        final InviteData _tmpInvite_data;
        _tmpInvite_data = value.getInvite_data_3();
        if (_tmpInvite_data.getCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpInvite_data.getCode());
        }
        stmt.bindLong(16, _tmpInvite_data.getAccept_invite_count());
        stmt.bindLong(17, _tmpInvite_data.getAccept_consume_count());
        final Analyze _tmpHifollowers_analyze;
        _tmpHifollowers_analyze = value.getHifollowers_analyze();
        if (_tmpHifollowers_analyze != null) {
          stmt.bindLong(18, _tmpHifollowers_analyze.getCustomer_id());
          stmt.bindLong(19, _tmpHifollowers_analyze.getCycle());
          stmt.bindLong(20, _tmpHifollowers_analyze.is_recommend());
          stmt.bindLong(21, _tmpHifollowers_analyze.is_vip());
          if (_tmpHifollowers_analyze.getVip_end() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpHifollowers_analyze.getVip_end());
          }
          if (_tmpHifollowers_analyze.getVip_start() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpHifollowers_analyze.getVip_start());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Parameter 24 locates the row by the model's own id; if no row has that id the update
        // affects nothing.
        stmt.bindLong(24, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM UserModel";
        return _query;
      }
    };
  }

  /**
   * The single-row insert runs in its own transaction: if binding or execution throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final UserModel userModel) {
    // Guards this blocking call against use from inside a suspending Room transaction; it runs
    // before the transaction opens so nothing needs undoing if it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, fills it through bind above, executes it and releases
      // it; the new row id it could return is not used.
      __insertionAdapterOfUserModel.insert(userModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds only the id and runs the DELETE; the count of affected rows is discarded, so callers
   * cannot tell whether a row existed.
   */
  @Override
  public void delete(final UserModel userModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserModel.handle(userModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the 24-parameter UPDATE in a transaction; an abort from a conflict propagates out of
   * handle, skipping setTransactionSuccessful so the change is rolled back.
   */
  @Override
  public void update(final UserModel userModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserModel.handle(userModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released in the outer finally, so it
   * returns to the shared pool even if beginTransaction or the DELETE throws.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is ignored; an empty table simply deletes zero
        // rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns LiveData that runs the query off the caller's thread and again each time UserModel is
   * invalidated; the false argument means the query is not wrapped in a transaction.
   */
  @Override
  public LiveData<UserModel> getUser() {
    // The embedded columns come first at positions 0 to 8 and the table's own columns follow,
    // aliased, at 9 to 22; with no LIMIT the cursor can hold many rows, but only the first is
    // read.
    final String _sql = "SELECT `code`, `accept_invite_count`, `accept_consume_count`, `customer_id`, `cycle`, `is_recommend`, `is_vip`, `vip_end`, `vip_start`, `UserModel`.`id` AS `id`, `UserModel`.`coin` AS `coin`, `UserModel`.`email` AS `email`, `UserModel`.`email_verify_state` AS `email_verify_state`, `UserModel`.`feedback_no_read_count` AS `feedback_no_read_count`, `UserModel`.`head_img` AS `head_img`, `UserModel`.`invited_state` AS `invited_state`, `UserModel`.`is_new` AS `is_new`, `UserModel`.`kol_setting_state` AS `kol_setting_state`, `UserModel`.`kol_state` AS `kol_state`, `UserModel`.`is_shadow` AS `is_shadow`, `UserModel`.`level_msg` AS `level_msg`, `UserModel`.`is_commented` AS `is_commented`, `UserModel`.`gemstone_balance` AS `gemstone_balance` FROM UserModel";
    // Acquired once with zero bind arguments and reused by every rerun of call below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserModel"}, false, new Callable<UserModel>() {
      @Override
      public void finalize() {
        // The query is released only when this callable is finalized, since call may run many
        // times over the LiveData's life and needs the statement each time.
        _statement.release();
      }

      @Override
      @Nullable
      public UserModel call() throws Exception {
        // Runs the query directly with no cancellation signal; the cursor is closed in the finally
        // below whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the order of the SELECT list above.
          final int _cursorIndexOfId = 9;
          final int _cursorIndexOfCoin = 10;
          final int _cursorIndexOfEmail = 11;
          final int _cursorIndexOfEmailVerifyState = 12;
          final int _cursorIndexOfFeedbackNoReadCount = 13;
          final int _cursorIndexOfHeadImg = 14;
          final int _cursorIndexOfInvitedState = 15;
          final int _cursorIndexOfIsNew = 16;
          final int _cursorIndexOfKolSettingState = 17;
          final int _cursorIndexOfKolState = 18;
          final int _cursorIndexOfIsShadow = 19;
          final int _cursorIndexOfLevelMsg = 20;
          final int _cursorIndexOfIsCommented = 21;
          final int _cursorIndexOfGemstoneBalance = 22;
          final int _cursorIndexOfCode = 0;
          final int _cursorIndexOfAcceptInviteCount = 1;
          final int _cursorIndexOfAcceptConsumeCount = 2;
          final int _cursorIndexOfCustomerId = 3;
          final int _cursorIndexOfCycle = 4;
          final int _cursorIndexOfIsRecommend = 5;
          final int _cursorIndexOfIsVip = 6;
          final int _cursorIndexOfVipEnd = 7;
          final int _cursorIndexOfVipStart = 8;
          final UserModel _result;
          // An empty table makes moveToFirst return false, so the LiveData emits null rather than
          // throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCoin;
            if (_cursor.isNull(_cursorIndexOfCoin)) {
              _tmpCoin = null;
            } else {
              _tmpCoin = _cursor.getString(_cursorIndexOfCoin);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final int _tmpEmail_verify_state;
            _tmpEmail_verify_state = _cursor.getInt(_cursorIndexOfEmailVerifyState);
            final int _tmpFeedback_no_read_count;
            _tmpFeedback_no_read_count = _cursor.getInt(_cursorIndexOfFeedbackNoReadCount);
            final String _tmpHead_img;
            if (_cursor.isNull(_cursorIndexOfHeadImg)) {
              _tmpHead_img = null;
            } else {
              _tmpHead_img = _cursor.getString(_cursorIndexOfHeadImg);
            }
            final int _tmpInvited_state;
            _tmpInvited_state = _cursor.getInt(_cursorIndexOfInvitedState);
            final boolean _tmpIs_new;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            // Any non-zero stored value reads as true, e.g. 2 becomes true and 0 becomes false.
            _tmpIs_new = _tmp != 0;
            final boolean _tmpKol_setting_state;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfKolSettingState);
            _tmpKol_setting_state = _tmp_1 != 0;
            final int _tmpKol_state;
            _tmpKol_state = _cursor.getInt(_cursorIndexOfKolState);
            final int _tmpIs_shadow;
            _tmpIs_shadow = _cursor.getInt(_cursorIndexOfIsShadow);
            final String _tmpLevel_msg;
            if (_cursor.isNull(_cursorIndexOfLevelMsg)) {
              _tmpLevel_msg = null;
            } else {
              _tmpLevel_msg = _cursor.getString(_cursorIndexOfLevelMsg);
            }
            final Boolean _tmpIs_commented;
            final Integer _tmp_2;
            // Reading through an Integer keeps NULL apart from 0: NULL gives null, 0 gives false
            // and 5 gives true, matching how the writer binds is_commented.
            if (_cursor.isNull(_cursorIndexOfIsCommented)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommented);
            }
            if (_tmp_2 == null) {
              _tmpIs_commented = null;
            } else {
              _tmpIs_commented = _tmp_2 != 0;
            }
            final Double _tmpGemstone_balance;
            if (_cursor.isNull(_cursorIndexOfGemstoneBalance)) {
              _tmpGemstone_balance = null;
            } else {
              _tmpGemstone_balance = _cursor.getDouble(_cursorIndexOfGemstoneBalance);
            }
            final InviteData _tmpInvite_data_3;
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final int _tmpAccept_invite_count;
            _tmpAccept_invite_count = _cursor.getInt(_cursorIndexOfAcceptInviteCount);
            final int _tmpAccept_consume_count;
            _tmpAccept_consume_count = _cursor.getInt(_cursorIndexOfAcceptConsumeCount);
            // InviteData is always built, never null, which keeps the non-null invite data the
            // write side requires.
            _tmpInvite_data_3 = new InviteData(_tmpCode,_tmpAccept_invite_count,_tmpAccept_consume_count);
            final Analyze _tmpHifollowers_analyze;
            // Analyze becomes null only when all six of its columns are NULL; if even one holds a
            // value, such as customer_id 7 with the rest NULL, an Analyze is built and the
            // remaining int columns are still read with getInt.
            if (_cursor.isNull(_cursorIndexOfCustomerId) && _cursor.isNull(_cursorIndexOfCycle) && _cursor.isNull(_cursorIndexOfIsRecommend) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfVipEnd) && _cursor.isNull(_cursorIndexOfVipStart)) {
              _tmpHifollowers_analyze = null;
            } else {
              final int _tmpCustomer_id;
              _tmpCustomer_id = _cursor.getInt(_cursorIndexOfCustomerId);
              final int _tmpCycle;
              _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
              final int _tmpIs_recommend;
              _tmpIs_recommend = _cursor.getInt(_cursorIndexOfIsRecommend);
              final int _tmpIs_vip;
              _tmpIs_vip = _cursor.getInt(_cursorIndexOfIsVip);
              final String _tmpVip_end;
              if (_cursor.isNull(_cursorIndexOfVipEnd)) {
                _tmpVip_end = null;
              } else {
                _tmpVip_end = _cursor.getString(_cursorIndexOfVipEnd);
              }
              final String _tmpVip_start;
              if (_cursor.isNull(_cursorIndexOfVipStart)) {
                _tmpVip_start = null;
              } else {
                _tmpVip_start = _cursor.getString(_cursorIndexOfVipStart);
              }
              _tmpHifollowers_analyze = new Analyze(_tmpCustomer_id,_tmpCycle,_tmpIs_recommend,_tmpIs_vip,_tmpVip_end,_tmpVip_start);
            }
            // The constructor order differs from the column order: the invite data and Analyze
            // come before level_msg, is_commented and gemstone_balance.
            _result = new UserModel(_tmpId,_tmpCoin,_tmpEmail,_tmpEmail_verify_state,_tmpFeedback_no_read_count,_tmpHead_img,_tmpInvited_state,_tmpIs_new,_tmpKol_setting_state,_tmpKol_state,_tmpIs_shadow,_tmpInvite_data_3,_tmpHifollowers_analyze,_tmpLevel_msg,_tmpIs_commented,_tmpGemstone_balance);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reads once and blocks the calling thread; unlike getUser it does not observe later changes.
   */
  @Override
  public UserModel getUserInfo() {
    // Same column layout as getUser, so the fixed cursor positions below hold, with LIMIT 1 so at
    // most one row is fetched.
    final String _sql = "SELECT `code`, `accept_invite_count`, `accept_consume_count`, `customer_id`, `cycle`, `is_recommend`, `is_vip`, `vip_end`, `vip_start`, `UserModel`.`id` AS `id`, `UserModel`.`coin` AS `coin`, `UserModel`.`email` AS `email`, `UserModel`.`email_verify_state` AS `email_verify_state`, `UserModel`.`feedback_no_read_count` AS `feedback_no_read_count`, `UserModel`.`head_img` AS `head_img`, `UserModel`.`invited_state` AS `invited_state`, `UserModel`.`is_new` AS `is_new`, `UserModel`.`kol_setting_state` AS `kol_setting_state`, `UserModel`.`kol_state` AS `kol_state`, `UserModel`.`is_shadow` AS `is_shadow`, `UserModel`.`level_msg` AS `level_msg`, `UserModel`.`is_commented` AS `is_commented`, `UserModel`.`gemstone_balance` AS `gemstone_balance` FROM UserModel limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked after the query is acquired but before it runs, so no cursor is opened when the
    // assertion throws.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the order of the SELECT list above.
      final int _cursorIndexOfId = 9;
      final int _cursorIndexOfCoin = 10;
      final int _cursorIndexOfEmail = 11;
      final int _cursorIndexOfEmailVerifyState = 12;
      final int _cursorIndexOfFeedbackNoReadCount = 13;
      final int _cursorIndexOfHeadImg = 14;
      final int _cursorIndexOfInvitedState = 15;
      final int _cursorIndexOfIsNew = 16;
      final int _cursorIndexOfKolSettingState = 17;
      final int _cursorIndexOfKolState = 18;
      final int _cursorIndexOfIsShadow = 19;
      final int _cursorIndexOfLevelMsg = 20;
      final int _cursorIndexOfIsCommented = 21;
      final int _cursorIndexOfGemstoneBalance = 22;
      final int _cursorIndexOfCode = 0;
      final int _cursorIndexOfAcceptInviteCount = 1;
      final int _cursorIndexOfAcceptConsumeCount = 2;
      final int _cursorIndexOfCustomerId = 3;
      final int _cursorIndexOfCycle = 4;
      final int _cursorIndexOfIsRecommend = 5;
      final int _cursorIndexOfIsVip = 6;
      final int _cursorIndexOfVipEnd = 7;
      final int _cursorIndexOfVipStart = 8;
      final UserModel _result;
      // An empty table yields null, which callers must handle.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCoin;
        if (_cursor.isNull(_cursorIndexOfCoin)) {
          _tmpCoin = null;
        } else {
          _tmpCoin = _cursor.getString(_cursorIndexOfCoin);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final int _tmpEmail_verify_state;
        _tmpEmail_verify_state = _cursor.getInt(_cursorIndexOfEmailVerifyState);
        final int _tmpFeedback_no_read_count;
        _tmpFeedback_no_read_count = _cursor.getInt(_cursorIndexOfFeedbackNoReadCount);
        final String _tmpHead_img;
        if (_cursor.isNull(_cursorIndexOfHeadImg)) {
          _tmpHead_img = null;
        } else {
          _tmpHead_img = _cursor.getString(_cursorIndexOfHeadImg);
        }
        final int _tmpInvited_state;
        _tmpInvited_state = _cursor.getInt(_cursorIndexOfInvitedState);
        final boolean _tmpIs_new;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIs_new = _tmp != 0;
        final boolean _tmpKol_setting_state;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfKolSettingState);
        _tmpKol_setting_state = _tmp_1 != 0;
        final int _tmpKol_state;
        _tmpKol_state = _cursor.getInt(_cursorIndexOfKolState);
        final int _tmpIs_shadow;
        _tmpIs_shadow = _cursor.getInt(_cursorIndexOfIsShadow);
        final String _tmpLevel_msg;
        if (_cursor.isNull(_cursorIndexOfLevelMsg)) {
          _tmpLevel_msg = null;
        } else {
          _tmpLevel_msg = _cursor.getString(_cursorIndexOfLevelMsg);
        }
        final Boolean _tmpIs_commented;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCommented)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommented);
        }
        if (_tmp_2 == null) {
          _tmpIs_commented = null;
        } else {
          _tmpIs_commented = _tmp_2 != 0;
        }
        final Double _tmpGemstone_balance;
        if (_cursor.isNull(_cursorIndexOfGemstoneBalance)) {
          _tmpGemstone_balance = null;
        } else {
          _tmpGemstone_balance = _cursor.getDouble(_cursorIndexOfGemstoneBalance);
        }
        final InviteData _tmpInvite_data_3;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final int _tmpAccept_invite_count;
        _tmpAccept_invite_count = _cursor.getInt(_cursorIndexOfAcceptInviteCount);
        final int _tmpAccept_consume_count;
        _tmpAccept_consume_count = _cursor.getInt(_cursorIndexOfAcceptConsumeCount);
        _tmpInvite_data_3 = new InviteData(_tmpCode,_tmpAccept_invite_count,_tmpAccept_consume_count);
        final Analyze _tmpHifollowers_analyze;
        // Same rule as in getUser: only six NULL columns produce a null Analyze.
        if (_cursor.isNull(_cursorIndexOfCustomerId) && _cursor.isNull(_cursorIndexOfCycle) && _cursor.isNull(_cursorIndexOfIsRecommend) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfVipEnd) && _cursor.isNull(_cursorIndexOfVipStart)) {
          _tmpHifollowers_analyze = null;
        } else {
          final int _tmpCustomer_id;
          _tmpCustomer_id = _cursor.getInt(_cursorIndexOfCustomerId);
          final int _tmpCycle;
          _tmpCycle = _cursor.getInt(_cursorIndexOfCycle);
          final int _tmpIs_recommend;
          _tmpIs_recommend = _cursor.getInt(_cursorIndexOfIsRecommend);
          final int _tmpIs_vip;
          _tmpIs_vip = _cursor.getInt(_cursorIndexOfIsVip);
          final String _tmpVip_end;
          if (_cursor.isNull(_cursorIndexOfVipEnd)) {
            _tmpVip_end = null;
          } else {
            _tmpVip_end = _cursor.getString(_cursorIndexOfVipEnd);
          }
          final String _tmpVip_start;
          if (_cursor.isNull(_cursorIndexOfVipStart)) {
            _tmpVip_start = null;
          } else {
            _tmpVip_start = _cursor.getString(_cursorIndexOfVipStart);
          }
          _tmpHifollowers_analyze = new Analyze(_tmpCustomer_id,_tmpCycle,_tmpIs_recommend,_tmpIs_vip,_tmpVip_end,_tmpVip_start);
        }
        _result = new UserModel(_tmpId,_tmpCoin,_tmpEmail,_tmpEmail_verify_state,_tmpFeedback_no_read_count,_tmpHead_img,_tmpInvited_state,_tmpIs_new,_tmpKol_setting_state,_tmpKol_state,_tmpIs_shadow,_tmpInvite_data_3,_tmpHifollowers_analyze,_tmpLevel_msg,_tmpIs_commented,_tmpGemstone_balance);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query serves one call, so it is released right after the cursor closes instead of at
      // finalization.
      _statement.release();
    }
  }

  /**
   * The list is empty: every column maps directly to an int, String, Boolean, Double or a 0/1
   * flag, so no type converters are required.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
