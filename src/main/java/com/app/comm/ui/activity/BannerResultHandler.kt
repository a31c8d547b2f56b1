/*
 * Handles a parsed banner response by storing the full list in AppSettings and keeping only
 * banners whose banner_type is 2. If any kept banner's interval has passed since the shared
 * "task_day" time, it turns on ads in the activity and gives it the filtered list.
 */
package com.app.comm.ui.activity

import com.app.base.data.BannerModel
import com.app.base.data.RspSuccessModel
import network.PreferencesStore
import app.keys.AppSettings

class BannerResultHandler(
    private val activity: LoadingActivity
) : (RspSuccessModel<List<BannerModel>>) -> Unit {

    override fun invoke(result: RspSuccessModel<List<BannerModel>>) {
        // A null or empty list leaves AppSettings and the activity unchanged.
        result.data?.takeIf { it.isNotEmpty() }?.let {
            AppSettings.banners = it as ArrayList<BannerModel>
            result.data = it.filter { banner -> banner.banner_type == 2 }

            result.data?.forEach { model ->
                val lastTime = PreferencesStore.instance.get("task_day", 0L)
                if (lastTime != 0L) {
                    // For example, 24 hours gives 86,400,000 ms, so a time saved 23 hours ago
                    // skips this model.
                    val intervalMillis = model.interval_hours * 60 * 60 * 1000
                    val timeSinceLast = System.currentTimeMillis() - lastTime
                    // Only this model is skipped, and each model checks the same lastTime against
                    // its own interval_hours.
                    if (timeSinceLast < intervalMillis) return@forEach
                }
                activity.adEnabled = true
                // The time is saved before returning, so the next response must wait out the
                // interval again.
                PreferencesStore.instance.put("task_day", System.currentTimeMillis())
                activity.bannerList = result.data as ArrayList<BannerModel>
                // Stop checking other models once we find one that matches condition
                return
            }
        }
    }
}
