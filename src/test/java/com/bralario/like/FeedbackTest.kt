/*
 * Robolectric tests of the feedback screens reached from the profile: writing feedback with
 * photos, replying in a thread, and paging the thread list. openProfile signs in, optionally
 * creates threads on the server, launches the app past the guide and walks from the account tab to
 * ProfileActivity, where each test continues. pickPhotos feeds photos through the picker's shared
 * config instead of its UI. Server state is checked through standIn, either by its recorded
 * requests or by calling its endpoints with the saved token.
 */
package com.bralario.like

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.discount.AccountFragment
import app.ui.binding.DialogImagePickerBinding
import app.ui.binding.ReplyListItemBinding
import com.bralario.like.ui.activity.FqaServiceActivity
import com.bralario.like.ui.activity.ProfileActivity
import com.bralario.like.ui.activity.feedback.FeedbackActivity
import com.bralario.like.ui.activity.feedback.FeedbackDetailActivity
import com.bralario.like.ui.activity.feedback.FeedbackListActivity
import com.followers.likes.ig.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import network.PreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.StandIn
import testing.answering
import testing.lastMessage
import testing.launchApp
import testing.nextIntent
import testing.nextScreen
import testing.pause
import testing.tap
import testing.uncaught
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val standIn = StandIn()
    /**
     * Set by openProfile, and later server calls in a test reuse it, so openProfile must run
     * first.
     */
    private lateinit var token: String

    @After
    fun stop() = standIn.stop()

    private fun openProfile(threads: Int = 0): ProfileActivity {
        token = standIn.signIn("fb@example.com").token!!
        // Threads are numbered from 1, so with two threads the texts are "question 1" and
        // "question 2".
        repeat(threads) { standIn.call(token, "feedback_create", "desc" to "question ${it + 1}") }
        PreferencesStore.instance.put("is_first1", true)
        launchApp()
        val main = nextScreen() as MainActivity
        tap(main.binding.container.getChildAt(3))
        waitFor { main.fragments[4].view != null }
        tap((main.fragments[4] as AccountFragment).binding!!.managerAccount)
        return nextScreen() as ProfileActivity
    }

    private fun RecyclerView.row(position: Int): View {
        // Looks the row up through the layout manager and waits until it exists and is laid out at
        // that position.
        waitFor { adapter != null && adapter!!.itemCount > position && layoutManager!!.findViewByPosition(position) != null }
        return layoutManager!!.findViewByPosition(position)!!
    }

    /** What the picture picker does once photos are chosen: the app's compress engine, then its result listener. */
    private fun pickPhotos(context: Context, count: Int) {
        // Writes count small 8x8 PNGs into the cache directory, for example photo1.png and
        // photo2.png for count 2, so the compress engine has real files to read.
        val files = (1..count).map { i ->
            File(context.cacheDir, "photo$i.png").apply {
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // The engine and listener come from the picker's shared selector config, which the app
        // filled when it opened the picker, so this must run after the picker intent.
        val config = SelectorProviders.getInstance().selectorConfig
        val compressed = HashMap<String, String?>()
        // The callback gets the source URI as a string and the compressed path, which may be null;
        // results are keyed by source.
        config.compressFileEngine.onStartCompress(context, ArrayList(files.map { Uri.fromFile(it) })) { source, result ->
            compressed[source] = result
        }
        // The engine may answer later, so wait for one result per photo before building the media
        // list.
        waitFor { compressed.size == count }
        val media = files.map { file ->
            LocalMedia.generateLocalMedia(file.absolutePath, "image/png").apply {
                // Only a photo with a non-null compressed path is marked compressed; the others
                // keep just their original path.
                compressed[Uri.fromFile(file).toString()]?.let { compressPath = it; isCompressed = true }
            }
        }
        config.onResultCallListener.onResult(ArrayList(media))
    }

    @Test
    fun feedbackWithTwoPhotosReachesTheServerWithBothFiles() {
        tap(openProfile().binding!!.tips)
        val screen = nextScreen() as FeedbackActivity
        tap(screen.binding.ok)
        // Sending with no text puts the content_null error on the field.
        assertEquals(screen.getString(R.string.content_null), screen.binding.contentEditText.error)
        val photos = screen.binding.photosRecyclerView
        // Row 0 is the add-photo slot; tapping it starts the picker, whose intent nextIntent
        // consumes.
        tap(photos.row(0))
        nextIntent()
        pickPhotos(screen, 2)
        // Two picked photos plus the add slot give three rows.
        waitFor { photos.adapter!!.itemCount == 3 }
        screen.binding.contentEditText.setText("My order has not started")
        tap(screen.binding.ok)
        waitFor { standIn.requests().any { it.startsWith("POST feedback_create") } }
        // The thread is read back from the server with the user's token rather than from the
        // screen.
        val sent = standIn.call(token, "feedback_list", "page" to "1")
        // Uploaded files appear as /files/u<digits>_<digits>_photo, so exactly two matches mean
        // both photos reached the server.
        assertEquals(2, Regex("/files/u\\d+_\\d+_photo").findAll(sent).count())
        assertTrue(sent.contains("My order has not started"))
    }

    @Test
    fun contactOpensTheNewestThreadWhereAReplyAppears() {
        // Two threads exist, so the newest has id 2.
        val profile = openProfile(threads = 2)
        tap(profile.binding!!.qa)
        val faq = nextScreen() as FqaServiceActivity
        tap(faq.binding.feedBack)
        val detail = nextScreen() as FeedbackDetailActivity
        // Contact opens the newest thread, checked through the id extra, where -1 would mean none
        // was passed.
        assertEquals(2, detail.intent.getIntExtra("id", -1))
        val binding = app.ui.binding.FeedbackDetailBinding.bind(detail.getContentView())
        // The reply button gets its listener only after the thread loads, so wait before tapping
        // it.
        waitFor { binding.reply.hasOnClickListeners() }
        tap(binding.reply)
        // The reply sheet is found through its send button's parent in the latest dialog.
        val sheet = DialogImagePickerBinding.bind(ShadowDialog.getLatestDialog().findViewById<View>(R.id.send).parent as View)
        sheet.content.setText("Any news?")
        tap(sheet.send)
        // Two rows: the thread's own question, then the reply just sent.
        waitFor { binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals("question 2", ReplyListItemBinding.bind(binding.recyclerView.row(0)).containerText.text.toString())
        assertEquals("Any news?", ReplyListItemBinding.bind(binding.recyclerView.row(1)).containerText.text.toString())
        // an answer with an alert and no data shows the alert and leaves the thread as it was
        val alert = answering("{\"code\":0,\"status\":\"ok\",\"data\":null,\"alert\":{\"icon\":\"\",\"msg\":\"We are on it\",\"type\":1}}")
        // uncaught runs the block and returns the throwables it caught; an empty list means the
        // null data crashed nothing.
        assertEquals(emptyList<Throwable>(), uncaught {
            tap(binding.reply)
            val again = DialogImagePickerBinding.bind(ShadowDialog.getLatestDialog().findViewById<View>(R.id.send).parent as View)
            again.content.setText("Hello?")
            tap(again.send)
            waitFor { lastMessage() == "We are on it" }
            pause(1000)
        })
        alert.stop(0)
        // The thread still has two rows, so the alert-only answer added nothing.
        assertEquals(2, binding.recyclerView.adapter?.itemCount)
    }

    @Test
    fun theFeedbackListPagesOnScrolling() {
        // Twelve threads need two pages of the list.
        tap(openProfile(threads = 12).binding!!.tips)
        val screen = nextScreen() as FeedbackActivity
        tap(screen.historyView())
        val list = (nextScreen() as FeedbackListActivity).binding!!.rv
        list.row(0)
        // The first page holds 10 threads; scrolling past row 9 loads the other 2, giving 12.
        assertEquals(10, list.adapter!!.itemCount)
        list.scrollToPosition(9)
        list.row(9)
        list.scrollBy(0, 50)
        waitFor { list.adapter!!.itemCount == 12 }
    }
}
