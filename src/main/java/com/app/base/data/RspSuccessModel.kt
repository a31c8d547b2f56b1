/*
 * Generic success response; data, alert and reward are nullable and reassignable after
 * construction.
 */
package com.app.base.data

data class RspSuccessModel<T>(
    val msg: String,
    var data: T?,
    val status: String,
    val code: Int,
    var alert: Alert?,
    var reward: Reward?
)
