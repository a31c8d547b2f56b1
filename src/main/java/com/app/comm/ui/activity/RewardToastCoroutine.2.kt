package com.app.comm.ui.activity

import app.activity.AppApplication as BaseApplication
import com.app.base.data.BannerModel
import com.app.base.data.RspSuccessModel
import app.util.showMessage

suspend fun rewardToastCoroutine(
    onSuccess: ((RspSuccessModel<List<BannerModel>>) -> Unit)?,
    model: RspSuccessModel<List<BannerModel>>
) {
    // onSuccess runs before any toast.
    onSuccess?.invoke(model)
    // A toast shows only when data is null, and both branches show reward's message.
    if (model.alert != null && model.data == null) {
        showMessage(BaseApplication.appContext!!, 1, model.alert!!.msg)
    } else if (model.reward != null && model.data == null) {
        showMessage(BaseApplication.appContext!!, 1, model.reward!!.msg)
    }
}
