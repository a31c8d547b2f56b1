package com.app.comm.ui.activity

import com.app.base.data.db.task.UserModel

/**
 * Passes the user together with this activity's pendingRequests to onUserChanged.
 */
fun LoadingActivity.UserLoginCoroutine(userInfo: UserModel) {
    onUserChanged(userInfo, pendingRequests)
}
