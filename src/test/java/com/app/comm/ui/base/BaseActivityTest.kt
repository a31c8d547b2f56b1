package com.app.comm.ui.base

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.activity.AppApplication
import app.util.DialogHelper
import com.app.comm.app.MyApp
import com.bralario.like.ui.activity.AppWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun appStartsAndAScreenOpensUnderItsTitleBarWithTheLoadingDialog() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(context is MyApp)
        val intent = Intent(context, AppWebActivity::class.java).putExtra("url", "http://127.0.0.1:9/pages/terms")
        val activity = Robolectric.buildActivity(AppWebActivity::class.java, intent).setup().get()

        assertEquals(View.VISIBLE, activity.titleBarLayout().visibility)
        assertTrue(activity.mContentView.findViewById<View>(com.followers.likes.ig.R.id.container) != null)
        assertTrue(AppApplication.liveActivity.contains(activity))

        DialogHelper.showLoading(activity)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        DialogHelper.dismissLoading()
        assertFalse(loading.isShowing)
    }
}
