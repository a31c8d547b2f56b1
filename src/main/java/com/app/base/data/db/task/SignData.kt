/*
 * Holds SignRewardData entries, sign_sort bounds and a mutable sign_today flag.
 */
package com.app.base.data.db.task

data class SignData(
    val sign_reward_data: ArrayList<SignRewardData>,
    val sign_sort: Int,
    val sign_sort_max: Int,
    var sign_today: Boolean
)
