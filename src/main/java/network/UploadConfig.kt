package network

import android.content.Context
import app.http.ProgressListener
import app.http.RequestParams
import java.io.File

/** An upload or a download for upload {} : method picks which, and nothing is sent without it. */
class UploadConfig {
    companion object {
        var downloadMethodName = "down"
        var uploadMethodName = "upload"
    }

    var method: String? = null
    var url: String = ""
    var context: Context? = null
    var fileKey: String? = null
    var params: RequestParams? = null
    var files: List<File>? = null

    /**
     * When set, the callbacks below are never called.
     */
    var listener: ProgressListener? = null

    /** The running download, to cancel it. */
    var call: Any? = null

    var onProgress: (current: Long, total: Long, done: Boolean) -> Unit = { _, _, _ -> }
    var onError: (e: Exception) -> Unit = {}
    var onFailure: (code: String, content: String) -> Unit = { _, _ -> }
    var onStart: () -> Unit = {}
    var onFinish: () -> Unit = {}
    var onSuccess: (content: String) -> Unit = {}
}
