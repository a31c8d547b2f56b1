/* STAND-IN of Firebase Crashlytics: custom keys are kept on the device, nothing is sent. */
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }

    private val keys = HashMap<String, Any>()

    fun setCustomKey(key: String, value: Any) {
        keys[key] = value
    }
}
