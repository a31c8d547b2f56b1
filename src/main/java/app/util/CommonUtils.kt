/*
 * Collects app-wide helpers for Android UI code: one shared toast slot, coroutine launchers bound
 * to activity, fragment and view-model scopes, date, number and duration formatters, Glide image
 * loading, clipboard access, click debouncing and view styling. Two top-level variables hold
 * shared state: messageToast lets each showMessage call dismiss the previous toast, and deviceId
 * caches the id that resolveDeviceId works out, so later calls skip storage and preferences.
 * logoutAndRestart ties several of these together: it clears user data, opens the login screen,
 * finishes the other live activities and then reports the token error through showMessage.
 */
package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.data.db.task.AppDatabase
import com.app.base.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import divider.MessageToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.PreferencesStore
import network.StringUtils
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.UUID
import app.activity.AppApplication
import app.keys.AppSettings
import app.http.AppContext
import app.http.RequestParams
import ui.size.AppUtils
import ui.size.FileUtils
import ui.size.JsonParser
import ui.size.SizeUtils

/**
 * Process-wide cache of the device id; resolveDeviceId fills it and returns it directly once it is
 * non-empty.
 */
var deviceId = ""

/**
 * The toast shown most recently, kept so the next showMessage can dismiss it before replacing it.
 */
var messageToast: MessageToast? = null

// Type 2 keeps the currently shown dialog instead of dismissing it first
fun showMessage(context: Context, type:Int? = 0, content: String?) {
    if(content.isNullOrEmpty()) return
    // Posted to the main thread, so this may be called from any thread. Null or empty messages
    // show nothing.
    GlobalScope.launch(Dispatchers.Main) {
        // A null type also takes this branch, so only an explicit 2 leaves the old toast on
        // screen.
        if(type != 2){
            messageToast?.dismiss()
        }
        // Type 0 uses styleable_layout2; any other value, null included, uses styleable_layout1.
        messageToast = MessageToast.Builder(context)
            .layout(if(type==0) R.layout.styleable_layout2 else R.layout.styleable_layout1)
            .radius(10F)
            .gravity(Gravity.CENTER)
            .text(content)
            .build()
        messageToast?.show()
    }
}


fun AppCompatActivity.launchInActivityDefault(block: suspend CoroutineScope.() -> Unit) {
    // Default dispatcher for CPU-bound work; the job is cancelled when the activity's lifecycle is
    // destroyed.
    lifecycleScope.launch(Dispatchers.Default, block = block)
}

fun AppCompatActivity.launchInActivityMain(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch(Dispatchers.Main, block = block)
}

/**
 * The only launcher here that returns its Job, so the caller can cancel this work early.
 */
fun Fragment.launchInFragmentDefault(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch(Dispatchers.Default, block = block)
}

fun Fragment.launchInFragmentMain(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch(Dispatchers.Main, block = block)
}

fun ViewModel.launchInViewModelDefault(block: suspend CoroutineScope.() -> Unit) {
    // Work is cancelled when the ViewModel is cleared.
    viewModelScope.launch(Dispatchers.Default, block = block)
}

fun ViewModel.launchInViewModelMain(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch(Dispatchers.Main, block = block)
}


fun tintDrawable(drawable: Drawable, @ColorInt color: Int): Drawable {
    // Callers must use the returned drawable, because the tint is set on the wrapper returned by
    // wrap.
    val wrapDrawable: Drawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(wrapDrawable, color)
    return wrapDrawable
}

fun Double.formatDecimal(): String {
    // Always two decimals, at least one integer digit and no grouping: 3.14159 gives "3.14" and
    // 0.5 gives "0.50".
    val d = DecimalFormat("#####0.00")
    return d.format(this)
}

@SuppressLint("SimpleDateFormat")
fun Long.formatDate(): String {
    // The Long is read as epoch milliseconds and formatted in the default time zone.
    val d = SimpleDateFormat("yyyy/MM/dd")
    return d.format(this)
}

@SuppressLint("SimpleDateFormat")
fun Long.formatMonthDayTime(): String {
    val d = SimpleDateFormat("MM/dd HH:mm")
    return d.format(this)
}

@SuppressLint("SimpleDateFormat")
fun formatDuration(duration: Long): String {
    var someTime = duration
    // Worked example: 90061 seconds gives 25 hours, one whole day is removed, and the remainder
    // 3661 formats as "01:01:01".
    val hours = someTime / 60 / 60
    // Drop whole days
    someTime -= hours / 24 * 60 * 60 * 24
    val hour = someTime / 60 / 60
    someTime -= hour * 60 * 60
    val minute = someTime / 60
    val second = someTime - 60 * minute
    val d1 = DecimalFormat("00")
    val d2 = DecimalFormat("00")
    val d3 = DecimalFormat("00")
    return String.format("%s:%s:%s", d1.format(hour), d2.format(minute), d3.format(second))
}

@SuppressLint("SimpleDateFormat")
fun Long.formatDateHourMinute(): String {
    val d = SimpleDateFormat("yyyy/MM/dd/HH:mm")
    return d.format(this)
}

@SuppressLint("SimpleDateFormat")
fun formatMonthNameDateTime(someDate: Long): String {
    val months = arrayListOf(
        "Jan",
        "Feb",
        "Mar",
        "Apr",
        "May",
        "Jun",
        "Jul",
        "Aug",
        "Sept",
        "Oct",
        "Nov",
        "Dec"
    )
    // The first two characters are always the zero-padded month, which the next lines swap for a
    // short month name. For example, "03" becomes index 2, "Mar", and the rest of the string is
    // kept unchanged.
    val dt = SimpleDateFormat("MM dd,yyyy | HH:mm").format(someDate)
    val month = dt.substring(0, 2).toInt()
    val res = months[month - 1] + dt.substring(2, dt.length)
    return res
}

@SuppressLint("SimpleDateFormat")
fun Long.formatDateDash(): String {
    val d = SimpleDateFormat("yyyy-MM-dd")
    return d.format(this)
}

@SuppressLint("SimpleDateFormat")
fun formatMonthNameDay(someDate: Long): String {
    val months = arrayListOf(
        "Jan",
        "Feb",
        "Mar",
        "Apr",
        "May",
        "Jun",
        "Jul",
        "Aug",
        "Sept",
        "Oct",
        "Nov",
        "Dec"
    )
    val dt = SimpleDateFormat("MM").format(someDate)
    val month = dt.substring(0, 2).toInt()
    // For example, a month of "12" gives months[11], "Dec", followed by a space and the two-digit
    // day.
    val res = months[month - 1] + " " + SimpleDateFormat("dd").format(someDate)
    return res
}

fun RequestParams.copyWithHeader(): RequestParams {
    // The result has one entry: the whole existing params map serialised to JSON under
    // AppContext.key.
    return RequestParams()
        .put(AppContext.key, JsonParser.toJson(params))
}

@SuppressLint("SimpleDateFormat")
fun String.parseDateTime(): Long {
    // Parsed in the default time zone; text that does not match the pattern throws ParseException.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this)!!.time
}

// Kept in a file on shared storage where the legacy storage permissions apply, otherwise in preferences
fun Context.resolveDeviceId(): String {
    // A local copy of the cached id: inside a Context, deviceId would be Context.getDeviceId().
    var deviceId = app.util.deviceId
    if (StringUtils.isEmpty(deviceId)) {
        // The file route is taken only on API 28 or lower, and only when either storage permission
        // is granted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            val fileDir: String = FileUtils.getDir(this)
            val file = File("$fileDir/device")
            // A missing or empty file gets a fresh random UUID, which is written back so later
            // runs read the same id.
            if (file.exists() && FileUtils.read(file) != "") {
                deviceId = FileUtils.read(file)
            } else {
                deviceId = UUID.randomUUID().toString()
                file.createNewFile()
                FileUtils.write(file, deviceId)
            }
        } else {
            // The preference key "UUID" is checked first; ANDROID_ID is read only when nothing is
            // stored there, and it is then saved under that key.
            val id = PreferencesStore.getInstance()?.get("UUID", "")
            if (!StringUtils.isEmpty(id)) {
                deviceId = id!!
            } else {
                deviceId = Settings.Secure.getString(
                    this.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                PreferencesStore.getInstance()?.put("UUID", deviceId)
            }
        }
    }
    // Caching the result here makes later calls in this process return at the first check.
    return deviceId.also { app.util.deviceId = it }
}

@SuppressLint("SimpleDateFormat")
fun String.parseDate(): Long {
    return SimpleDateFormat("yyyy-MM-dd").parse(this)!!.time
}

fun String.copyToClipboard(context: Context) {
    val clipboard = context.getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.text = this
}

fun Context.tryCopyToClipboard(copyStr: String): Boolean {
    // Any exception from the clipboard service is swallowed and reported as false.
    var res = false
    try {
        val clipboard =
            this.getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", copyStr)
        clipboard.setPrimaryClip(clip)
        res = true
    } catch (ignored: Exception) {
    }
    return res
}

fun dpToPx(dp: Float): Int {
    // Needs AppApplication.appContext to be set, because the !! throws otherwise.
    return SizeUtils.dpToPxRounded(AppApplication.appContext!!, dp)
}

fun Context.logoutAndRestart(showTokenError: Boolean? = true, logout: Boolean? = false) {
    // Runs on the main thread because it starts an activity and finishes the live ones.
    GlobalScope.launch(Dispatchers.Main) {
        AppContext.getInstance().clearUserData()
        try {
            if (AppSettings.loginActivity != "") {
                val upanel = Intent()
                    .setClassName(this@logoutAndRestart, AppSettings.loginActivity)
                // NEW_TASK is needed because the receiver may be a non-activity Context.
                upanel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (logout == true) upanel.putExtra("logout", true)
                startActivity(upanel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        for (activity in AppApplication.liveActivity) {
            // Activities whose class name contains "LoginActivity" are spared, so the login screen
            // started above stays open.
            if (!activity.javaClass.name.contains("LoginActivity")) {
                activity.finish()
            }
        }

        if (showTokenError == true) {
            // Type 2 keeps any toast already showing and uses styleable_layout1.
            showMessage(this@logoutAndRestart, 2, getString(R.string.token_error))
        }
    }
}

fun loadImage(
    url: String?,
    image: ImageView,
    onFailed: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null
) {
    try {
        Glide
            .with(image)
            .load(if (StringUtils.isEmpty(url)) "" else url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onFailed?.invoke()
                    // Returning false lets Glide go on with its default handling of the target, so
                    // the callbacks only observe the result.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess?.invoke()
                    return false
                }
            })
            .into(image)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun loadImageWithOptions(
    url: String?,
    image: ImageView,
    requestOptions: RequestOptions
) {
    try {
        Glide
            .with(image)
            .load(if (StringUtils.isEmpty(url)) "" else url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(requestOptions)
            .into(image)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The default threshold of 2 counts items from the end of the adapter.
 */
fun RecyclerView.addLoadMoreListener(threshold:Int? = 2, refresh: () -> Unit) {
    if (layoutManager == null) {
        // The listener casts to LinearLayoutManager or GridLayoutManager, so a LinearLayoutManager
        // is installed when none is set.
        layoutManager = LinearLayoutManager(context)
    }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        var firstVisible: Int = 0
        var lastVisible: Int = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            firstVisible = if (recyclerView.layoutManager is GridLayoutManager) {
                (recyclerView.layoutManager as GridLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
            } else {
                (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
            }

            lastVisible = if (recyclerView.layoutManager is GridLayoutManager) {
                (recyclerView.layoutManager as GridLayoutManager)
                    .findLastCompletelyVisibleItemPosition()
            } else {
                (recyclerView.layoutManager as LinearLayoutManager)
                    .findLastCompletelyVisibleItemPosition()
            }
            // With 20 items and threshold 2, refresh fires once position 18 or later is fully
            // visible. Lists under 5 items never trigger it. The check runs on every onScrolled
            // call, so refresh can fire repeatedly while the condition holds.
            if (lastVisible >= adapter!!.itemCount - threshold!! && adapter!!.itemCount >= 5)
                refresh()
        }
    })
}

fun formatThousands(value: String): String {
    if (value.isEmpty()) return ""
    var formatted = ""
    // NumberFormat.parse reads a leading number in the default locale; text with no leading number
    // throws ParseException and leaves the result empty.
    val nf = NumberFormat.getInstance()
    try {

        // Rounds to whole numbers with grouping, so "1234567" becomes "1,234,567"; separators
        // follow the default locale.
        val d = DecimalFormat("#,###")
        formatted = d.format(nf.parse(value))
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return formatted
}

fun String.formatAmount(): String {
    if (this.isEmpty()) return ""
    var formatted = ""
    val nf = NumberFormat.getInstance()
    try {
        // Forces two decimals with grouping, so "1234.5" becomes "1,234.50".
        val d = DecimalFormat("#,##0.00")
        formatted = d.format(nf.parse(this))
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return formatted
}

fun String.formatCompactCount(): String {
    // The branch is chosen by string length, not value: "12345" has 5 characters and is divided by
    // 1000 for "K", while "250000" has 6 characters and is divided by 1,000,000 for "M". Both of
    // these branches call toInt(), so they expect a plain integer string.
    return if (this.length in 4..5) {
        AppUtils.formatCount(this.toInt(),1000.0)  + "K"
    } else if (this.length > 5) {
        AppUtils.formatCount(this.toInt(),1000000.0)  + "M"
    } else if (this.isEmpty()) {
        ""
    } else {
        // Strings of 1 to 3 characters fall through to plain formatting, so "999" stays "999".
        var formatted = ""
        val nf = NumberFormat.getInstance()
        try {

            val d = DecimalFormat("#,###")
            formatted = d.format(nf.parse(this))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        formatted
    }
}

// Ignores clicks that follow the previous one within 500 ms
fun View.setOnDebouncedClickListener(onClickListener: View.OnClickListener) {
    // The first click always passes, because the gap from 0 to the current time is far above 500
    // ms.
    var time = 0L
    this.setOnClickListener { view ->
        if (System.currentTimeMillis() - time >= 500) {
            time = System.currentTimeMillis()
            onClickListener.onClick(this@setOnDebouncedClickListener)
        } else {
            // Rejected clicks also reset the timer. Taps at 0, 300 and 700 ms run the listener
            // only once, since each gap is measured from the previous tap.
            time = System.currentTimeMillis()
        }
    }
}

fun View.setOnDebouncedClick(onClickListener: (v: View) -> Unit) {
    var time = 0L
    this.setOnClickListener { view ->
        if (System.currentTimeMillis() - time >= 500) {
            time = System.currentTimeMillis()
            onClickListener.invoke(this@setOnDebouncedClick)
        } else {
            time = System.currentTimeMillis()
        }
    }
}

fun TextView.tintCompoundDrawables(@ColorInt color: Int) {
    // Each drawable is tinted in its own slot; empty slots stay empty.
    val wrapDrawables = compoundDrawables.map { drawable -> drawable?.let { tintDrawable(it, color) } }
    // The four slots are start, top, end and bottom, in that order.
    setCompoundDrawables(wrapDrawables[0], wrapDrawables[1], wrapDrawables[2], wrapDrawables[3])
}

fun View.setRoundedBackground(@ColorInt strokeColor: Int,
                              @ColorInt fillColor: Int) {
    val shape = GradientDrawable()
    // The corner radius uses the float dp conversion from SizeUtils, while the 0.5 dp stroke width
    // goes through dpToPx and is rounded to whole pixels.
    shape.cornerRadius = SizeUtils.dpToPx(context, 3F)
    shape.setStroke(dpToPx(0.5F), strokeColor)
    shape.setColor(fillColor)
    // Replaces any existing background drawable of the view.
    this.background = shape
}
