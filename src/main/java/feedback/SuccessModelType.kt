/*
 * Holds the full generic type RspSuccessModel<Any> for gson, which a plain class literal cannot
 * express.
 */
package feedback

import com.app.base.data.RspSuccessModel
import com.google.gson.reflect.TypeToken

class SuccessModelType: TypeToken<RspSuccessModel<Any>>() {
}
