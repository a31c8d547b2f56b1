package com.app.base.data.db.task

import app.keys.AppSettings

fun UserModel.save() {
    AppSettings.token = "Bearer $token"
    AppSettings.userId = id
    // A null expire_timestamp throws here, after token and user id are already stored.
    AppSettings.tokenTime = expire_timestamp!!
}
