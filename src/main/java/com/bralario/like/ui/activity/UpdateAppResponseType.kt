package com.bralario.like.ui.activity

import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel
import com.google.gson.reflect.TypeToken

/** 结果类型推导器 */
internal class UpdateAppResponseType : TypeToken<RspSuccessModel<UpdateAppModel>>()
