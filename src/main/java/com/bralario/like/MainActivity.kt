/*
 * Builds the app's main screen and the helpers for its version-update check. MainActivity pages
 * five fragments in a ViewPager2 driven by a row of tab views and a separate coupon button. At
 * startup it may show one timed banner dialog, then requests version info; the result can raise a
 * new-user dialog and an update dialog. The top-level callback classes and suspend functions form
 * a separate path: a raw string body is parsed on the IO dispatcher and then sent to success or
 * error handling on the main dispatcher. Loading indicators from DialogHelper are dismissed along
 * each of these paths.
 */
package com.bralario.like

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.network.ApiClientConfig
import app.activity.AppApplication
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel
import com.google.gson.reflect.TypeToken
import app.ui.binding.DialogUpdateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestConfig
import network.StringUtils
import ui.size.AppVersion
import ui.size.EventBus
import ui.size.JsonParser
import app.util.DialogHelper
import app.util.logoutAndRestart
import app.util.showMessage
import android.graphics.Paint
import android.graphics.Typeface
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.network.ApiEndpoints
import network.post
import ui.base.AutoSizeBaseFragment
import com.app.base.data.db.task.AppDatabase
import com.app.comm.R as CommR
import com.app.comm.ui.base.BaseActivity
import com.bralario.like.ui.fragment.BuyStoreFragment
import com.followers.likes.ig.R as AppR
import com.google.firebase.messaging.FirebaseMessaging
import app.keys.AppSettings
import app.ui.binding.DialogAdBinding
import app.ui.binding.MainActivityBinding
import app.ui.binding.NewActivityDialogBinding
import event.MessageBus
import app.discount.AccountFragment
import app.discount.DiscountFragment
import app.discount.HomeFragment
import app.discount.InvitationFragment
import app.helper.handleBannerClick
import app.http.RequestParams
import androidx.core.view.get
import network.PreferencesStore
import network.launchRequest
import ui.size.NetworkUtils
import user.cancelUserRequests
import app.share.syncUserInfo
import app.util.launchInActivityDefault
import app.util.launchInActivityMain
import app.util.loadImage
import util.pushTopic
import app.util.setOnDebouncedClick
import app.account.PaymentViewModel

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so fetchUpdateSuspend can ask Gson
 * for RspSuccessModel<UpdateAppModel> rather than a raw model.
 */
class UpdateResponseType : TypeToken<RspSuccessModel<UpdateAppModel>>()

/**
 * Shows the update dialog only when the server's new_version.version is greater than the installed
 * version code: 12 against 11 builds it, 11 against 11 does nothing. response.data must not be
 * null, or the first line throws. When fc_message is empty, the layout's own description text
 * stays.
 */
class UpdateDialogHandler(
  private val activity: Activity,
  private val mainActivity: MainActivity
) : Function1<RspSuccessModel<UpdateAppModel>, Unit> {
  override fun invoke(response: RspSuccessModel<UpdateAppModel>) {
    val data = response.data!!
    val newVersion = data.new_version
    if (newVersion != null && newVersion.version > AppVersion.versionCode(activity)) {
      val binding = DialogUpdateBinding.inflate(LayoutInflater.from(activity))
      val view = binding.root
      val dialog = DialogHelper.createDialog(activity, view)
      if (!StringUtils.isEmpty(data.new_version!!.fc_message)) {
        binding.desc.text = data.new_version!!.fc_message
      }
      binding.ok.setOnClickListener { _ ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://store-page.example/?store_name=catappult&app_id=YOUR_APP_ID"))
        mainActivity.startActivity(intent)
        dialog.cancel()
      }
      binding.close.setOnClickListener { _ ->
        dialog.cancel()
      }
    }
  }
}

/**
 * Gives the activity's own ViewModelStore to whoever calls it.
 */
class ViewModelStoreGetter(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}

/**
 * Uses the provider's extras when the provider exists and returns non-null; otherwise falls back
 * to the activity's default creation extras.
 */
class CreationExtrasGetter(
  private val provider: Function0<CreationExtras?>?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    provider?.invoke()?.let { return it }
    return activity.defaultViewModelCreationExtras
  }
}

/**
 * Only dismisses the shared loading indicator.
 */
object ClearCacheAction : Function0<Unit> {
  override fun invoke() {
    DialogHelper.dismissLoading()
  }
}

/**
 * The body must be a String, or the cast throws. Error results are wrapped in ErrorCallback so
 * they return to the main dispatcher together with the caller's callback and config.
 */
class ResponseLambda(
  private val callback: Function3<Int, String?, Exception?, Unit>?,
  private val config: RequestConfig,
  private val onSuccess: Function1<RspSuccessModel<UpdateAppModel>, Unit>?
) : Function1<Any, Unit> {
  override fun invoke(responseBody: Any) {
    val s = responseBody as String
    val errorCallback = ErrorCallback(callback, config)
    // The body is parsed off the main thread
    GlobalScope.launch(Dispatchers.IO) {
      fetchUpdateSuspend(s, errorCallback, onSuccess)
    }
  }
}

/**
 * Moves error handling to the main dispatcher, because errorHandlingSuspend dismisses dialogs and
 * may restart an activity.
 */
class ErrorCallback(
  private val callback: Function3<Int, String?, Exception?, Unit>?,
  private val config: RequestConfig
) : Function1<RspErrorModel, Unit> {
  override fun invoke(error: RspErrorModel) {
    GlobalScope.launch(Dispatchers.Main) {
      errorHandlingSuspend(error, callback, config)
    }
  }
}

/**
 * The callback always runs first. A toast follows only when data is null: the alert message wins
 * over the reward message if both are present.
 */
suspend fun CoroutineScope.rewardToastSuspend(callback: Function1<RspSuccessModel<UpdateAppModel>, Unit>?, response: RspSuccessModel<UpdateAppModel>) {
  callback?.invoke(response)
  if (response.alert != null && response.data == null) {
    showMessage(AppApplication.appContext!!, 1, response.alert!!.msg)
  } else if (response.reward != null && response.data == null) {
    showMessage(AppApplication.appContext!!, 1, response.reward!!.msg)
  }
}

/**
 * Starts a new main-dispatcher coroutine in GlobalScope, so it is not cancelled along with the
 * caller's scope.
 */
suspend fun CoroutineScope.successDispatchSuspend(response: RspSuccessModel<UpdateAppModel>, callback: Function1<RspSuccessModel<UpdateAppModel>, Unit>?) {
  GlobalScope.launch(Dispatchers.Main) {
    rewardToastSuspend(callback, response)
  }
}

/**
 * Parses in two stages. The body is read first as RspErrorModel to get its code, and a non-zero
 * code ends there with onError. If the typed parse then fails, onError gets that first-stage model
 * with code 0. Any exception in the first stage becomes an error with code -1 and the exception
 * message, or "" when it has none.
 */
suspend fun CoroutineScope.fetchUpdateSuspend(s: String?, onError: Function1<RspErrorModel, Unit>?, onSuccess: Function1<RspSuccessModel<UpdateAppModel>, Unit>?) {
  try {
    val error = JsonParser.gson.fromJson(s, RspErrorModel::class.java)
    // A non-zero code means the body is an error response
    if (error.code != 0) {
      onError?.invoke(error)
      return
    }
    try {
      val type = UpdateResponseType().type
      @Suppress("UNCHECKED_CAST") val response = JsonParser.gson.fromJson<Any>(s, type) as RspSuccessModel<UpdateAppModel>
      GlobalScope.launch(Dispatchers.Main) {
        successDispatchSuspend(response, onSuccess)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      onError?.invoke(error)
    }
  } catch (e1: Exception) {
    e1.printStackTrace()
    onError?.invoke(RspErrorModel(e1.message ?: "", -1, null))
  }
}

/**
 * Dismisses loading, sends the user through logout for the listed codes if any activity is live,
 * then reports to the callback. The request URL is posted on EventBus after the callback.
 */
suspend fun CoroutineScope.errorHandlingSuspend(
  model: RspErrorModel,
  callback: Function3<Int, String?, Exception?, Unit>?,
  config: RequestConfig
) {
  DialogHelper.dismissLoading()
  // These codes send the user through logoutAndRestart
  if (arrayOf(10101, 10102, 10103, 10104).contains(model.code)) {
    if (AppApplication.liveActivity.isNotEmpty()) {
      AppApplication.liveActivity[0].logoutAndRestart()
    }
  }
  var exception: Exception? = null
  if (model.errors != null) {
    // The errors field becomes the message of an Exception, so callers receive it through the
    // third callback argument; without errors that argument is null.
    exception = Exception(model.errors.toString())
  }
  callback?.invoke(model.code, model.msg, exception)
  EventBus.post(ApiClientConfig::class.java, config.url)
}

/**
 * Reports a network failure to the user and to the callback with code -1 and the same text, then
 * runs onDone last.
 */
suspend fun CoroutineScope.networkErrorSuspend(context: Context, callback: Function3<Int, String?, Exception?, Unit>?, onDone: Function0<Unit>?) {
  DialogHelper.dismissLoading()
  showMessage(context, 2, AppApplication.appContext!!.getString(com.app.base.R.string.network_low))
  callback?.invoke(-1, AppApplication.appContext!!.getString(com.app.base.R.string.network_low), null)
  onDone?.invoke()
}


/**
 * The main screen: tab and coupon clicks switch pages, MessageBus events react to network failures
 * and tab requests, and the lifecycle methods keep AppApplication.isStop in step.
 */
class MainActivity : BaseActivity() {

    /**
     * Binds lazily to mContentView, so the content view must exist before the first access;
     * setupContent is the earliest user here.
     */
    val binding: MainActivityBinding by lazy {
        MainActivityBinding.bind(mContentView)
    }

    /**
     * Each fragment instance is created once per activity, and the adapter hands back these same
     * objects. Page indices 0–4 follow this order.
     */
    val fragments: ArrayList<AutoSizeBaseFragment> = arrayListOf(
        HomeFragment(),
        BuyStoreFragment(),
        InvitationFragment(),
        DiscountFragment(),
        AccountFragment()
    )

    val viewModel: PaymentViewModel by viewModels()
    /**
     * Set when the banner dialog appears; checkLoginAndNavigate reads it to skip the new-user
     * dialog.
     */
    var adDialogShown = false
    /**
     * Uptime in milliseconds of the last back press that did not close the screen; 0 until the
     * first press.
     */
    private var lastBackPressTime = 0L

    companion object {
        /**
         * Cleared in onDestroy, so it does not carry over to the next main screen.
         */
        var isAdFreeActive: Boolean = false

        /** True while a main screen is open. */
        fun isRunning() = AppApplication.liveActivity.any { it is MainActivity }
    }

    override fun getLayoutId(): Int = AppR.layout.activity_main

    override fun setupContent() {
        viewModel.checkPendingOrders(activity)
        showTitleBar(false, 0)
        // ViewPager2 neither saves nor restores its state, so the adapter always starts from the
        // fragments list.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Maps page to tab: pages 0 and 1 bold tabs 0 and 1, page 2 bolds tab 1, page 3 bolds
            // tab 2 and page 4 bolds tab 3.
            override fun onPageSelected(position: Int) {
                for (i in 0 until binding.container.childCount) {
                    (binding.container[i] as TextView).paint.typeface =
                        Typeface.DEFAULT
                }
                (binding.container[if (position >= 2) position - 1 else position] as TextView).paint.typeface =
                    Typeface.DEFAULT_BOLD
            }
        })
        // Swiping is off, so pages change only through tab clicks, the coupon button or
        // performClick from MessageBus.
        binding.viewPager.isUserInputEnabled = false
        // A limit equal to the page count keeps all five fragments alive once created.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.container.getChildAt(0).isSelected = true
        // Clears every tab's selected state and marks the clicked one. On a real page change it
        // calls onPause on the current fragment by hand, then switches without animation.
        val listener: (Int, View) -> Unit = { position, view ->
            for (i in 0 until binding.container.childCount) {
                binding.container.getChildAt(i).isSelected = false
            }
            view.isSelected = true
            if (binding.viewPager.currentItem != position) {
                fragments[binding.viewPager.currentItem].onPause()
                binding.viewPager.setCurrentItem(position, false)
            }
        }
        for (i in 0 until binding.container.childCount) {
            // Page 2 is opened by the coupon button, so tabs from index 2 on are shifted by one page
            binding.container.getChildAt(i).setOnClickListener { listener(if (i >= 2) i + 1 else i, it) }
        }
        // Opens page 2 and leaves no tab selected, since that page has no tab of its own.
        binding.coupon.setOnDebouncedClick {
            binding.viewPager.setCurrentItem(2, false)
            for (i in 0 until binding.container.childCount) {
                binding.container.getChildAt(i).isSelected = false
            }
        }

        // A network error and a timeout both show the same server-error message.
        MessageBus.get().observe("network_error") { _: Int? ->
            showErrorMessage()
        }
        MessageBus.get().observe("OKHTTP_TIMEOUT") { _: Int? ->
            showErrorMessage()
        }
        // Only 0 and 1 simulate a click on the matching tab; any other value, including null, is
        // ignored. showNewUserDialog posts 0.
        MessageBus.get().observe("change_to_Follow") { value: Int? ->
            if (value == 0) {
                binding.container.getChildAt(0).performClick()
            } else if (value == 1) {
                binding.container.getChildAt(1).performClick()
            }
        }
        viewModel.loadInstallments()

        (application as AppApplication).finishOtherAll()

        // Two presses less than 2000 ms apart close the screen. Presses at 5000 and 6500 finish;
        // presses at 5000 and 7200 show the hint again and restart the window.
        onBackPressedDispatcher.addCallback {
            if (SystemClock.uptimeMillis() - lastBackPressTime < 2000L) {
                finish()
            } else {
                lastBackPressTime = SystemClock.uptimeMillis()
                showMessage(this@MainActivity, -1, getString(AppR.string.back_again))
            }
        }
        showBannerAd()
    }

    /**
     * Starts the stored-user load, then shows at most one dialog for a type-3 banner. The next
     * banner is tried only when the current one's wait has not passed. checkLoginAndNavigate runs
     * at the end whether or not a dialog appeared.
     */
    private fun showBannerAd() {
        loadUserInfo()
        val banners = AppSettings.banners
        if (banners != null) {
            val filteredList = banners.filter { it.banner_type == 3 }
            if (filteredList.isNotEmpty()) {
                for (bannerModel in filteredList) {
                    val oldDate: Long =
                        (PreferencesStore.instance.get("task_day", 0L) as Number).toLong()
                    // The wait is interval_hours × 3,600,000 ms, so 24 hours is 86,400,000 ms. A
                    // zero stored time means no dialog has been shown yet. Every banner shares one
                    // timestamp, so showing any banner restarts the wait for all of them.
                    if (oldDate != 0L && System.currentTimeMillis() - oldDate < bannerModel.interval_hours * 3600000) {
                        continue
                    }
                    PreferencesStore.instance.put("task_day", System.currentTimeMillis())
                    adDialogShown = true
                    val adBinding = DialogAdBinding.inflate(LayoutInflater.from(activity))
                    val dialog = DialogHelper.createDialog(activity, adBinding.root, false)
                    loadImage(bannerModel.src, adBinding.adImg)
                    // The dialog takes 85.2% of the screen width, and the image is 1.04 times that
                    // width in height. A 1080-pixel screen gives 920 wide and 956 high.
                    val width = (AppVersion.screenSize(AppApplication.appContext!!)[0] * 0.852).toInt()
                    val adImg = adBinding.adImg
                    val params = adImg.layoutParams as LinearLayout.LayoutParams
                    params.height = (width * 1.04).toInt()
                    adImg.layoutParams = params
                    adBinding.adImg.setOnDebouncedClick {
                        dialog.cancel()
                        handleBannerClick(bannerModel)
                    }
                    adBinding.close.setOnClickListener { dialog.cancel() }
                    dialog.show()
                    // The window's attributes are changed after show(), and the width set here is
                    // the same one used for the image.
                    val attributes = dialog.window!!.attributes
                    attributes.gravity = Gravity.CENTER
                    attributes.width = width
                    dialog.window!!.attributes = attributes
                    break
                }
            }
        }
        checkLoginAndNavigate()
    }

    /**
     * For good_type 1 it adds a followers line with no newline; every other entry starts with a
     * newline and uses the likes word. With no appConfig the text is empty. OK posts
     * change_to_Follow 0, which clicks tab 0.
     */
    fun showNewUserDialog() {
        val dialogBinding = NewActivityDialogBinding.inflate(LayoutInflater.from(activity))
        val dialog = DialogHelper.createDialog(activity, dialogBinding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialogBinding.tvContent.paint.flags = Paint.ANTI_ALIAS_FLAG
        val buffer = StringBuffer()
        if (AppSettings.appConfig != null) {
            val model = AppSettings.appConfig!!
            for (number in model.new_user_good_numbers) {
                if (number.good_type == 1) {
                    buffer.append(
                        getString(AppR.string.free_new_user).format(number.numbers, getString(AppR.string.followers))
                    )
                    continue
                }
                buffer.append("\n")
                buffer.append(
                    getString(AppR.string.free_new_user).format(number.numbers, getString(AppR.string.likes))
                )
            }
        }
        dialogBinding.tvContent.text = buffer
        dialogBinding.okButton.setOnDebouncedClick {
            dialog.cancel()
            MessageBus.get().post("change_to_Follow", 0)
        }
    }

    /**
     * Unsubscribes the push topic, removes the ad_free observer and resets the shared flags before
     * cancelling this screen's user requests.
     */
    override fun onDestroy() {
        super.onDestroy()
        FirebaseMessaging.getInstance().unsubscribeFromTopic(pushTopic(activity))
        MessageBus.get().remove("ad_free")

        isAdFreeActive = false

        AppApplication.isStop = false
        cancelUserRequests(this)
    }

    override fun onResume() {
        super.onResume()
        // isStop is true only after onStop, so installments are reloaded when the screen returns
        // from the background, not on its first resume.
        if (AppApplication.isStop) {
            viewModel.loadInstallments(null)
        }

        AppApplication.isStop = false
        syncUserInfo { }
    }

    /**
     * Sets the flag that onResume reads; onDestroy and onResume clear it.
     */
    override fun onStop() {
        super.onStop()
        AppApplication.isStop = true
    }

    /**
     * Reads the stored user on the default dispatcher and starts the session on the main one.
     * Nothing happens when no user is stored.
     */
    fun loadUserInfo() {
        launchInActivityDefault {
            val userModel = AppDatabase.db.userDao().getUserInfo()
            if (userModel != null) {
                launchInActivityMain { initSession(userModel, this@MainActivity) }
            }
        }
    }

    private fun showErrorMessage() {
        showMessage(this, 3, getString(CommR.string.server_error))
    }

    /**
     * Shows loading, then requests version info. When a context is present and the network check
     * reports offline, it shows an error, dismisses loading on the main dispatcher and returns
     * without a request. An exception in the check is printed, and the request still goes ahead.
     * baseUrl and url come from the same call.
     */
    fun checkLoginAndNavigate() {
        val currentActivity = activity
        DialogHelper.showLoading(currentActivity)
        val baseUrl = ApiEndpoints.versionUrl()
        val url = ApiEndpoints.versionUrl()
        // Shows the new-user dialog only if no banner dialog was shown and the activity is not
        // finishing. The model is then wrapped with code 0 so UpdateDialogHandler can decide on
        // the update dialog.
        val onSuccess: (UpdateAppModel) -> Unit = {
            DialogHelper.dismissLoading()
            if (!adDialogShown && !currentActivity.isFinishing) {
                showNewUserDialog()
            }
            UpdateDialogHandler(currentActivity, this).invoke(RspSuccessModel("", it, "", 0, null, null))
        }
        val onError: (String) -> Unit = {
            DialogHelper.dismissLoading()
        }
        val params = RequestParams()
        val customerId = RequestConfig.customerId()
        val context = AppApplication.appContext
        if (context != null) {
            try {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        val message = context.getString(CommR.string.server_error)
                        showMessage(context, 3, message)
                        onError(message)
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Interceptors are installed before launchRequest, so the post below goes through them.
        ApiClientConfig.installInterceptors()
        launchRequest {
            try {
                onSuccess(params.post(baseUrl, url, customerId, UpdateAppModel::class.java))
            } catch (e: Exception) {
                onError(e.message ?: "")
            }
        }
    }

}
