/*
 * An immutable record whose files may be null rather than empty, so check before iterating.
 */
package com.app.base.data

import java.util.ArrayList

data class Msg(
    val desc: String,
    val reply_at: Long,
    val parent_id: Int,
    val files: ArrayList<String>?,
    val is_read: Int,
    val create_user: String
)
