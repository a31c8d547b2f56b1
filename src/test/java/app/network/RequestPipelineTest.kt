/*
 * Drives the request pipeline under Robolectric: typed POSTs read from the JSON envelope, listener
 * calls, query encoding, upload bodies written more than once, server alerts, answers that are not
 * JSON, the offline path, and upload and download progress. setUp builds a fresh StandIn and
 * records a tracking entry before any request, and tearDown stops the StandIn. Callbacks arrive
 * asynchronously, so each test stores what it receives in a local variable, polls it with waitFor
 * and only then asserts.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.http.AppContext
import app.http.ProgressListener
import app.http.RequestParams
import app.http.ResponseListener
import app.share.ShareTracker
import app.upload.ProgressRequestBody
import com.app.base.data.HomeClassModel
import com.app.base.data.RspSuccessModel
import com.followers.likes.ig.R
import network.RequestExecutor
import network.UploadConfig
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.StandIn
import testing.answering
import testing.lastMessage
import testing.waitFor
import java.io.File
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class RequestPipelineTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var standIn: StandIn

    @Before
    fun setUp() {
        // A new StandIn for each test, so its requests() list starts empty, which the offline test
        // depends on.
        standIn = StandIn()
        // what the start screen records before its first request
        ShareTracker.instance.track("3", "com.bralario.like.ui.activity.LoginEmailActivity", "YOUR_APP_KEY", false)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun typedRequestParsesTheEnvelopeAndItsData() {
        var answer: RspSuccessModel<ArrayList<HomeClassModel>>? = null
        // The type argument names the whole envelope, so the nested data comes back as
        // HomeClassModel objects and the field reads below work.
        ApiEndpoints.productsUrl().sendPostRequest<RspSuccessModel<ArrayList<HomeClassModel>>>(RequestParams(), onSuccess = { answer = it })
        waitFor { answer != null }
        assertEquals(0, answer!!.code)
        assertEquals("Instagram", answer!!.data!![0].media)
        assertEquals("Instagram Followers", answer!!.data!![0].cates[0].origin)
    }

    @Test
    fun aListenerOfAGenericTypeGetsItsAnswerReadAsThatType() {
        var answer: RspSuccessModel<ArrayList<HomeClassModel>>? = null
        // The anonymous subclass fixes the generic answer type; the cast to ResponseListener<Any>
        // only satisfies requestPost, and the answer still arrives as the typed envelope.
        AppContext.getInstance().requestPost(ApiEndpoints.productsUrl(), RequestParams(), "", object : ResponseListener<RspSuccessModel<ArrayList<HomeClassModel>>>() {
            override fun onStart() {}
            override fun onSuccess(response: RspSuccessModel<ArrayList<HomeClassModel>>) { answer = response }
            override fun onFailure(statusCode: Int, responseString: String?, throwable: Throwable?) {}
        } as ResponseListener<Any>)
        waitFor { answer != null }
        assertEquals("Instagram", answer!!.data!![0].media)
    }

    @Test
    fun aQueryAndAResentUploadBodyKeepTheirWholeData() {
        // Reserved characters are percent-encoded and the space becomes '+', so "a&b=c d" stays
        // one value; the Int 1 is written as "1".
        assertEquals("?q=a%26b%3Dc+d&n=1", RequestParams().put("q", "a&b=c d").put("n", 1).toQueryString())
        val body = ProgressRequestBody("photo".toRequestBody(), object : ProgressListener() { override fun onSuccess(content: String) {} })
        // A first write uses the body up, as an ordinary send would.
        Buffer().also { body.writeTo(it) }
        // a retry or a redirect writes the body again, to a sink of its own
        assertEquals("photo", Buffer().also { body.writeTo(it) }.readUtf8())
    }

    @Test
    fun anAlertWithoutDataIsShownAndAnAnswerThatIsNotJsonReachesTheErrorCallback() {
        // The body given to answering has code 0, null data and an alert whose msg is expected as
        // the last message shown.
        val alert = answering("{\"code\":0,\"msg\":\"\",\"status\":\"ok\",\"data\":null,\"alert\":{\"icon\":\"\",\"msg\":\"Check the link\",\"type\":1}}")
        var answered = false
        ApiEndpoints.productsUrl().sendPostRequest<RspSuccessModel<Any>>(RequestParams(), onSuccess = { answered = true })
        // Both conditions must hold, so a null-data answer still reaches onSuccess and its alert
        // is still shown.
        waitFor { answered && lastMessage() == "Check the link" }
        alert.stop(0)

        // An HTML page cannot be read as JSON; the error callback is expected to receive code -1.
        val page = answering("<html>Service unavailable</html>")
        var code = 0
        ApiEndpoints.productsUrl().sendPostRequest<RspSuccessModel<Any>>(RequestParams(), onError = { c, _, _ -> code = c })
        waitFor { code == -1 }
        page.stop(0)
    }

    @Test
    fun offlineSendsNothingAndSaysSo() {
        // Clearing the active network makes the app see no connection before it sends.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        var code = 0
        var finished = false
        ApiEndpoints.productsUrl().sendPostRequest<RspSuccessModel<Any>>(RequestParams(),
            onError = { c, _, _ -> code = c }, onFinish = { finished = true })
        waitFor { finished }
        assertEquals(-1, code)
        // The toast's text is read from the message TextView inside its view.
        val shown = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text
        assertEquals(context.getString(R.string.network_low), shown)
        // StandIn recorded nothing, so the offline check comes before any send.
        assertTrue(standIn.requests().isEmpty())
    }

    @Test
    fun uploadAndDownloadReportEachReadsProgress() {
        standIn.signIn("photos@example.com")
        // 300 000 bytes in a repeating 0 to 255 pattern, large enough for several progress
        // reports.
        val file = File(context.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(300_000) { it.toByte() }) }
        val progress = Collections.synchronizedList(ArrayList<Long>())
        var answer: String? = null
        ApiClientConfig.installInterceptors()
        RequestExecutor.upload {
            url = ApiEndpoints.uploadUrl()
            // The upload method name picks the upload branch of RequestExecutor.upload.
            method = UploadConfig.uploadMethodName
            files = listOf(file)
            onProgress = { current, _, _ -> progress.add(current) }
            onSuccess = { answer = it }
        }
        waitFor { answer != null }
        assertTrue(answer!!, answer!!.contains("/files/") && answer!!.contains("photo.jpg"))
        // The counted body holds more than the file's bytes, so its last count is larger than
        // file.length().
        assertTrue(progress.size > 1 && progress.last() > file.length())

        // The answer must contain the stored file's http address, which the regex pulls out for
        // the download.
        val stored = Regex("http://[^\"]+photo.jpg").find(answer!!)!!.value
        val downloaded = Collections.synchronizedList(ArrayList<Long>())
        var path: String? = null
        RequestExecutor.upload {
            url = stored
            this.context = this@RequestPipelineTest.context
            method = UploadConfig.downloadMethodName
            onProgress = { current, _, _ -> downloaded.add(current) }
            onSuccess = { path = it }
        }
        // The wait needs both the saved path and a final count equal to the file length.
        waitFor { path != null && downloaded.lastOrNull() == file.length() }
        // each read reports its own count, so the counts rise; only the end of the stream repeats the last
        assertEquals(downloaded.sorted(), downloaded)
        // Exactly one value repeats: for counts such as 8192, 16384, …, 300000, 300000 there is
        // one fewer distinct value than reports.
        assertEquals(downloaded.size - 1, downloaded.toSet().size)
        // The saved file has the same byte length as the uploaded one.
        assertEquals(file.length(), File(path!!).length())
    }
}
