/*
 * Wraps another request body so that every write passing through counts its bytes and reports
 * progress to a listener. Length and type come from the wrapped body. writeTo puts a counting sink
 * between the given sink and the inner body, then flushes so that buffered bytes reach the
 * delegate.
 */
package app.upload

import app.http.ProgressListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import java.io.IOException

class ProgressRequestBody(private val requestBody: RequestBody, private val listener: ProgressListener) : RequestBody()
{
    private var sink: BufferedSink? = null

    fun wrapSink(delegate: Sink): Sink
    {
        return ProgressSink(delegate)
    }

    override fun contentLength(): Long
    {
        return requestBody.contentLength()
    }

    override fun contentType(): MediaType?
    {
        return requestBody.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink)
    {
        // The sink is wrapped on each write, so a repeated writeTo (a retry or a redirect) goes to
        // its own sink and counts its bytes from zero.
        this.sink = wrapSink(sink).buffer()
        requestBody.writeTo(this.sink!!)
        this.sink!!.flush()
    }

    private inner class ProgressSink(delegate: Sink) : ForwardingSink(delegate)
    {
        var bytesWritten = 0L
        var totalBytes = 0L
        var lastNotified = 0L

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long)
        {
            super.write(source, byteCount)

            // The length is fetched on the first write, and fetched again on later writes while it
            // is zero.
            if(totalBytes == 0L) totalBytes = contentLength()

            bytesWritten += byteCount

            // Writes that add no bytes report nothing. For example, with a length of 100, writes
            // of 60 and 40 report (60, 100, false) and then (100, 100, true).
            if(lastNotified < bytesWritten)
            {
                listener.onProgress(bytesWritten, totalBytes, totalBytes == bytesWritten)
                lastNotified = bytesWritten
            }
        }
    }
}
