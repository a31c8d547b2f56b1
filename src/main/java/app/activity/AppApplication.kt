/*
 * Keeps a process-wide list of live activities. attachBaseContext stores the application context,
 * initializes PreferencesStore and registers callbacks that add each activity when it is created
 * and remove it when it is destroyed. topActivity, finishAll and finishOtherAll all read that
 * shared list.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import network.PreferencesStore

open class AppApplication: Application() {
    companion object {

        val liveActivity: ArrayList<Activity> = ArrayList()
        var appContext: Context? = null
        var isStop = false

        /**
         * Returns the most recently created activity still in the list; on an empty list the index
         * is -1 and ArrayList throws IndexOutOfBoundsException.
         */
        val topActivity: Activity
            get() = liveActivity[liveActivity.size - 1]
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        appContext = this
        PreferencesStore.init(this)
        registerActivityLifecycleCallbacks(lifecycleCallbacks)

    }

    override fun onTerminate() {
        // 程序终止的时候执行
        super.onTerminate()
    }

    private val lifecycleCallbacks = ActivityCallbacks()

    private class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            liveActivity.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            liveActivity.remove(activity)
        }
    }

    fun finishAll() {
        for (currActivity in liveActivity) {
                // Sets the window content fully transparent before finishing, so it is not visibly
                // drawn while closing.
                currActivity.window.decorView.alpha= 0f
                currActivity.finish()

        }
    }
    fun finishOtherAll() {
        for (index in liveActivity) {
            // Matches against the fully qualified class name, so every class whose name contains
            // MainActivity, including nested ones, stays open.
            if(!index.javaClass.name.contains("MainActivity")) {
                index.finish()
            }

        }
    }
}
