/*
 * Describes one reward task row with string coins and numbers, a completion count and two flags.
 */
package com.app.base.data

data class IGTaskRewardListModel(
    val coins: String,
    val completed: Boolean,
    val completed_counts: Int,
    val numbers: String,
    val type: String,
    val having: Boolean
)
