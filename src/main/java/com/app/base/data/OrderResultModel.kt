/*
 * Groups an order's id and number with its payment link as text.
 */
package com.app.base.data

data class OrderResultModel(
    val order_id: Int,
    val order_no: String,
    val pay_link: String
)
