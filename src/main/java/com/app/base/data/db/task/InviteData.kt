package com.app.base.data.db.task

import androidx.room.Entity

/**
 * code 邀请码
 * accept_invite_count 邀请人数
 * accept_consume_count 有效人数
 */
@Entity
data class InviteData(
    var code: String,
    val accept_invite_count: Int,
    val accept_consume_count: Int
)
