/*
 * The row type of InvInfo's list; created_at and updated_at stay unparsed strings.
 */
package com.app.base.data

data class InvUserModel(
    val accept_user_id: Int,
    val accept_user_verified: Int,
    val accept_username: String,
    val created_at: String,
    val id: Int,
    val is_consume: Int,
    val updated_at: String,
    val user_id: Int,
    val ym: String
)
