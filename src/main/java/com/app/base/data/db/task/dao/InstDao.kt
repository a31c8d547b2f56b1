/*
 * Room data-access interface for InstModel rows, with most reads offered both as observable
 * LiveData and as a blocking one-shot call. Both list queries put default rows first, then sort by
 * ascending account_state, then by newest id.
 */
package com.app.base.data.db.task.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.app.base.data.db.task.InstModel

@Dao
interface InstDao {

    /**
     * The LiveData re-emits the sorted list whenever the table changes, so observers need not
     * query again after writes.
     */
    @Query("SELECT * FROM InstModel order by is_default desc, account_state asc, id desc")
    fun getAll(): LiveData<MutableList<InstModel>>?


    @Query("SELECT * FROM InstModel order by is_default desc, account_state asc, id desc")
    fun getAllInfo(): MutableList<InstModel>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(instModel: MutableList<InstModel>)

    /**
     * Unlike insertAll, this uses Room's default ABORT strategy, so inserting an existing primary
     * key throws instead of replacing the row.
     */
    @Insert
    fun insert(instModel: InstModel)

    @Delete
    fun delete(instModel: InstModel)

    @Update
    fun update(instModel: InstModel)

    @Update
    fun updateAll(instModel: MutableList<InstModel>)

    @Delete
    fun delete(instModel: MutableList<InstModel>)

    /**
     * Yields null when no row has is_default=1, and a single row even if several do.
     */
    @Query("SELECT * FROM InstModel WHERE is_default=1")
    fun getDefaultAccount(): LiveData<InstModel?>?

    @Query("SELECT * FROM InstModel WHERE is_default=1")
    fun getDefaultAccountInfo(): InstModel?

    @Query("DELETE FROM InstModel")
    fun clear()

}
