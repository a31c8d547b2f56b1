/*
 * Task entry data; isAd is mutable and defaults to false, and request defaults to null.
 */
package com.app.base.data

data class TaskModel(
    var isAd: Boolean = false,
    val identifier: String,
    val identifier_image: String,
    val order_type: Int,
    val pk: String,
    val request: RequestTaskModel? = null,
    val reward_coins: Int
)
