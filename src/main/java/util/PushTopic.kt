package util

import android.content.Context
import app.keys.AppSettings

/** The push topic of the signed-in user on this app: "<application>_<user id>". */
fun pushTopic(context: Context): String = AppSettings.application + "_" + AppSettings.userId
