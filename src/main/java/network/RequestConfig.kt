package network

import app.http.ResponseListener
import app.http.RequestParams

class RequestConfig {
    companion object {
        /**
         * These are mutable globals. executeRequest matches config.method against their current
         * values.
         */
        var postMethodName = "post"
        var deleteMethodName = "delete"
        var getMethodName = "get"
        var putMethodName = "put"

        /** The tag of a request made for the signed-in user: the user's id, none before login. */
        fun customerId(): String? = app.keys.AppSettings.userId?.toString()
    }

    /**
     * If this is null or matches no method name, nothing is sent.
     */
    var method: String? = null
    var url: String = ""
    var body: RequestParams? = null
    var tag: String? = null
    /**
     * When set, the callbacks below are never called.
     */
    var listener: ResponseListener<Any>? = null

    /**
     * When set, onSuccess receives this type parsed by Gson instead of the raw string.
     */
    var classType: Class<*>? = null

    // 通用回调
    var onSuccess: (Any) -> Unit = {}
    var onError: (code: Int, msg: String?, throwable: Throwable?) -> Unit = { _, _, _ -> }
    var onStart: () -> Unit = {}
    var onFinish: () -> Unit = {}

}
