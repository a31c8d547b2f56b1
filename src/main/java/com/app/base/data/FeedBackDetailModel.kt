/*
 * Holds one feedback record with its attached files and answers; only files and answers are var
 * and nullable, so callers must handle them missing.
 */
package com.app.base.data

data class FeedBackDetailModel(
    val account_name: String,
    val admin_uid: Int,
    val app_id: String,
    val created_timestamp: Long,
    val desc: String,
    val email: String,
    var files: ArrayList<String>?,
    val id: Int,
    var answers: ArrayList<Msg>?,
    val name: String,
    val remark: String,
    val state: Int,
    val terminal: String,
    val type: Int,
    val updated_at: String
)
