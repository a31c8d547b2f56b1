/*
 * The row type of InvInfo's mg list; consume is text, not a number.
 */
package com.app.base.data

data class InvNumModel(
    val consume: String,
    val count: Int,
    val ranks: Int,
    val user_id: Int,
    val ym: String
)
