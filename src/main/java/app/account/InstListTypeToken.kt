/*
 * Keeps the generic type RspSuccessModel<InstModel> available so Gson can deserialize it at
 * runtime.
 */
package app.account

import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.InstModel
import com.google.gson.reflect.TypeToken

class InstListTypeToken : TypeToken<RspSuccessModel<InstModel>>()
