package com.bralario.like.ui.activity

import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel
import gd.a_2

/** 结果类型推导器 */
internal class UpdateAppResponseType : a_2<RspSuccessModel<UpdateAppModel>>()
