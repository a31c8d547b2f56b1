/*
 * Holds five read-only values compared by content; both money amounts are strings.
 */
package com.app.base.data

data class PaymentModel(
    val balance: String,
    val created_timestamp: Long,
    val direction: String,
    val payments_type: Int,
    val price: String
)
