/*
 * Wraps an OkHttp response body so that every read through its source reports progress to a
 * listener via Dispatchers.Main. The wrapping source is created once in source() and then cached,
 * so bytesRead accumulates across all reads of that body.
 */
package app.http

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 支持进度响应的封装
 */

class ProgressResponseBody(private val body: ResponseBody?, private val progressListener: ProgressListener) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return body!!.contentLength()
    }

    override fun contentType(): MediaType? {
        return body!!.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = wrapSource(body!!.source()).buffer()
        }
        return bufferedSource!!
    }

    private fun wrapSource(source: Source): Source {
        return ProgressSource(source, this)
    }

    private class ProgressSource constructor(source: Source?, private val responseBody: ProgressResponseBody) : ForwardingSource(source!!) {

        var bytesRead: Long = 0

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            val read = super.read(sink, byteCount)
            // End of stream (-1) adds nothing. Example: with a length of 100, reads of 60, then
            // 40, then -1 report 60/100, 100/100 and 100/100, with done set only on the last.
            bytesRead += if (read != -1L) read else 0
            val body = responseBody.body!!
            // A body of unknown (-1) or zero length gets no progress callbacks.
            if (body.contentLength() > 0) {
                // This read's count is taken now, before later reads add to it.
                val readSoFar = bytesRead
                // 进度回调在 Dispatchers.Main 提供的上下文中执行
                GlobalScope.launch(Dispatchers.Main) {
                    responseBody.progressListener.onProgress(readSoFar, body.contentLength(), read == -1L)
                }
            }
            return read
        }

    }

}
