/*
 * Captures the generic type RspSuccessModel<Any> so Gson can deserialize success responses.
 */
package app.network

import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken

class SuccessModelTypeToken : TypeToken<RspSuccessModel<Any>>()
