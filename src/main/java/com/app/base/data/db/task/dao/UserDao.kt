/*
 * Room data-access interface for the stored UserModel, readable as LiveData or by a blocking call;
 * insert replaces any row with the same primary key.
 */
package com.app.base.data.db.task.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.app.base.data.db.task.UserModel

@Dao
interface UserDao {

    /**
     * Without a limit the query may match several rows, but Room maps only the first into the
     * single emitted UserModel.
     */
    @Query("SELECT * FROM UserModel")
    fun getUser(): LiveData<UserModel?>?

    @Query("SELECT * FROM UserModel limit 1")
    fun getUserInfo(): UserModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userModel: UserModel)

    @Delete
    fun delete(userModel: UserModel)

    @Update
    fun update(userModel: UserModel)

    @Query("DELETE FROM UserModel")
    fun clear()

}
