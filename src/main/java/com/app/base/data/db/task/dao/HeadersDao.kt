/*
 * Room data-access interface for HeadersModel rows, looked up whole or by id and account together;
 * insert replaces a row that has the same primary key.
 */
package com.app.base.data.db.task.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.app.base.data.db.task.HeadersModel

@Dao
interface HeadersDao {

    /**
     * Room returns an empty list, not null, when the table has no rows.
     */
    @Query("SELECT * FROM HeadersModel")
    fun getAllInfo(): MutableList<HeadersModel>?

    @Query("SELECT * FROM HeadersModel WHERE id=:insId and account=:account")
    fun header(insId:Int,account:String): HeadersModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(headersModel: HeadersModel)

    @Delete
    fun delete(headersModel: HeadersModel)

    @Update
    fun update(headersModel: HeadersModel)

    /**
     * Each row is matched by primary key; rows not already stored are skipped rather than
     * inserted.
     */
    @Update
    fun updateAll(headersModels: MutableList<HeadersModel>)

    @Query("DELETE FROM HeadersModel")
    fun clear()

}
