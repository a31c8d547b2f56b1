package app.crashlytics

import app.crashlytics.FirebaseCrashlytics
import pa.d_2

public fun d_2.getCrashlytics(): FirebaseCrashlytics
{
    return FirebaseCrashlytics.getInstance()
}

/**
 * CustomKeys is the receiver, so the init block can call the setters without qualifying them.
 */
public fun FirebaseCrashlytics.configureCrashlytics(init: CustomKeys.() -> Unit)
{
    CustomKeys(this).init()
}
