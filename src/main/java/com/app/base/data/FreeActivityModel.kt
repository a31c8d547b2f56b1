/*
 * Groups activity figures (invite code and counts, sign-in days, turntable count, rewards) as
 * read-only values; data class equality compares every field.
 */
package com.app.base.data

data class FreeActivityModel(
    val activity_turntable_numbers: Int,
    val invite_code: String,
    val invite_user_numbers_success: Int,
    val is_updated_invite_code: Int,
    val reward_coins: Int,
    val reward_i_f: Int,
    val sign_count_days: Int,
    val activity_id: Int
)
