/*
 * Carries one goods entry as a data class, with prices and numbers kept as strings and
 * conversion1000 allowed to be null.
 */
package com.app.base.data

/**
 * Only type and store_good_id are var, so reassigning them changes equals and hashCode results.
 */
data class GoodsModel(
    var type:Int,
    var store_good_id:String,
    val activity_type: Int,
    val give_good_numbers: Int,
    val give_good_type: Int,
    val icon_text: String,
    val id: Int,
    val is_default: Int,
    val numbers: String,
    val original_price: String,
    val price: String,
    val title: String,
    val conversion1000: Conversion?
)
