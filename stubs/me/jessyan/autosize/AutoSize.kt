/*
 * STAND-IN of AndroidAutoSize (me.jessyan.autosize), which no registry here serves: only the
 * members the app calls. Screens are scaled so that the design size declared in the manifest
 * (meta-data design_width_in_dp / design_height_in_dp) fills the screen, on the width or the
 * height as AutoSizeConfig says, for every activity but those cancelled.
 */
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle

/**
 * On the first call only, reads the manifest design size (360 by 640 dp when absent). Then, for
 * each created activity not cancelled, sets the density of that activity and of the application to
 * width (or height) pixels over design dp, e.g. 1080 / 360 = 3.
 */
object AutoSize {
    @JvmStatic
    fun checkAndInit(application: Application) {
        val config = AutoSizeConfig.getInstance()
        if (config.application != null) return
        config.application = application
        val meta = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        config.designWidthInDp = meta?.getInt("design_width_in_dp", 360) ?: 360
        config.designHeightInDp = meta?.getInt("design_height_in_dp", 640) ?: 640
        config.initialDensity = application.resources.displayMetrics.density
        config.initialScaledDensity = application.resources.displayMetrics.scaledDensity
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (!config.getExternalAdaptManager().isCancelAdapt(activity.javaClass)) autoConvertDensity(activity.resources)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    internal fun autoConvertDensity(resources: Resources) {
        val config = AutoSizeConfig.getInstance()
        if (config.application == null) return
        val metrics = resources.displayMetrics
        val density = if (config.baseOnWidth) metrics.widthPixels.toFloat() / config.designWidthInDp
        else metrics.heightPixels.toFloat() / config.designHeightInDp
        val scaled = if (config.excludeFontScale) density
        else density * (config.initialScaledDensity / config.initialDensity)
        listOf(metrics, config.application!!.resources.displayMetrics).forEach {
            it.density = density
            it.densityDpi = (density * 160).toInt()
            it.scaledDensity = scaled
        }
    }
}
