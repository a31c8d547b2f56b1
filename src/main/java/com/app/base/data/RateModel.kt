/*
 * Pairs a string and an integer in an immutable, content-compared value.
 */
package com.app.base.data

data class RateModel(
    val award_type: String,
    val numbers: Int
)
