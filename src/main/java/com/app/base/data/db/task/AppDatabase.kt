/*
 * Defines the Room database stored in the file "analytics". It has four entity tables and one DAO
 * accessor for each, and `db` is the single shared instance, built from the application context on
 * its first read. The schema is at version 7. A database still at version 6 is upgraded by
 * `MIGRATION_6_7`, which clears the saved token, drops the `UserModel` table and recreates it with
 * an explicit column list, so every existing user row is lost.
 */
package com.app.base.data.db.task

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.activity.AppApplication
import app.keys.AppSettings
import com.app.base.data.db.task.dao.HeadersDao
import com.app.base.data.db.task.dao.InstDao
import com.app.base.data.db.task.dao.PayOrderDao
import com.app.base.data.db.task.dao.UserDao

/**
 * Room opens a version-6 file through `MIGRATION_6_7`; an older file has no registered migration
 * path and fails to open.
 */
@Database(
    entities = [InstModel::class, UserModel::class, HeadersModel::class,PayOrderModel::class],
    version = 7
)

abstract class AppDatabase : RoomDatabase() {
    abstract fun insDao(): InstDao
    abstract fun userDao(): UserDao
    abstract fun headersDao(): HeadersDao
    abstract fun payOrderDao(): PayOrderDao

    companion object {
        /**
         * `lazy` is synchronized by default, so concurrent first reads share one instance; the
         * file is opened, and any migration run, on the first DAO query.
         */
        val db: AppDatabase by lazy {
            // AppApplication.appContext must be set before db is first read, or this throws.
            val context: Context = AppApplication.appContext!!
            Room.databaseBuilder(
                context, AppDatabase::class.java,
                "analytics"
            ).addMigrations(
               MIGRATION_6_7
            ).build()
        }


        /**
         * This is declared after `db` but only read inside its lazy block, which runs after the
         * companion has finished initializing.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This runs only when a version-6 file is upgraded; fresh installs are created
                // directly at version 7 and never reach it.
                AppSettings.token = null
                arrayListOf("UserModel")
                    .forEach {
                        // `IF EXISTS` keeps the migration from failing when the table is already
                        // missing.
                        database.execSQL("DROP TABLE IF EXISTS $it")
                    }
                // Room checks this table against the `UserModel` entity after migrating; any
                // difference in a column name, type, nullability or the primary key makes the
                // database fail to open.
                database.execSQL(
                    "CREATE TABLE `UserModel` " +
                            "(`id` INTEGER NOT NULL, " +
                            "`coin` TEXT NOT NULL, " +
                            "`email` TEXT NOT NULL, " +
                            "`email_verify_state` INTEGER NOT NULL, " +
                            "`feedback_no_read_count` INTEGER NOT NULL, " +
                            "`head_img` TEXT, " +
                            "`invited_state` INTEGER NOT NULL, " +
                            "`is_new` INTEGER NOT NULL, " +
                            "`kol_setting_state` INTEGER NOT NULL, " +
                            "`kol_state` INTEGER NOT NULL, " +
                            "`is_shadow` INTEGER NOT NULL, " +
                            "`level_msg` TEXT, " +
                            "`is_commented` INTEGER, " +
                            "`gemstone_balance` REAL, " +
                            "`code` TEXT NOT NULL, " +
                            "`accept_invite_count` INTEGER NOT NULL, " +
                            "`accept_consume_count` INTEGER NOT NULL, " +
                            "`customer_id` INTEGER, " +
                            "`cycle` INTEGER, " +
                            "`is_recommend` INTEGER, " +
                            "`is_vip` INTEGER, " +
                            "`vip_end` TEXT, " +
                            "`vip_start` TEXT, " +
                            "PRIMARY KEY(`id`));"
                )
            }
        }
    }
}
