/*
 * Keeps payment order records in Room's PayOrderModel table and supports save, delete by order_no,
 * clear and read-all. Each write runs inside its own transaction on the shared database and rolls
 * back if the statement throws. The read maps columns 0 to 4 by position straight into the
 * five-argument constructor. With no ORDER BY, rows come back in whatever order SQLite returns
 * them.
 */
package com.app.base.data.db.task.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.app.base.data.db.task.PayOrderModel;

import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PayOrderDao_Impl implements PayOrderDao {
  private final RoomDatabase __db;

  // REPLACE strategy: saving an order that conflicts with a stored one overwrites it, so saving
  // the same order twice does not throw.
  private final EntityInsertionAdapter<PayOrderModel> __insertionAdapterOfPayOrderModel;

  // Matches on order_no only; if order_no is null it binds NULL, and since "= NULL" is never true
  // in SQL, no row is deleted.
  private final EntityDeletionOrUpdateAdapter<PayOrderModel> __deletionAdapterOfPayOrderModel;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PayOrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayOrderModel = new EntityInsertionAdapter<PayOrderModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PayOrderModel` (`order_no`,`google_order_token`,`google_order_id`,`createDate`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PayOrderModel value) {
        if (value.getOrder_no() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrder_no());
        }
        if (value.getGoogle_order_token() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoogle_order_token());
        }
        if (value.getGoogle_order_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoogle_order_id());
        }
        // createDate and type have no null branch, so these two columns always receive a number.
        stmt.bindLong(4, value.getCreateDate());
        stmt.bindLong(5, value.getType());
      }
    };
    this.__deletionAdapterOfPayOrderModel = new EntityDeletionOrUpdateAdapter<PayOrderModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `PayOrderModel` WHERE `order_no` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PayOrderModel value) {
        if (value.getOrder_no() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrder_no());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM PayOrderModel";
      }
    };
  }

  // Saves one order in a transaction through the REPLACE adapter.
  @Override
  public void insert(final PayOrderModel ConfigModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayOrderModel.insert(ConfigModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the stored row whose order_no equals the model's; other fields are not compared.
  @Override
  public void delete(final PayOrderModel ConfigModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPayOrderModel.handle(ConfigModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table; the shared statement is released in the outer finally so it can be reused
  // even if the delete throws.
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

  // Blocking read of every stored order; returns an empty list, not null, when the table is empty,
  // and releases the query before returning.
  @Override
  public List<PayOrderModel> allInfo() {
    final String _sql = "SELECT `PayOrderModel`.`order_no` AS `order_no`, `PayOrderModel`.`google_order_token` AS `google_order_token`, `PayOrderModel`.`google_order_id` AS `google_order_id`, `PayOrderModel`.`createDate` AS `createDate`, `PayOrderModel`.`type` AS `type` FROM PayOrderModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PayOrderModel> _result = new ArrayList<PayOrderModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayOrderModel _item;
        final String _tmpOrder_no;
        if (_cursor.isNull(0)) {
          _tmpOrder_no = null;
        } else {
          _tmpOrder_no = _cursor.getString(0);
        }
        final String _tmpGoogle_order_token;
        if (_cursor.isNull(1)) {
          _tmpGoogle_order_token = null;
        } else {
          _tmpGoogle_order_token = _cursor.getString(1);
        }
        final String _tmpGoogle_order_id;
        if (_cursor.isNull(2)) {
          _tmpGoogle_order_id = null;
        } else {
          _tmpGoogle_order_id = _cursor.getString(2);
        }
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(3);
        final int _tmpType;
        _tmpType = _cursor.getInt(4);
        // All five columns go through the constructor; unlike InstModel, no field is set
        // afterwards.
        _item = new PayOrderModel(_tmpOrder_no,_tmpGoogle_order_token,_tmpGoogle_order_id,_tmpCreateDate,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: every column is a plain string or number, so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
