/*
 * Holds one history record: an account, an optional head image and a Long timestamp.
 */
package com.app.base.data

data class HistoryModel(
    val account: String,
    val account_head_img: String?,
    val created_timestamp: Long,
    val id: Int
)
