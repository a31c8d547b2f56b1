/*
 * Immutable sign-in status record that holds data only, with no logic.
 */
package com.app.base.data

/**
 * Only award_type_other has a default, null; every other field must be given.
 */
data class SignInfoModel(
    val continuity_days: Int,
    val last_sign: String,
    val miss_sign_days: Int,
    val series_days: Int,
    val today_sign: Boolean,
    val sign_supplementary_card_number:Int,
    val additional_percentage:Int,
    val award_type:String,
    val days:Int,
    val number: Int,
    val vip_end: String,
    val award_type_other: AwardTypeOther? = null
)
