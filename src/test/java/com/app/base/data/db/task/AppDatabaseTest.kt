/*
 * Builds a version-6 "analytics" database file by hand with raw SQL, then opens AppDatabase to
 * check the upgrade to version 7 and the user, account and header DAOs. The hand-written tables
 * follow the v6 layout, and a token is stored beforehand so that its absence afterwards can be
 * checked. All database work runs on one background thread, and get() waits for it, so a failed
 * assertion there still fails the test.
 */
package com.app.base.data.db.task

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.keys.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun version6FileMigratesThenStoresUserAndAccount() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val file = context.getDatabasePath("analytics")
        file.parentFile!!.mkdirs()
        // use closes the raw connection before AppDatabase opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { raw ->
            raw.execSQL("CREATE TABLE `UserModel` (`id` INTEGER NOT NULL, `coin` TEXT, PRIMARY KEY(`id`))")
            raw.execSQL("INSERT INTO UserModel VALUES (1, '5')")
            raw.execSQL("CREATE TABLE `InstModel` (`account` TEXT NOT NULL, `account_state` INTEGER, `followers` INTEGER, `following` INTEGER, `posts` INTEGER, `id` INTEGER NOT NULL, `is_default` INTEGER, `account_head_img` TEXT, `strength_up_timestamp_countdown` INTEGER NOT NULL, `pk` TEXT, PRIMARY KEY(`id`))")
            raw.execSQL("CREATE TABLE `HeadersModel` (`id` INTEGER NOT NULL, `account` TEXT NOT NULL, `token` TEXT NOT NULL, `headers` TEXT NOT NULL, PRIMARY KEY(`id`))")
            raw.execSQL("CREATE TABLE `PayOrderModel` (`order_no` TEXT NOT NULL, `google_order_token` TEXT NOT NULL, `google_order_id` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`order_no`))")
            // Marking the file as version 6 is what makes the upgrade to 7 run when it is opened.
            raw.version = 6
        }
        // Set before opening, so the null checked after the upgrade comes from the migration.
        AppSettings.token = "Bearer old"

        // the app reads and writes the database off the main thread, as Room demands
        Executors.newSingleThreadExecutor().submit { useDatabase() }.get()
    }

    private fun useDatabase() {
        val db = AppDatabase.db
        // MIGRATION_6_7 rebuilt UserModel (Room validated it against the v7 schema) and dropped the token
        assertNull(db.userDao().getUserInfo())
        assertNull(AppSettings.token)
        // The file now reports the new version.
        assertEquals(7, db.openHelper.readableDatabase.version)

        val user = UserModel(9, "120", "a@b.c", 1, 0, null, 0, true, false, 0, 0,
            InviteData("INV9", 2, 1), null, null, null, 1.5)
        db.userDao().insert(user)
        // A second insert with the same id 9 replaces the first row, so the row read back has coin
        // "80".
        db.userDao().insert(user.copy(coin = "80"))
        assertEquals(user.copy(coin = "80"), db.userDao().getUserInfo())

        db.insDao().insertAll(mutableListOf(InstModel("ig_one", 1, 10, 2, 3, 4, 0, null), InstModel("ig_two", 1, 5, 1, 1, 5, 1, null)))
        // The listing is expected as ig_two then ig_one, and ig_two is the default account.
        assertEquals(listOf("ig_two", "ig_one"), db.insDao().getAllInfo()!!.map { it.account })
        assertEquals("ig_two", db.insDao().getDefaultAccountInfo()!!.account)

        db.headersDao().insert(HeadersModel(4, "ig_one", "t", "{}"))
        assertEquals("t", db.headersDao().header(4, "ig_one")!!.token)
        // A header is matched on id and account together; the same id with another account gives
        // null.
        assertNull(db.headersDao().header(4, "other"))
    }
}
