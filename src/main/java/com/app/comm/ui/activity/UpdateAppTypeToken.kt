/*
 * Carries the full generic type RspSuccessModel<UpdateAppModel> so Gson can deserialize it.
 */
package com.app.comm.ui.activity

import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel
import com.google.gson.reflect.TypeToken

class UpdateAppTypeToken : TypeToken<RspSuccessModel<UpdateAppModel>>()
