package com.app.base.data.db.task

import app.keys.AppSettings

fun UserModel.save() {
    AppSettings.instance.setToken("Bearer $token")
    AppSettings.instance.setUserId(id)
    // A null expire_timestamp throws here, after token and user id are already stored.
    AppSettings.instance.setTokenTime(expire_timestamp!!)
}
