/*
 * Holds a priced product entry with cycle, prices, platform and product id.
 */
package com.app.base.data

data class AGoodModel(
    val cycle_length: Int,
    val cycle_type: Int,
    val id: Int,
    val is_default: Int,
    val now_price: Double,
    val original_price: Double,
    val platform: Int,
    val product_id: String
)
