/*
 * Shows the localized success message on the given activity, then posts the value 0 on MessageBus
 * under the "feedback_detail" key.
 */
package feedback

import android.app.Activity
import app.util.showMessage
import com.app.base.data.RspSuccessModel
import com.followers.likes.ig.R
import event.MessageBus

class FeedbackSuccessHandler(private val activity: Activity) {
    fun showSuccess(model: RspSuccessModel<Any>) {
        showMessage(activity, 0, activity.getString(R.string.success))
        MessageBus.get().post("feedback_detail", 0)
    }
}
