/*
 * An immutable value of two counts and a code, nested in InvInfo.
 */
package com.app.base.data

data class InvAll(
    val accept_consume_count: Int,
    val accept_invite_count: Int,
    val code: String
)
