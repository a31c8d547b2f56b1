package app.http

/**
 * Callbacks of an upload or download: progress as bytes go through, then success with the
 * server's answer (upload) or the saved file's path (download), or a failure.
 */
abstract class ProgressListener : CallbackDispatcher<String>() {
    open fun onProgress(current: Long, total: Long, done: Boolean) {}
    open fun onError(e: Exception) {}
    open fun onFailure(code: String, content: String) {}
    open fun onStart() {}
    open fun onFinish() {}
    abstract fun onSuccess(content: String)
}
