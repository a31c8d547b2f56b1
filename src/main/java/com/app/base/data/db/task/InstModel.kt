/*
 * Stores one local account row keyed by `id`, and Gson maps the `identifier` and
 * `identifier_image` keys to `account` and `account_head_img`. Body fields marked `@Ignore` have
 * no column; `strength_up_timestamp_countdown` and `pk` are stored.
 */
package com.app.base.data.db.task

import com.google.gson.annotations.SerializedName
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * 本地保存账号
 */
@Entity
data class InstModel(
    @SerializedName(
        "identifier"
    ) var account: String,
    var account_state: Int?,
    var followers: Int?,
    var following: Int?,
    var posts: Int?,
    @PrimaryKey
    val id: Int,
    var is_default: Int?,
    @SerializedName(
        "identifier_image"
    ) var account_head_img: String?,
) {
    @Ignore
    val is_first_bind:Boolean=false
    @Ignore
    val first_bind_reward_coin:Int=0
    @Ignore
    val reward_vip_days:Int=0
    @Ignore
    val refresh_message:String?=null
    var strength_up_timestamp_countdown : Long = 0L
    var pk:String?=null
}
