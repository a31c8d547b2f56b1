package com.app.comm.ui.activity

import com.app.base.data.db.task.UserModel

/**
 * Passes the user to onUserChanged, with this activity as the one that leaves.
 */
fun LoadingActivity.UserLoginCoroutine(userInfo: UserModel) {
    onUserChanged(userInfo, this)
}
