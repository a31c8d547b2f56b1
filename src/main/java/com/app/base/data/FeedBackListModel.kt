/*
 * Summarizes one feedback entry as read-only values, with its read flag and reply time.
 */
package com.app.base.data

data class FeedBackListModel(
    val reply_at: Long,
    val desc: String,
    val files: List<String>,
    val id: Int,
    val is_read: Int,
    val type: Int,
    val updated_at: String
)
