package com.app.comm.ui.activity

/**
 * Startup step that only starts the banner and version requests.
 */
fun LoadingActivity.ActivityInitCoroutine() {
    loadBanners()
}
