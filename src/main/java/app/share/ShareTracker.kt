package app.share

import app.activity.AppApplication
import app.keys.AppSettings
import ui.size.AppVersion

/**
 * Records, at the start screen, the values that every request and the logout read: the product
 * number sent as "product-no", the login screen that a logout opens, whether requests are logged,
 * and the installed version code sent as "build".
 */
class ShareTracker private constructor() {
    companion object {
        val instance = ShareTracker()
    }

    fun track(application: String, loginActivity: String, key: String, httpLog: Boolean) {
        AppSettings.application = application
        AppSettings.loginActivity = loginActivity
        AppSettings.httpLog = httpLog
        AppSettings.versionCode = AppVersion.versionCode(AppApplication.appContext!!).toString()
    }
}
