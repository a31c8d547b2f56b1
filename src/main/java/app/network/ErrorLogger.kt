/*
 * Works as a plain (code, enumCode, error) function: on the main thread it hides the loading
 * dialog, then passes the error to the callback if one was given, or else shows the network_low
 * string as a message.
 */
package app.network

import app.activity.AppApplication
import com.app.base.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.DialogHelper
import app.util.showMessage

class ErrorLogger(
    private val callback: ((code: Int, enumCode: String?, error: Throwable?) -> Unit)?
) : (Int, String?, Throwable?) -> Unit {

    override fun invoke(code: Int, enumCode: String?, error: Throwable?) {
        GlobalScope.launch(Dispatchers.Main) {
            DialogHelper.dismissLoading()
            if (callback != null) {
                callback.invoke(code, enumCode, error)
            } else {
                // If the application context is null, the error is dropped and nothing is shown.
                AppApplication.appContext?.let {
                    DialogHelper.dismissLoading()
                    showMessage(it, 1, it.getString(R.string.network_low))
                }
            }

        }
    }
}
