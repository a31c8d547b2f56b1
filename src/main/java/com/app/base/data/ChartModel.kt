/*
 * Holds one chart point: a day string with a count.
 */
package com.app.base.data

/**
 * num is var; changing it changes equals and hashCode.
 */
data class ChartModel(
    val day: String,
    var num: Int
)
