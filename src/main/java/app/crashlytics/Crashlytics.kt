/*
 * Extension functions return the FirebaseCrashlytics singleton and set its custom keys through a
 * CustomKeys receiver block.
 */
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

public fun Firebase.getCrashlytics(): FirebaseCrashlytics
{
    return FirebaseCrashlytics.getInstance()
}

public fun FirebaseCrashlytics.configureCrashlytics(init: CustomKeys.() -> Unit)
{
    CustomKeys(this).init()
}
