/*
 * Shows a non-null message as a kind-2 message on the application context, ignoring the code and
 * throwable.
 */
package app.account

import app.activity.AppApplication
import app.util.showMessage

object ErrorLogger : Function3<Int, String?, Throwable?, Unit> {
    override fun invoke(p1: Int, p2: String?, p3: Throwable?) {
        p2?.let { showMessage(AppApplication.appContext!!, 2, it) }
    }
}
