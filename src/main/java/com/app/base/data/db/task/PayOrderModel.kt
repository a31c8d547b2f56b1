package com.app.base.data.db.task

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * 本地保存原生订单日志
 */
@Entity
data class PayOrderModel(
    @PrimaryKey
    val order_no: String,
    val google_order_token: String,
    val google_order_id: String,
    val createDate: Long,
    @ColumnInfo(
        defaultValue = "0"
    )
    var type: Int
) {
}
