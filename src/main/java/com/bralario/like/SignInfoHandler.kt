/*
 * Posts a sign event with value 0 on MessageBus when today_sign is false; data must not be null.
 */
package com.bralario.like

import com.app.base.data.RspSuccessModel
import com.app.base.data.SignInfoModel
import event.MessageBus

object SignInfoHandler {
    fun handleSignInfo(rspSuccessModel: RspSuccessModel<SignInfoModel>) {
        if (!rspSuccessModel.data!!.today_sign) {
            MessageBus.get().post("sign", 0)
        }
    }
}
