/*
 * Holds counts, a state flag and nullable text; only tips is reassignable.
 */
package com.app.base.data

data class DailyModel(
    val dailyCounts: Int,
    val numbers: Int,
    val state: Boolean,
    var tips: String?,
    val type: String?,
    val diffCounts: Int?,
    val standardCounts: Int?
)
