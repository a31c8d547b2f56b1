package com.app.base.data.db.task

import androidx.room.Entity

/**
 * 会员属性
 */
@Entity
data class Analyze(
    val customer_id: Int,
    val cycle: Int,
    var is_recommend: Int,
    val is_vip: Int,
    val vip_end: String?,
    val vip_start: String?,
){
}
