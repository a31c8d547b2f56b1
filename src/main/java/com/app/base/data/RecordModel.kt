/*
 * Groups fourteen read-only values; only stop_reason_code may be null, and price stays a string.
 */
package com.app.base.data

/**
 * Generated equals and hashCode use all fourteen fields.
 */
data class RecordModel(
    val base_numbers: Int,
    val created_at: String,
    val created_timestamp: Long,
    val give_numbers: Int,
    val identifier_link: String,
    val identifier_image: String,
    val order_no: String,
    val order_type: Int,
    val price: String,
    val state: Int,
    val is_give: Boolean,
    val media_name: String,
    val media_cate: String,
    val stop_reason_code: String?
)
