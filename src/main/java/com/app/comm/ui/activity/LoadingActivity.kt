/*
 * Runs the start-up screen. It checks the stored session, refreshes a token that is close to
 * expiry, then requests splash banners and the app version. It counts those two answers in
 * pendingRequests, and when both have arrived it shows a banner ad (at most once a day), an
 * optional countdown, and then routes onward. Subclasses supply the views, the countdown text and
 * the navigation targets, including the routes to the guide and the main screen. The flags
 * isLoggedIn, adEnabled, adClicked and adReady are shared by the request callbacks, showAd, the
 * countdown and onResume to decide when navigateAfterLaunch runs.
 */
package com.app.comm.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.network.ApiClientConfig
import app.network.ApiEndpoints
import app.activity.AppApplication
import com.app.base.data.BannerModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.UpdateAppModel
import com.app.base.data.Version
import com.app.base.data.db.task.AppDatabase
import com.app.base.data.db.task.UserModel
import com.app.base.data.db.task.save
import com.app.comm.ui.base.BaseActivity
import app.ui.binding.DialogFUpdateBinding
import ui.size.AppVersion
import ui.size.NetworkUtils
import app.network.sendHttpRequest
import app.http.RequestParams
import app.keys.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import network.PreferencesStore
import network.RequestConfig
import network.RequestExecutor
import network.StringUtils
import app.share.isHttpUrl
import app.share.showToast
import app.http.AppContext
import app.network.NetworkLowHandler
import app.util.DialogHelper
import app.util.formatDate
import app.util.launchInActivityDefault
import app.util.launchInActivityMain
import app.util.loadImage
import app.util.setOnDebouncedClick

abstract class LoadingActivity : BaseActivity() {


    protected var isLoggedIn = false // 用户是否登录过
    var adEnabled = false // 是否显示广告
    protected var adClicked = false // 是否点击了广告
    protected var adReady = false  // 是否等待广告
    /**
     * Read from "is_first1", which onDestroy sets to true. It stays false until one instance of
     * this screen has been destroyed, and while it is false checkUserSession opens the guide.
     */
    @set:JvmName("setIsFirstLaunch") protected var isFirstLaunch = false
    private var user: UserModel? = null
    private var version: Version? = null
    /**
     * Number of start-up requests answered, counting banners and the version check, successful or
     * failed; reaching 2 triggers showAd.
     */
    internal var pendingRequests = 0
    /**
     * Ads shown today, restored from "ad_count" in loadBanners; banners are enabled only while
     * this is 0.
     */
    protected var adShowCount = 0
    /**
     * Seconds the countdown starts from, also written into countdownFormat before the first tick.
     */
    private var countdownSeconds = 3L
    /**
     * Filled from the "type" query parameter of the launching URI, if there is one; otherwise it
     * stays empty.
     */
    protected var launchType = ""
    internal var bannerList = arrayListOf<BannerModel>()

    override fun getLayoutId(): Int = 0

    override fun setupContent() {
        checkUserSession()
    }

    override fun initData() {
        CAN_ENABLE_XPOSED = false
        statusBarVisible = false
        isFirstLaunch = PreferencesStore.instance.get("is_first1", false)
        val schemeData = intent.data
        if (schemeData != null) {
            schemeData.getQueryParameter("type")?.also { launchType = it }
        }
        // A subclass can make this screen only forward an "event" extra and close, skipping every
        // request below.
        if (shouldFinishOnLaunch)  {
            if (intent.hasExtra("event")) {
                handleEventIntent()
            }
            finish()
            return
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(
            super.getResources()
        )
    }


    private fun checkUserSession() {
        launchInActivityDefault {
            // Logged in needs both a non-empty token and a stored user row; this query runs off
            // the main thread, so loadBanners is posted back to main afterwards.
            isLoggedIn = !StringUtils.isEmpty(AppSettings.token) && AppDatabase.db.userDao().getUserInfo() != null
            launchInActivityMain {
                loadBanners()
            }
        }
        // The guide opens at once while the banner and version requests still run;
        // navigateAfterLaunch later does nothing in this case, because it needs isLoggedIn or
        // isFirstLaunch.
        if (!isFirstLaunch) navigateToGuide()
    }

    // 登录状态
    private fun navigateAfterLaunch() {
        // The user row is read again on a background thread and handed to onUserChanged on main;
        // if the row is gone by then, no navigation happens.
        if (isLoggedIn) {
            launchInActivityDefault {
                AppDatabase.db.userDao().getUserInfo()?.let {
                    launchInActivityMain {
                        onUserChanged(it, this@LoadingActivity)
                    }
                }
            }
        } else if (isFirstLaunch) {
            navigateToMain()
        }
    }

    private fun onPendingRequestsChanged(value: Int) {
        pendingRequests = value
        // The !adReady check keeps a third count change from showing the ad twice.
        if (pendingRequests >= 2 && !adReady) {
            showAd()
        }
    }

    protected fun showAd() {
        // Set even when no banner is shown, so that onResume knows the ad step has been reached.
        adReady = true
        if (adEnabled && bannerList.isNotEmpty()) {
            adImageView.visibility = View.VISIBLE
            // Picks a random index in 0 until size; for example, with 3 banners it picks 0, 1 or
            // 2.
            val banner = bannerList[(0 until bannerList.size).random()]
            loadImage(banner.src, adImageView)
            adImageView.setOnDebouncedClick {
                adClicked = true
                if (banner.link.isHttpUrl()) openUrl(banner.link)
            }
            // Saved as the formatted date, a comma and the count. On the next start the same day,
            // loadBanners restores the count, which is then at least 1, so adEnabled stays false
            // for the rest of that day.
            adShowCount++
            PreferencesStore.instance.put("ad_count",  "${(System.currentTimeMillis()).formatDate()},$adShowCount")
        }
        // If the callback gets true, the countdown runs even when no banner was shown; otherwise
        // navigation waits for onResume whenever the ad was clicked.
        waitForAdClose { success ->
            if (adEnabled || success) {
                showCountdown()
            } else {
                if (!adClicked) navigateAfterLaunch()
            }
        }
    }

    private fun showCountdown() {
        launchInActivityMain {
            countdownView.text = String.format(countdownFormat, countdownSeconds)
            countdownView.visibility = View.VISIBLE
            val countdown = AppSettings.startCountdown(countdownSeconds, { time ->
                countdownView.text = String.format(countdownFormat, time)
            }, {
                // A clicked ad leaves navigation to onResume when the user comes back from the
                // link.
                if (!adClicked) navigateAfterLaunch()
            })
            // Skip ends the countdown too, so its end does not navigate a second time.
            countdownView.setOnDebouncedClick {
                countdown.cancel()
                navigateAfterLaunch()
            }
        }
    }

    internal fun loadBanners() {
        // The value has the form "date,count". The count is used only when the date part equals
        // today's formatted date; otherwise adShowCount keeps its value.
        val adCount = PreferencesStore.instance.get("ad_count", "")
        if (!StringUtils.isEmpty(adCount)) {
            val arr = adCount.split(",")
            if (arr[0] == (System.currentTimeMillis()).formatDate()) {
                adShowCount = arr[1].toInt()
            }
        }

        val loadFunction: () -> Unit = {
            val url = ApiEndpoints.bannersUrl()
            val params = RequestParams().put("banner_type", 2)
            val onSuccess: (RspSuccessModel<ArrayList<BannerModel>>) -> Unit = {
                it.data?.let { banners ->
                    // The list holds every banner; the splash shows those of type 2.
                    AppSettings.banners = banners
                    // Banners of other types still reach AppSettings.banners, but only type 2 can
                    // appear here.
                    bannerList = ArrayList(banners.filter { banner -> banner.banner_type == 2 })
                    // Ads turn on only for the first showing of the day and only when a type 2
                    // banner exists.
                    if (adShowCount == 0 && bannerList.isNotEmpty()) {
                        adEnabled = true
                    }
                }
                onPendingRequestsChanged(pendingRequests + 1)
            }
            // The request is counted once its answer is read: the pipeline's onFinish comes before
            // the parsed answer, so counting there could pass the ad step before adEnabled is set.
            val onError: (Int, String?, Throwable?) -> Unit = { code, msg, _ ->
                showToast(code, msg)
                onPendingRequestsChanged(pendingRequests + 1)
            }
            val onFinish: () -> Unit = {}
            val method = RequestConfig.postMethodName
            val context = AppApplication.appContext
            run {
                // When the network check throws, the error is printed and the request is sent
                // anyway.
                if (context != null) {
                    try {
                        // no network: report on the main thread instead of sending the request
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            GlobalScope.launch(Dispatchers.Main) {
                                NetworkLowHandler(context, onError, onFinish)()
                            }
                            // This leaves only the enclosing run, so checkUpdate below is still
                            // called even with no network.
                            return@run
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ApiClientConfig.installInterceptors()
                run {
                    url.sendHttpRequest(method, params, onSuccess, onError, onFinish, "")
                }
            }

            checkUpdate()
        }

        // refresh the user first when the token expires within an hour
        val needRefreshToken = isLoggedIn && AppSettings.tokenTime != 0L && AppSettings.tokenTime * 1000 - System.currentTimeMillis() < 60 * 60 * 1000
        // tokenTime is in seconds. For example, expiry 30 minutes from now gives 1,800,000 ms,
        // which is under 3,600,000, so the refresh runs first.
        if (needRefreshToken) {
            val url = ApiEndpoints.refreshTokenUrl()
            // Banners and the version check are sent only after the refresh succeeds; a failed
            // refresh ends the start as a failed version check does.
            val onSuccess: (RspSuccessModel<UserModel>) -> Unit = {
                user = it.data
                user?.save()
                loadFunction()
            }
            // Failure here closes the screen, so loadFunction never runs and no banner or version
            // request is made.
            val onError: (Int, String?, Throwable?) -> Unit = { code, msg, _ ->
                showToast(code, msg)
                finish()
            }
            val params = RequestParams()
            val onFinish: () -> Unit = {}
            val method = RequestConfig.postMethodName
            val context = AppApplication.appContext
            if (context != null) {
                try {
                    // With no network, loadFunction is not called; the handler receives this
                    // onError, which closes the screen.
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        GlobalScope.launch(Dispatchers.Main) {
                            NetworkLowHandler(context, onError, onFinish)()
                        }
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ApiClientConfig.installInterceptors()
            run {
                url.sendHttpRequest(method, params, onSuccess, onError, onFinish, "")
            }
        } else {
            loadFunction()
        }
    }

    private fun checkUpdate() {
        // version
        val url = ApiEndpoints.versionUrl()
        // Answers without data return here before pendingRequests is raised.
        val onSuccess: (RspSuccessModel<UpdateAppModel>) -> Unit = onSuccess@{ result ->
            if (result.data == null) return@onSuccess
            version = result.data!!.this_version
            version?.let {
                // Maps __ss into majiaState: 3 gives 2, 2 gives 0, any other value gives 1.
                AppSettings.majiaState = (when (it.__ss) {
                    3 -> 2
                    2 -> 0
                    else -> 1
                })
                AppSettings.link = it.privacy_url
                AppSettings.linkUser = it.user_agreement_url
            }
            // A force dialog needs a newer versionCode and fc equal to 1; a newer version with
            // another fc only reaches appConfig.
            if (null != result.data!!.new_version && result.data!!.new_version!!.version > AppVersion.versionCode(getActivity())) {
                if (result.data!!.new_version!!.fc == 1) showForceUpdateDialog(result.data!!.new_version!!)
            }
            AppSettings.appConfig = result.data
            // Counted after the update check, so with a forced update the dialog and the ad step
            // can both start.
            onPendingRequestsChanged(pendingRequests + 1)
        }
        // A failed version check closes the start screen instead of counting toward the ad step.
        val onError: (Int, String?, Throwable?) -> Unit = { code, msg, _ ->
            showToast(code, msg)
            finish()
        }
        val params = RequestParams()
        val onFinish: () -> Unit = {}
        val method = RequestConfig.postMethodName
        val context = AppApplication.appContext
        if (context != null) {
            try {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        NetworkLowHandler(context, onError, onFinish)()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ApiClientConfig.installInterceptors()
        run {
            url.sendHttpRequest(method, params, onSuccess, onError, onFinish, "")
        }
    }

    private fun showForceUpdateDialog(model: Version) {
        val binding = DialogFUpdateBinding.inflate(layoutInflater)
        // Dismissing the dialog in any way closes this activity.
        DialogHelper.createDialog(getActivity(), binding.root).setOnDismissListener {
            finish()
        }
        binding.tipView.text = model.fc_message
        binding.okButton.setOnClickListener {
            try {
                // Failures to open the link, such as no app handling ACTION_VIEW, are printed; the
                // dialog stays open.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(model.download_link))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks that a start has happened, so later launches skip navigateToGuide.
        PreferencesStore.instance.put("is_first1", true)
        // Cancels any banner request still in flight, using its URL as the tag.
        AppContext.getInstance().cancelTag(ApiEndpoints.bannersUrl())
    }

    override fun onResume() {
        super.onResume()
        // Covers returning from an opened ad link; adReady is checked so a click can only count
        // after showAd has run.
        if (adClicked && adReady) {
            navigateAfterLaunch()
        }
    }

    protected abstract val shouldFinishOnLaunch: Boolean

    abstract val adImageView: ImageView

    protected abstract val countdownView: TextView

    protected abstract val countdownFormat: String

    protected abstract fun navigateToMain()

    protected abstract fun navigateToGuide()

    /**
     * Receives a callback whose Boolean decides, together with adEnabled, whether the countdown
     * runs or navigation happens at once.
     */
    protected abstract fun waitForAdClose(finish: (Boolean) -> Unit)

    abstract fun onUserChanged(userModel: UserModel, activity: Activity)

    protected abstract fun handleEventIntent()

    protected abstract fun openUrl(url: String)

}
