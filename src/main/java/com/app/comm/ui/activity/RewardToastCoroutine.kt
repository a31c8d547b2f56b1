/*
 * Delivers a successful response on the main thread: the caller's onSuccess receives the whole
 * model first, then a type-1 message may be shown. The class handles
 * RspSuccessModel<UpdateAppModel> and the suspend function handles
 * RspSuccessModel<List<BannerModel>>, with the same steps.
 */
package com.app.comm.ui.activity

import app.activity.AppApplication
import com.app.base.data.BannerModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel
import app.util.showMessage

internal class RewardToastCoroutine(

    private val onSuccess: ((Any?) -> Unit)?,

    private val model: RspSuccessModel<UpdateAppModel>

) {

    fun run() {
        onSuccess?.invoke(model)
        // With data null and both alert and reward set, only alert's msg shows; with data present,
        // neither shows.
        if (model.alert != null && model.data == null) {
            showMessage(
                AppApplication.appContext!!,
                1,
                model.alert!!.msg
            )
        } else if (model.reward != null && model.data == null) {
            showMessage(
                AppApplication.appContext!!,
                type = 1,
                model.reward!!.msg
            )
        }
    }
}

suspend fun rewardToastCoroutine(
    onSuccess: ((RspSuccessModel<List<BannerModel>>) -> Unit)?,
    model: RspSuccessModel<List<BannerModel>>
) {
    onSuccess?.invoke(model)
    // A toast shows only when data is null: alert's message when alert is set, else reward's.
    if (model.alert != null && model.data == null) {
        showMessage(AppApplication.appContext!!, 1, model.alert!!.msg)
    } else if (model.reward != null && model.data == null) {
        showMessage(AppApplication.appContext!!, 1, model.reward!!.msg)
    }
}
