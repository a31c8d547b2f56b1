/*
 * Two immutable integers, with equality, hashing and copy from the data class.
 */
package com.app.base.data

data class InvInfoModel(
    val coins: Int,
    val inviteCount: Int
)
