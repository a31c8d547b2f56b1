/*
 * STAND-IN of Firebase (a push, analytics and crash-report host that is not rebuilt here): only
 * the members the app calls. Nothing leaves the device; the app's own code runs around it.
 */
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var app: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            app ?: FirebaseApp(context.applicationContext ?: context).also { app = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = app ?: throw IllegalStateException("FirebaseApp is not initialized")
    }
}
