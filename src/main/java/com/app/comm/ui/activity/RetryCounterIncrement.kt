/*
 * Adds one to the activity's pendingRequests on each call.
 */
package com.app.comm.ui.activity

class RetryCounterIncrement(
    private val activity: LoadingActivity
) : () -> Unit {

    override fun invoke() {
        activity.pendingRequests += 1
    }
}
