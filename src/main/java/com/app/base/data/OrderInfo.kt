/*
 * Holds one order's delivery details.
 */
package com.app.base.data

data class OrderInfo(
    val deliver_no: String,
    val deliver_numbers: Int,
    var deliver_state: Int,
    val deliver_timestamp: Int,
    val deliver_unit: Int,
    val id: Int,
    val order_no: String,
    val stage: Int
)
