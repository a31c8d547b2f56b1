/*
 * Defines the Room entity for the user and a save() extension that copies its login fields into
 * AppSettings. Constructor properties, embedded groups and body columns such as token and
 * expire_timestamp make up one stored row.
 */
package com.app.base.data.db.task

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.keys.AppSettings

@Entity
data class UserModel(
    @PrimaryKey
    var id: Int,
    var coin: String,
    val email: String,
    val email_verify_state: Int,
    val feedback_no_read_count: Int,
    val head_img: String?,
    val invited_state: Int,
    val is_new: Boolean,
    val kol_setting_state: Boolean,
    val kol_state: Int,
    var is_shadow:Int,
    @Embedded
    val invite_data_3: InviteData,
    @Embedded
    val hifollowers_analyze: Analyze? = null,
    val level_msg:String?,

    var is_commented: Boolean?,   //是否评论
    var gemstone_balance: Double?    //币币余额
) {

    @ColumnInfo
    var token: String? = null

    @ColumnInfo
    var expire_timestamp: Long? = null

    @ColumnInfo
    var message_not_read_count: Int = 0

    @ColumnInfo
    var registering: Boolean? = null

    @ColumnInfo
    var sign_data:SignData?=null
}

fun UserModel.save() {
    // Adds the Bearer scheme; a null token is stored as the text "Bearer null".
    AppSettings.token = "Bearer $token"
    AppSettings.userId = id
    // The !! throws when expire_timestamp is null, after token and userId have already been
    // written.
    AppSettings.tokenTime = expire_timestamp!!
}
