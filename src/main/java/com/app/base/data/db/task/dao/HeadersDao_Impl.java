/*
 * Maps HeadersModel rows to and from SQL. The constructor builds one adapter for each kind of
 * write, plus one shared statement for clearing the table. The write methods each wrap one of
 * these in a begin/commit/end block. Both queries go through read(), which turns cursor columns
 * into models by position.
 */
package com.app.base.data.db.task.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.base.data.db.task.HeadersModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for HeadersModel, in the shape of the other hand-kept DAOs: writes run in their own
 * transaction, reads are one-shot and block the caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HeadersDao_Impl implements HeadersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HeadersModel> __insertionAdapterOfHeadersModel;

  private final EntityDeletionOrUpdateAdapter<HeadersModel> __deletionAdapterOfHeadersModel;

  private final EntityDeletionOrUpdateAdapter<HeadersModel> __updateAdapterOfHeadersModel;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public HeadersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeadersModel = new EntityInsertionAdapter<HeadersModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that clashes with a unique key is replaced instead of the insert
        // failing.
        return "INSERT OR REPLACE INTO `HeadersModel` (`id`,`account`,`token`,`headers`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final HeadersModel value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfHeadersModel = new EntityDeletionOrUpdateAdapter<HeadersModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `HeadersModel` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final HeadersModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHeadersModel = new EntityDeletionOrUpdateAdapter<HeadersModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is both set and matched, so a row keeps its id. A constraint clash makes SQLite
        // abort the statement.
        return "UPDATE OR ABORT `HeadersModel` SET `id` = ?,`account` = ?,`token` = ?,`headers` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final HeadersModel value) {
        bindAll(stmt, value);
        // bindAll fills slots 1 to 4 in the column order of both the INSERT and the SET list, and
        // slot 5 is the WHERE id. If the column order of either query changes, bindAll must change
        // with it.
        stmt.bindLong(5, value.getId());
      }
    };
    // The statement is compiled once and reused; clear() acquires it and hands it back after each
    // use.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM HeadersModel";
      }
    };
  }

  private static void bindAll(final SupportSQLiteStatement stmt, final HeadersModel value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getAccount());
    stmt.bindString(3, value.getToken());
    stmt.bindString(4, value.getHeaders());
  }

  @Override
  public void insert(final HeadersModel headersModel) {
    // Room throws here if the thread holds a coroutine (suspending) transaction, where a blocking
    // write could wait on itself.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeadersModel.insert(headersModel);
      // Marking success before endTransaction commits the work. If insert throws, the mark is
      // never set and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HeadersModel headersModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows hit, and that count is ignored. A model whose id has no
      // row deletes nothing and raises no error.
      __deletionAdapterOfHeadersModel.handle(headersModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HeadersModel headersModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHeadersModel.handle(headersModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<HeadersModel> headersModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction, so if one throws, none of them stay. An empty list
      // commits nothing.
      __updateAdapterOfHeadersModel.handleMultiple(headersModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back even if the transaction
    // fails to begin.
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

  @Override
  public List<HeadersModel> getAllInfo() {
    // The aliases keep the columns in order 0 to 3, which is the order read() reads them by index.
    final String _sql = "SELECT `HeadersModel`.`id` AS `id`, `HeadersModel`.`account` AS `account`, `HeadersModel`.`token` AS `token`, `HeadersModel`.`headers` AS `headers` FROM HeadersModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return read(_statement);
  }

  @Override
  public HeadersModel header(final int insId, final String account) {
    final String _sql = "SELECT `HeadersModel`.`id` AS `id`, `HeadersModel`.`account` AS `account`, `HeadersModel`.`token` AS `token`, `HeadersModel`.`headers` AS `headers` FROM HeadersModel WHERE id=? and account=?";
    // The 2 is the number of bind arguments; the query object comes from Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, insId);
    _statement.bindString(2, account);
    final List<HeadersModel> _result = read(_statement);
    // No match gives null. If several rows match, only the first the cursor returns is used.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<HeadersModel> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The false asks for the live cursor rather than a copied one, and null means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HeadersModel> _result = new ArrayList<HeadersModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new HeadersModel(_cursor.getInt(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query to the pool, which is why each read acquires a fresh one.
      _statement.release();
    }
  }

  // No type converters are needed, since every column is read as a plain int or string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
