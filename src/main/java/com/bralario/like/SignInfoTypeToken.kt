/*
 * ResponseHandler passes this token's type to Gson to parse success responses carrying sign-info
 * data.
 */
package com.bralario.like

import com.app.base.data.RspSuccessModel
import com.app.base.data.SignInfoModel
import com.google.gson.reflect.TypeToken

class SignInfoTypeToken : TypeToken<RspSuccessModel<SignInfoModel>>() {
    // 此类用于捕获泛型类型信息
}
