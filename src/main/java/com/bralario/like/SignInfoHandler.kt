package com.bralario.like

import com.app.base.data.RspSuccessModel
import com.app.base.data.SignInfoModel
import event.EventBus

object SignInfoHandler {
    fun handleSignInfo(rspSuccessModel: RspSuccessModel<SignInfoModel>) {
        // Posts "sign" with 0 only when today_sign is false. data must be non-null.
        if (!rspSuccessModel.data!!.today_sign) {
            EventBus.getInstance().post("sign", 0)
        }
    }
}
