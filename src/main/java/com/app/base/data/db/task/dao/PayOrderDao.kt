/*
 * Room data-access interface for PayOrderModel rows: insert replaces any row with the same primary
 * key, delete removes one by key, and clear empties the table.
 */
package com.app.base.data.db.task.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.app.base.data.db.task.PayOrderModel

@Dao
interface PayOrderDao {

    @Query("SELECT * FROM PayOrderModel")
    fun allInfo():MutableList<PayOrderModel>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(payOrder: PayOrderModel)

    @Delete
    fun delete(payOrder: PayOrderModel)

    @Query("DELETE FROM PayOrderModel")
    fun clear()
}
