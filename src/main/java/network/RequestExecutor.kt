package network

import app.http.AppContext
import app.http.ResponseListener
import app.http.ProgressListener
import android.app.Activity
import app.http.RequestParams
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.network.ErrorHandlerLambda
import app.network.ErrorLogger
import app.network.parseResponse
import app.util.DialogHelper
import app.util.logoutAndRestart
import com.app.base.data.RspSuccessModel
import ui.size.JsonParser

object RequestExecutor {
    /**
     * 执行请求
     */
    @Suppress("UNCHECKED_CAST")
    fun executeRequest(config: RequestConfig) {
        // 参数校验
        if (config.url.isEmpty()) {
            // An empty url returns silently. No callback runs, not even onError or onFinish.
            return
        }
        val appContext = AppContext.getInstance()
        // 构建最终使用的 ResponseListener
        val listener = config.listener ?: object : ResponseListener<String>() {
            override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                config.onError(code, msg, throwable)
            }

            override fun onStart() {
                config.onStart()
            }

            override fun onComplete() {
                config.onFinish()
            }

            override fun onSuccess(str: String) {
                if (config.classType == null) {
                    config.onSuccess(str)
                    return
                }
                // 若配置了对象类型，使用 Gson 解析
                try {
                    // A parse failure is printed and goes to onError with code -1.
                    val parsed = JsonParser.gson.fromJson(str, config.classType)
                    config.onSuccess(parsed)
                } catch (e: Exception) {
                    println("error: $str")
                    config.onError(-1, e.message, e)
                }
            }
        }

        // 根据请求方法执行请求
        when (config.method) {
            RequestConfig.getMethodName -> {
                // The unchecked cast holds at runtime because of erasure, since the default listener
                // takes String. GET sends no body.
                appContext.requestGet(config.url, config.tag, listener as ResponseListener<Any>)
            }

            RequestConfig.postMethodName -> {
                appContext.requestPost(config.url, config.body, config.tag, listener as ResponseListener<Any>)
            }

            RequestConfig.putMethodName -> {
                appContext.requestPut(config.url, config.body, config.tag, listener as ResponseListener<Any>)
            }

            RequestConfig.deleteMethodName -> {
                appContext.requestDelete(config.url, config.body, config.tag, listener as ResponseListener<Any>)
            }
        }
    }

    /**
     * Lambda 简化调用
     * 使用示例：
     * request {
     *     method = "get"
     *     url = "https://api.example.com"
     *     onSuccess = { response -> ... }
     *     onError = { code, msg, throwable -> ... }
     * }
     */
    fun request(init: RequestConfig.() -> Unit) {
        // Runs init on a fresh config and sends at once. Nothing is returned to cancel with.
        val config = RequestConfig().apply(init)
        executeRequest(config)
    }

    /**
     * 执行上传
     */
    fun executeUpload(config: UploadConfig) {
        // 参数校验
        if (config.url.isEmpty()) {
            return
        }
        val appContext = AppContext.getInstance()
        // 构建最终使用的 ProgressListener
        val listener = config.listener ?: object : ProgressListener() {
            override fun onProgress(current: Long, total: Long, done: Boolean) {
                config.onProgress(current, total, done)
            }

            override fun onError(e: Exception) {
                config.onError(e)
            }

            override fun onFailure(code: String, content: String) {
                config.onFailure(code, content)
            }

            override fun onStart() {
                config.onStart()
            }

            override fun onFinish() {
                config.onFinish()
            }

            override fun onSuccess(content: String) {
                config.onSuccess(content)
            }
        }

        // 根据上传方法执行
        when (config.method) {
            UploadConfig.downloadMethodName -> {
                // 下载逻辑
                config.call = appContext.download(config.context!!, config.url, listener)
            }

            UploadConfig.uploadMethodName -> {
                // 上传逻辑
                appContext.upload(config.url, config.fileKey, config.params, config.files!!, listener)
            }
        }
    }

    /**
     * Lambda 简化上传调用
     * 示例：
     * upload {
     *     url = "https://api.example.com/upload"
     *     files = listOf(File(...))
     *     onProgress = { current, total, done -> ... }
     *     onSuccess = { response -> ... }
     * }
     */
    fun upload(init: UploadConfig.() -> Unit) {
        val config = UploadConfig().apply(init)
        executeUpload(config)
    }
    /** The version request behind the profile screen: [path] tags the call; the signed-in token goes in the header. */
    fun execute(url: String, path: String, token: String?, params: RequestParams?, onFinish: (() -> Unit)?,
                onError: ((Int, String?, Throwable?) -> Unit)?, onSuccess: ((Any?) -> Unit)?) =
        post(url, path, params, onError, onFinish) { onSuccess?.invoke(it) }

    /** Deletes the signed-in account (user_delete). */
    fun deleteAccount(activity: Activity, onSuccess: (RspSuccessModel<Any?>) -> Unit,
                      onError: (Int, String?, Throwable?) -> Unit, onFinish: () -> Unit) =
        post(ApiEndpoints.userDeleteUrl(), null, RequestParams(), onError, onFinish, onSuccess)

    /** Logs out on the server, then drops the session and opens the login screen. */
    fun logout(activity: Activity) = post(ApiEndpoints.logoutUrl(), null, RequestParams(), null, null) {
        activity.logoutAndRestart(showTokenError = false, logout = true)
    }

    /**
     * POSTs [params] to [url] through the app's own answer handling: code 0 reaches [onSuccess] on
     * the main thread once the loading dialog is gone; any other code reaches [onError] through
     * ErrorCallback (10101-10104 log out first), and a failed call reaches [onError] or shows the
     * network message (ErrorLogger).
     */
    private fun post(url: String, tag: String?, params: RequestParams?, onError: ((Int, String?, Throwable?) -> Unit)?,
                     onFinish: (() -> Unit)?, onSuccess: (RspSuccessModel<Any?>) -> Unit) {
        ApiClientConfig.installInterceptors()
        request {
            this.url = url
            this.tag = tag
            this.method = RequestConfig.postMethodName
            this.body = params
            this.onSuccess = { body ->
                parseResponse<RspSuccessModel<Any?>>(body as String, ErrorHandlerLambda(onError, this@request)) {
                    DialogHelper.dismissLoading()
                    onSuccess(it)
                }
            }
            this.onError = ErrorLogger(onError)
            if (onFinish != null) this.onFinish = onFinish
        }
    }
}
