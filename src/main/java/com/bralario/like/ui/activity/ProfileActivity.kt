/*
 * Drives the profile screen. setupContent binds the layout and observes the stored user to fill
 * the avatar, email and coin balance. The user's unread feedback count goes through
 * viewModel.statusLiveData, and a second observer turns it into the unread badge. The profile rows
 * all send their clicks to onClick, which opens other screens or builds the log-out and delete
 * dialogs. Pull-to-refresh calls refreshProfile, which fires a version request and a user sync;
 * either of them can stop the spinner.
 */
package com.bralario.like.ui.activity

import app.share.syncUserInfo
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import app.network.ApiEndpoints
import app.network.ApiClientConfig
import app.activity.AppApplication
import com.app.base.data.db.task.AppDatabase
import com.app.comm.ui.base.BaseActivity
import com.bralario.like.ui.activity.feedback.FeedbackActivity
import com.followers.likes.ig.R
import app.util.DialogHelper
import app.util.copyWithHeader
import app.util.dpToPx
import app.util.formatThousands
import app.util.loadImage
import app.util.setOnDebouncedClick
import app.keys.AppSettings
import network.launchRequest
import network.navigate
import app.ui.binding.DeleteAccountDialogBinding
import app.ui.binding.LogoutDialogBinding
import app.ui.binding.ProfileFragmentBinding
import event.MessageBus
import app.http.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.RequestExecutor
import ui.size.AppVersion
import ui.size.KeyboardUtils
import ui.size.NetworkUtils
import app.account.PaymentViewModel

class ProfileActivity : BaseActivity(), View.OnClickListener {
    /**
     * statusLiveData is written by the user observer and read by the badge observer in
     * setupContent.
     */
    val viewModel: PaymentViewModel by viewModels()
    /**
     * Stays null until setupContent binds the content view; the refresh callbacks use ?. and so do
     * nothing before that.
     */
    var binding: ProfileFragmentBinding? = null
    override fun getLayoutId(): Int
        = R.layout.fragment_profile


    /**
     * Requests version info unless offline, then always reloads the user. The version request's
     * end or the reloaded user ends the pull-to-refresh spinner.
     */
    fun refreshProfile() {
        val url = ApiEndpoints.versionUrl()
        // The app name has its spaces replaced by hyphens, for example "My App" becomes "My-App".
        val params = RequestParams().put("terminal", "android")
            .put("version_code", AppVersion.versionCode(mCurrentActivity))
            .put("appname", getString(com.lihang.R.string.app_name).replace(" ", "-"))
            .copyWithHeader()
        // The response is discarded; only onFinish matters, because it stops the spinner.
        val onSuccess: (Any?) -> Unit = {}
        // The same version URL is passed as both the url and the path argument.
        val path = ApiEndpoints.versionUrl()
        val onFinish: () -> Unit = { binding?.reFresh?.isRefreshing = false }
        val token = AppSettings.token
        val context = AppApplication.appContext
        // The labelled run lets the offline branch skip the request with return@request while
        // still reaching syncUserInfo below.
        run request@{
            // With a null context the connectivity check is skipped and the request is sent
            // anyway.
            if (context != null) {
                try {
                    // Without a connection only the error message is shown
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        GlobalScope.launch(Dispatchers.Main) {
                            showNetworkError(context, null, onFinish)
                        }
                        return@request
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Interceptors are installed again before every version request.
            ApiClientConfig.installInterceptors()
            launchRequest {
                RequestExecutor.execute(url, path, token, params, onFinish, null, onSuccess)
            }
        }
        // This runs even when the version request was skipped offline; offline, that request's
        // onFinish stops the spinner.
        mCurrentActivity.syncUserInfo {
            binding?.reFresh?.isRefreshing = false
        }
    }

    /**
     * Inside this extension `this` is the list, so the activity is named explicitly as the
     * listener.
     */
    fun ArrayList<View>.setClickListeners() {
        for (view in this) {
            view.setOnClickListener(this@ProfileActivity)
        }
    }

    override fun onClick(v: View?) {
        // Ids not listed here fall through without any action.
        when (v!!.id) {
            R.id.reverse_history -> {
                navigate(OrderHistoryActivity::class.java)
            }

            R.id.coin_transactions -> {
                navigate(RewardHistoryActivity::class.java)
            }

            R.id.tips -> {
                navigate(FeedbackActivity::class.java)
            }

            R.id.invitation_event -> {
                navigate(InvitationStatisticsActivity::class.java)
            }

            R.id.qa -> {
                navigate(FqaServiceActivity::class.java)
            }

            R.id.terms_use -> {
                // The terms and privacy rows open the same web screen and differ only in the link
                // passed under "url".
                navigate(AppWebActivity::class.java, "url" to AppSettings.linkUser)
            }

            R.id.privacy_policy -> {
                navigate(AppWebActivity::class.java, "url" to AppSettings.link)
            }

            R.id.delete -> {
                // Deleting requires typing the delete_enter text exactly before the request is
                // sent.
                val act = mCurrentActivity
                val deleteBinding = DeleteAccountDialogBinding.inflate(LayoutInflater.from(act))
                val dialog = DialogHelper.createDialog(act, deleteBinding.root)
                deleteBinding.close.setOnDebouncedClick {
                    dialog.cancel()
                }
                deleteBinding.ok.setOnDebouncedClick {
                    if (deleteBinding.code.text.toString() == getString(R.string.delete_enter)) {
                        val onError = DeleteConfirmErrorCallback(act)
                        val onFinish = DeleteConfirmNoOpCallback()
                        val context = AppApplication.appContext
                        // A null context counts as online, so the delete request is attempted.
                        if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
                            GlobalScope.launch(Dispatchers.Main) {
                                showNetworkError(context, onError, onFinish)
                            }
                        } else {
                            // On success, the loading dialog is shown here and
                            // DeleteConfirmSuccessCallback dismisses the dialog. On the offline
                            // path, showNetworkError dismisses the loading dialog instead.
                            DialogHelper.showLoading(act)
                            RequestExecutor.deleteAccount(
                                act, DeleteConfirmSuccessCallback(dialog, act), onError, onFinish
                            )
                        }
                    } else {
                        // The live recoloring watcher is attached only after a mismatched press,
                        // so the button's color reacts to typing only from the first failed
                        // attempt on.
                        deleteBinding.code.addTextChangedListener(
                            DeleteConfirmTextWatcher(deleteBinding, this@ProfileActivity)
                        )
                    }
                }
                deleteBinding.cancelView.setOnClickListener {
                    dialog.cancel()
                }
                // Every cancel path (close, cancelView or back) triggers this listener and hides
                // the keyboard.
                dialog.setOnCancelListener {
                    KeyboardUtils.hideKeyboard(act)
                }
            }

            R.id.login_out -> {
                val act = mCurrentActivity
                val logoutBinding = LogoutDialogBinding.inflate(LayoutInflater.from(act))
                val dialog = DialogHelper.createDialog(act, logoutBinding.root)
                logoutBinding.closeView.setOnDebouncedClick {
                    dialog.cancel()
                }
                logoutBinding.okView.setOnDebouncedClick {
                    // The dialog is cancelled before the loading indicator appears, so the two
                    // never overlap. This dialog has no cancel listener, so the keyboard is left
                    // as it is.
                    dialog.cancel()
                    DialogHelper.showLoading(act)
                    RequestExecutor.logout(act)
                }
                logoutBinding.cancelView.setOnClickListener {
                    dialog.cancel()
                }
            }

            R.id.add_coins -> {
                // Posts "change_to_Follow" with 1 on the bus and then closes this screen.
                MessageBus.get().post("change_to_Follow", 1)
                finish()
            }
        }
    }

    override fun setupContent() {
        showTitleBar(true, 1)
        titleView().text = getString(R.string.your_profile)
        // The title bar's right icon leads to the settings: log out, delete the account, language.
        rightIconView().setImageResource(android.R.drawable.ic_menu_preferences)
        // The icon is forced to 24dp square, converted to pixels for the current density.
        rightIconView().layoutParams = rightIconView().layoutParams.apply { width = dpToPx(24f); height = dpToPx(24f) }
        rightIconView().setOnDebouncedClick { navigate(SetActivity::class.java) }
        binding = ProfileFragmentBinding.bind(contentView())
        binding?.run {
            // If getUser returns null, no observer is registered; null user emissions are skipped.
            AppDatabase.db.userDao().getUser()?.observe(this@ProfileActivity) { user ->
                user ?: return@observe
                user.head_img?.let { loadImage(it, icon) }
                userName.text = user.email
                // The unread count is copied into the view model and drives the badge observer
                // below.
                viewModel.statusLiveData.value = user.feedback_no_read_count
                // Coins are shown with thousands grouping inside the coins_b pattern.
                coins.text = String.format(getString(R.string.coins_b), formatThousands(user.coin))
            }
            version.text = String.format(
                getString(R.string.version_str),
                getString(com.lihang.R.string.app_name),
                AppVersion.versionName(mCurrentActivity)
            )
            // All ten profile rows share the activity as their click listener.
            arrayListOf<View>(
                reverseHistory, coinTransactions, delete, loginOut, addCoins,
                qa, termsUse, privacyPolicy, tips, invitationEvent
            ).setClickListeners()
            // The badge hides only for a count of exactly 0; for example, 3 or null keeps it
            // visible.
            viewModel.statusLiveData.observe(this@ProfileActivity) { status ->
                unRead.visibility =
                    if (status == null || status != 0) View.VISIBLE else View.GONE
            }
            // Each pull starts both the version request and the user sync.
            reFresh.setOnRefreshListener {
                refreshProfile()
            }
        }
    }

}
