/*
 * Captures the full generic type so Gson can build an RspSuccessModel of ArrayList<InstModel>.
 */
package app.account

import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.InstModel
import com.google.gson.reflect.TypeToken

class SuccessListTypeToken : TypeToken<RspSuccessModel<ArrayList<InstModel>>>()
