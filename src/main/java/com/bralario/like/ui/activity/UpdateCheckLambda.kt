/*
 * Reads new_version from an update response; !! throws NullPointerException when data is null.
 */
package com.bralario.like.ui.activity

import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel

internal object UpdateCheckLambda : (RspSuccessModel<UpdateAppModel>) -> Unit {
    override fun invoke(model: RspSuccessModel<UpdateAppModel>) {
        model.data!!.new_version
    }
}
