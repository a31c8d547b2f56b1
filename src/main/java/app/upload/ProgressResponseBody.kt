/*
 * Wraps a response body so that reading it reports cumulative progress to a listener, while length
 * and type come from the wrapped body. source() builds the counting buffered source once and
 * returns that same one on every later call, so all reads share one counter.
 */
package app.upload

import app.http.ProgressListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.io.IOException

class ProgressResponseBody(private val responseBody: ResponseBody, private val listener: ProgressListener) : ResponseBody()
{
    private var bufferedSource: BufferedSource? = null

    private fun wrapSource(source: Source): Source
    {
        return ProgressSource(source)
    }

    override fun contentLength(): Long
    {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType?
    {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource
    {
        if (bufferedSource == null) bufferedSource = wrapSource(responseBody.source()).buffer()
        return bufferedSource!!
    }

    private inner class ProgressSource(delegate: Source) : ForwardingSource(delegate)
    {
        var bytesRead = 0L

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long
        {
            val read = super.read(sink, byteCount)
            // End of stream (-1) adds nothing to the count. Every read still calls the listener,
            // and that final read passes done as true.
            bytesRead += if (read != -1L) read else 0L
            listener.onProgress(bytesRead, responseBody.contentLength(), read == -1L)
            return read
        }
    }
}
