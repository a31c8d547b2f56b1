package ui.size

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** Light status bar with dark icons, as the app's other screens set it up. */
object StatusBarHelper {
    fun setup(activity: Activity) {
        ImmersionBar.with(activity, false).statusBarDarkFont(true).init()
    }
}
