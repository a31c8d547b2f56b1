/*
 * Holds post fields by value; only image can be reassigned and be null.
 */
package com.app.base.data

data class PostModel(
    val created_at_utc: Int,
    var image: String?,
    val media_id: String,
    val activity_end_time_timestamp: Int,
    val like_count: Int,
    val code: String,
    val media_type: Int
)
