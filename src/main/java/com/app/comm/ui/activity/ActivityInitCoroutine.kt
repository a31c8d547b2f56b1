package com.app.comm.ui.activity

/**
 * Startup step that only hands this activity to LoadingActivity.callLoadBanners.
 */
fun LoadingActivity.ActivityInitCoroutine() {
    LoadingActivity.callLoadBanners(this)
}
