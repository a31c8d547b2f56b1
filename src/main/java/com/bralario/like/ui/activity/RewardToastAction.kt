package com.bralario.like.ui.activity

import app.activity.AppApplication
import com.app.base.data.RspSuccessModel
import app.util.showMessage

internal class RewardToastAction(
    private val callback: ((Any?) -> Unit)?,
    private val response: Any?,
) {
    fun show() {
        // 通知上层回调
        callback?.invoke(response)

        val rspSuccessModel = (response as RspSuccessModel<*>)
        // A message shows only when data is null and alert or reward is set: alert.msg first,
        // else reward.msg.
        if (rspSuccessModel.alert != null && rspSuccessModel.data == null) {
            showMessage(AppApplication.appContext!!, 1, rspSuccessModel.alert!!.msg)
        } else if (rspSuccessModel.reward != null && rspSuccessModel.data == null) {
            showMessage(AppApplication.appContext!!, 1, rspSuccessModel.reward!!.msg)
        }
    }
}
