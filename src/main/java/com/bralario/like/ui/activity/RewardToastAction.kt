package com.bralario.like.ui.activity

import app.BaseApplication
import com.app.base.data.RspSuccessModel
import dialog.showMessage

internal class RewardToastAction(
    private val callback: ((Any?) -> Unit)?,
    private val response: Any?,
) {
    fun show() {
        // 通知上层回调
        callback?.invoke(response)

        val rspSuccessModel = (response as RspSuccessModel<*>)
        // A message shows only when data is null and alert or reward is set. The text always comes
        // from reward.msg.
        if (rspSuccessModel.alert != null && rspSuccessModel.data == null) {
            showMessage(BaseApplication.mApplication!!, 1, rspSuccessModel.reward!!.msg)
        } else if (rspSuccessModel.reward != null && rspSuccessModel.data == null) {
            showMessage(BaseApplication.mApplication!!, 1, rspSuccessModel.reward!!.msg)
        }
    }
}
