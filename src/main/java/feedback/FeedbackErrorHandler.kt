package feedback

import android.app.Activity
import app.util.showMessage
import org.json.JSONObject
import app.share.showToast

class FeedbackErrorHandler(
    private val activity: Activity
) {

    fun handleError(i: Int, s1: String?, throwable: Throwable?) {
        // The message is a JSON object of message arrays; show the first entry
        if (i == 20002) {
            var json = JSONObject(throwable!!.message!!)
            var key = json.keys()
            // Only the first key's first array entry is shown, and any other entries are dropped.
            var keyFirst = key.next()
            var tips = json.getJSONArray(keyFirst).getString(0)
            showMessage(activity, type = 1, content = tips)
        } else {
            // Other codes show the message; a null one shows nothing.
            activity.showToast(i, s1)
        }

    }
}
