package com.app.base.data.db.task

import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * 本地保存请求头
 */
@Entity
data class HeadersModel(
    @PrimaryKey
    var id:Int,
    var account:String,
    var token:String,
    var headers:String
)
