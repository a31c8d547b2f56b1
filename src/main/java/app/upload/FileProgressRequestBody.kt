/*
 * Streams a file as an OkHttp request body from a starting byte offset, so an upload can resume,
 * and reports cumulative progress while writing. The constructor opens the stream once, and
 * writeTo reads on from wherever that stream stands. The offset field doubles as the running count
 * of bytes sent.
 */
package app.upload

import app.http.CallbackDispatcher
import app.http.ProgressListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.Buffer
import okio.BufferedSink
import okio.Source
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

class FileProgressRequestBody(
    private val mediaType: MediaType?,
    file: File,
    private var offset: Long,
    private val listener: ProgressListener
) : RequestBody() {

    /**
     * Total file size, used as the target in every progress report.
     */
    private var length: Long = file.length()

    private var inputStream: InputStream? = null

    private val chunkSize = 10L

    var isCancelled = false

    init {
        // Skip the part of the file that was already sent
        if (offset > 0) {
            try {
                val randomAccessFile = RandomAccessFile(file, "r")
                // The FileInputStream built on this descriptor starts at the seek position, so an
                // offset of 4096 skips the first 4096 bytes.
                randomAccessFile.seek(offset)
                val fileDescriptor = randomAccessFile.fd
                inputStream = FileInputStream(fileDescriptor)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                throw e
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
        } else {
            try {
                inputStream = FileInputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                throw e
            }
        }
    }

    override fun contentLength(): Long {
        try {
            // Gives the bytes still unread. For example, a 10000-byte file resumed at 4000 gives
            // 6000.
            return inputStream!!.available().toLong()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return offset
    }

    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun writeTo(sink: BufferedSink) {
        var source: Source? = null
        try {
            source = inputStream!!.source()
            var readCount = 0L
            val mBuffer = Buffer()
            // Each pass moves at most chunkSize bytes straight into the sink's buffer, and the
            // loop ends at end of file or once isCancelled is set.
            while (source.read(sink.buffer(), chunkSize).also {
                    readCount = it
                } != -1L && !isCancelled) {
                if (readCount < 1) break

                // Progress counts the skipped bytes too, and the upload is reported done when
                // offset reaches length.
                offset += readCount

                (listener as CallbackDispatcher<*>).sendTProgress(offset, length, length == offset)
            }

            sink.flush()

        } catch (e: Exception) {
            e.printStackTrace()
            // A failed write fails the upload instead of ending it as if it were whole.
            throw e
        } finally {
            source!!.closeQuietly()
        }
    }
}
