/*
 * Fetches the signed-in user's profile and stores it locally, plus a few small UI helpers.
 * syncUserInfo checks connectivity first, then posts a set of flag parameters to the profile
 * endpoint. The response string is parsed twice on an IO coroutine: first as an error envelope,
 * then as a typed success envelope. A success writes the user to the database and calls back on
 * Main. Errors go through handleErrorRequest, which closes the loading dialog, may log out, calls
 * onError and posts an event carrying the request url.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.http.RequestParams
import app.keys.AppSettings
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage
import com.app.base.R
import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.AppDatabase
import com.app.base.data.db.task.UserModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import androidx.annotation.MainThread
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.size.EventBus
import network.RequestConfig
import network.RequestExecutor.request
import ui.size.JsonParser
import ui.size.NetworkUtils

/**
 * 获取用户信息
 */
fun Context.syncUserInfo(showError: Boolean? = true, errorCode:Int? = null, success: (UserModel) -> Unit) {

    // DialogHelper.dismissLoading is used as the start callback, so any dialog showing is closed when the
    // request begins or is refused.
    val onStart: () -> Unit = { DialogHelper.dismissLoading() }

    val getUserUrl1 = ApiEndpoints.profileUrl()
    var params = RequestParams()
    params.put("invite3", true)
    params.put("analyze", true)
    params.put("sign", true)
    params.put("feedback", true)

    val urlString = getUserUrl1

    // 成功和失败的回调
    val onSuccess: (RspSuccessModel<UserModel>) -> Unit = { data ->
        if (data.data != null) handleSuccess(data, success)
    }

    // A null message shows nothing.
    val onError: (Int, String?, Throwable?) -> Unit = { code, message, _ ->
        showToast(code, message)
    }

    val method = RequestConfig.postMethodName

    // 网络不可用时不发起请求
    if (!handleStartRequest(onError, onStart)) {
        // When this returns false, handleStartRequest has already scheduled the toast, onError and
        // onStart on Main, so nothing more is needed here.
        return
    }

    // Interceptors are installed before every request made through this function, ahead of the
    // request builder.
    ApiClientConfig.installInterceptors()
    request {
        url = urlString
        val tag = ""
        if (tag != "") {
            this.tag = tag
        }
        this.method = method
        this.body = params
        this.onSuccess = { ret ->
            handleSuccessfulResponse(ret, this@request, onSuccess, onError)
        }
        this.onError = { code, msg, ex ->
            handleRequestFailure(code, msg, ex, onError)
        }
        // onFinish reuses the dismiss-loading lambda, so the dialog is closed once the request
        // completes.
        this.onFinish = onStart
    }
}



/**
 * 处理成功的请求
 */
private fun handleSuccess(
    data: RspSuccessModel<UserModel>,
    success: (UserModel) -> Unit
) {
    // The database read and write run off the main thread; a row is updated if one exists,
    // otherwise inserted, so at most one user row is written by this path.
    GlobalScope.launch(Dispatchers.IO) {
        // 保存用户信息
        if (AppDatabase.db.userDao().getUserInfo() != null) {
            AppDatabase.db.userDao().update(data.data!!)
        } else {
            AppDatabase.db.userDao().insert(data.data!!)
        }

        // success is launched only after the write above has finished inside the IO coroutine, so
        // callers see stored data.
        GlobalScope.launch(Dispatchers.Main) {
            success(data.data!!)
        }
    }

    // 保存用户ID
    val userId = AppSettings.userId
    // Runs right away, without waiting for the database coroutine. If userId is 0 and the returned
    // id is 42, it becomes 42; an existing 7 is kept.
    if (userId == null || userId == 0) {
        AppSettings.userId = data.data!!.id
    }

}

/**
 * 处理请求成功的返回结果
 */
private fun handleSuccessfulResponse(
    ret: Any,
    builder: RequestConfig,
    onSuccess: (RspSuccessModel<UserModel>) -> Unit,
    onError: (Int, String?, Throwable?) -> Unit
) {
    // A ret that is not a String throws here, before any coroutine starts.
    val str = ret as String
    val onErrorModel: (RspErrorModel) -> Unit = { model ->
        handleErrorRequest(builder, model, onError)
    }
    GlobalScope.launch(Dispatchers.IO) {
        val rspErr: RspErrorModel
        try {
            rspErr = JsonParser.gson.fromJson(str, RspErrorModel::class.java)
            // A non-zero code is routed to the error path before the typed parse is tried. If the
            // first parse throws, the error path gets code -1.
            if (rspErr.code != 0) {
                onErrorModel(rspErr)
                return@launch
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onErrorModel(RspErrorModel(e.message ?: "", -1, null))
            return@launch
        }

        try {
            // The TypeToken keeps the generic argument, so Gson builds a UserModel for data rather
            // than a map.
            val type = object : TypeToken<RspSuccessModel<UserModel>>() {}.type
            val data: RspSuccessModel<UserModel> = JsonParser.gson.fromJson(str, type)

            GlobalScope.launch(Dispatchers.Main) {
                GlobalScope.launch(Dispatchers.Main) {
                    onSuccess(data)

                    // A message is shown only when data is null, and alert takes precedence over
                    // reward.
                    if (data.alert != null && data.data == null) {
                        showMessage(AppApplication.appContext!!, 1, data.alert!!.msg)
                    } else if (data.reward != null && data.data == null) {
                        showMessage(AppApplication.appContext!!, 1, data.reward!!.msg)
                    }
                }
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                // rspErr parsed with code 0 here, so onError receives code 0 with the envelope's
                // msg.
                onErrorModel(rspErr)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }
}

/**
 * 处理服务端返回的错误
 */
private fun handleErrorRequest(builder:RequestConfig,
    model: RspErrorModel,
    onError: (Int, String?, Throwable?) -> Unit
) {
    // These codes also trigger logoutAndRestart on the first live activity, and onError still
    // runs afterwards.
    val aliases = listOf(10101, 10102, 10103, 10104)
    val isAliasExists = aliases.contains(model.code)
    GlobalScope.launch(Dispatchers.Main) {
        DialogHelper.dismissLoading()
        if (isAliasExists) {
            if (AppApplication.liveActivity.isNotEmpty()) {
                val activity = AppApplication.liveActivity[0]
                activity.logoutAndRestart()
            }
        }
        // errors are turned into an Exception through toString; without errors the throwable
        // passed on is null.
        val e = if (model.errors != null) {
            Exception(model.errors.toString())
        } else {
            null
        }

        onError(model.code, model.msg, e)

        // Posted after onError, keyed by the ApiClientConfig class, with the request url as
        // payload.
        EventBus.post(ApiClientConfig::class.java, builder.url)
    }
}

/**
 * 处理请求失败
 */
private fun handleRequestFailure(
    code: Int,
    msg: String?,
    ex: Throwable?,
    onError: ((Int, String?, Throwable?) -> Unit)?
) {
    GlobalScope.launch(Dispatchers.Main) {
        DialogHelper.dismissLoading()
        // syncUserInfo passes a non-null onError, so the fallback toast below is only reached by
        // other callers.
        if (onError != null) {
            onError(code, msg, ex)
        } else {
            val appContext1 = AppApplication.appContext
            if (appContext1 != null) {
                DialogHelper.dismissLoading()
                showMessage(appContext1, 1, appContext1.getString(R.string.network_low))
            }
        }
    }
}

/**
 * 检查网络，不可用时提示并返回 false
 */
private fun handleStartRequest(
    onError: (Int, String?, Throwable?) -> Unit,
    onStart: () -> Unit
): Boolean {
    val appContext1 = AppApplication.appContext

    // With no app context, or if the check throws (the exception is printed), this returns true
    // and the request goes ahead unchecked.
    if (appContext1 != null) {
        try {
            // 检查网络是否可用
            if (!NetworkUtils.isNetworkAvailable(appContext1)) {
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    showMessage(appContext1, 2, AppApplication.appContext!!.getString(R.string.network_low))

                    onError(-1, AppApplication.appContext!!.getString(R.string.network_low), null)
                    // onStart runs after onError, so the loading dialog closes once the caller has
                    // seen the failure.
                    onStart()
                }
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    return true
}



/**
 * 获取 FirebaseAnalytics 实例
 */
fun  Activity.getActivityAnalytics(): FirebaseAnalytics {
    // The receiver is not used; both helpers return the same Firebase.analytics instance.
    return Firebase.analytics
}

/**
 * 获取 FirebaseAnalytics 实例
 */
fun Fragment.getFragmentAnalytics(): FirebaseAnalytics {
    return Firebase.analytics
}

/**
 * 分享
 */
fun Activity.shareText(title: String, content: String) {
    val shareIntent = Intent()
    shareIntent.setAction(Intent.ACTION_SEND)
    // The title goes into EXTRA_CC, while content fills both the subject and the body text.
    shareIntent.putExtra(Intent.EXTRA_CC,title)
    shareIntent.putExtra(Intent.EXTRA_SUBJECT,content)
    shareIntent.putExtra(Intent.EXTRA_TEXT,content)
    shareIntent.setType("text/plain")
    startActivity(Intent.createChooser(shareIntent,"share"))
}

fun Activity.dismissLoading() {
    DialogHelper.dismissLoading()
}

fun String.isHttpUrl(): Boolean{
    return this.startsWith("http") || this.startsWith("https")
}

@MainThread
fun Context.showToast (code:Int, msg:String?) {
    // Shows msg with message type 1; a null msg shows nothing, as noted in syncUserInfo.
    showMessage(this, 1, msg)
}

fun formatCount(count: Int): String {
    if (count < 1000) {
        return count.toString()
    }

    // Integer division truncates and no suffix is added: 999 gives "999", 1500 gives "1", and
    // 25999 gives "25". Negative values take the first branch unchanged.
    val thousands = count / 1000
    return thousands.toString()
}
