/*
 * Application subclass that sets process-wide defaults once at startup. It sets the API client
 * language and HTTP timeouts, then AutoSize screen adaptation. When Google Play services are
 * available, it also starts push setup and fetches the Firebase token. The attachBaseContext and
 * onConfigurationChanged overrides only call through to the parent.
 */
package com.app.comm.app

import android.content.Context
import android.content.res.Configuration

import com.app.comm.R
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity

import app.activity.AppApplication
import app.http.AppContext
import app.network.ApiClientConfig

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

import push.PushInitializer

class MyApp : AppApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    override fun onCreate() {
        super.onCreate()

        val key = getString(R.string.app_name)
        ApiClientConfig.language = key
        // Connect, read and write timeouts all get the same value of 20.
        AppContext.setConnectTimeout(20)
        AppContext.setReadTimeout(20)
        AppContext.setWriteTimeout(20)
        AutoSize.checkAndInit(this)
        // With base-on-width off, AutoSize scales from the design height. Excluding font scale
        // keeps text size independent of the system font setting.
        AutoSizeConfig.getInstance().setBaseOnWidth(false)
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
        AutoSizeConfig.getInstance()
            .getUnitsManager()
            .setSupportDP(true)
            .setSupportSP(true)
        // The picture selector's activity is left out of adaptation and keeps the device's own
        // density.
        AutoSizeConfig.getInstance().getExternalAdaptManager()
            .addCancelAdaptOfActivity(PictureSelectorSupporterActivity::class.java)

        var googleApiAvailability = GoogleApiAvailabilityLight.getInstance()
        var resultCode =
            googleApiAvailability.isGooglePlayServicesAvailable(this@MyApp)
        // Any result other than SUCCESS skips both push initialisation and the token fetch.
        if (resultCode == com.google.android.gms.common.ConnectionResult.SUCCESS) {
            PushInitializer.initialize(this@MyApp)
            //获取token
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed fetch is dropped without retry. Here the token is only printed;
                    // MyMsgService.onNewToken is where a token is stored in AppSettings.
                    return@OnCompleteListener
                }
                val token = task.result
                println(token + " ------------googel token------------ ")
            })
        }

    }
}
