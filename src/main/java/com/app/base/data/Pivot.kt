/*
 * Pairs two integer ids in an immutable value with content-based equality.
 */
package com.app.base.data

data class Pivot(
    val card_id: Int,
    val customer_id: Int
)
