/*
 * Helpers shared by the app's activities and fragments: reward and success dialogs, picking
 * artwork for each platform and service, opening the store page or an external wallet, binding
 * tabs to a ViewPager2, sharing text, launching MainActivity, and routing banner taps. All
 * functions are stateless except launchMainActivity, which guards itself with the top-level busy
 * flag. The dialog helpers build their view from a binding, hand it to DialogHelper.createDialog,
 * and wire buttons that cancel the returned AppDialog. The image helpers match names
 * case-insensitively and return resource ids for the caller to display.
 */
package app.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.activity.AppApplication
import app.ui.binding.DialogGetCoinsBinding
import app.ui.binding.DialogSureBinding
import app.ui.binding.HomeTabItemBinding
import app.util.DialogHelper
import app.util.setOnDebouncedClick
import app.util.showMessage
import com.app.base.data.BannerModel
import com.app.base.data.db.task.UserModel
import com.bralario.like.MainActivity
import com.bralario.like.ui.activity.AppWebActivity
import com.followers.likes.ig.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import divider.AppDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.ActivityNavigator
import network.StringUtils
import ui.size.AppVersion
import app.share.isHttpUrl
import java.util.Locale

// Set while a launch of MainActivity is in progress; cleared again after one second
var busy = false

/**
 * Builds the reward dialog and returns it to the caller. The OK button runs okClick and then
 * cancels the dialog. The close button only cancels it. The two string resource ids and the red3
 * colour are passed on to AppVersion.setTextSpanColor for text1.
 */
@SuppressLint("SetTextI18n")
fun Activity.showCustomDialog(value: Int, desc: String, titleStrResId: Int, contentStrResId: Int, okClick: () -> Unit): AppDialog {
    val binding = DialogGetCoinsBinding.inflate(LayoutInflater.from(this))
    val dialog = DialogHelper.createDialog(this, binding.root)
    val onClickListener: View.OnClickListener = View.OnClickListener {
        dismissDialog(dialog, it)
    }
    // Shows the amount with a plus sign, so a value of 50 displays as "+50".
    binding.messageText.text = "+$value"
    binding.text1.text = desc
    AppVersion.setTextSpanColor(
        binding.text1, titleStrResId,
        contentStrResId, resources.getColor(R.color.red3)
    )
    // The callback runs before the dialog is cancelled, so code inside okClick can still read the
    // dialog's state.
    binding.okText.setOnClickListener {
        runAndDismiss(
            okClick,
            dialog,
            it
        )
    }
    binding.closeLayout.close.setOnClickListener(onClickListener)
    return dialog
}

/**
 * Close handler: it cancels the dialog without calling any callback.
 */
private fun dismissDialog(dialog: AppDialog, it: View) {
    dialog.cancel()
}

/**
 * If okClick throws, the exception propagates and cancel is never reached, so the dialog stays
 * open.
 */
private fun runAndDismiss(okClick: () -> Unit, dialog: AppDialog, it: View) {
    okClick.invoke()
    dialog.cancel()
}

/**
 * Returns a two-element array: index 0 is the top image and index 1 is the bottom image. The
 * platform is matched exactly after lowercasing. Each service is matched by substring, and the
 * first matching branch in each when block wins. Unmatched cases fall back to pic_new_service and
 * pic_discount_4.
 */
fun getServiceImages(context: Context, parent: String, service: String): IntArray {
    var topImage: Int = R.mipmap.pic_new_service
    var bottomImage: Int = R.mipmap.pic_discount_4

    // Locale.ROOT keeps the lowercasing independent of the device language, so a Turkish locale
    // does not turn "I" into a dotless "ı" and miss a match.
    when (parent.lowercase(Locale.ROOT)) {
        "telegram" -> {
            // Branch order decides ties. For example, "Telegram Members Views" contains both
            // "members" and "views" and gets the members image.
            topImage = when {
                service.lowercase(Locale.ROOT).contains("members") -> R.mipmap.pic_members_telegram
                service.lowercase(Locale.ROOT).contains("reactions") -> R.mipmap.pic_reactions_telegram
                service.lowercase(Locale.ROOT).contains("views") -> R.mipmap.pic_views_telegram
                else -> topImage
            }
            bottomImage = when {
                service.lowercase(Locale.ROOT).contains("members") -> R.mipmap.pic_discount_4
                service.lowercase(Locale.ROOT).contains("reactions") -> R.mipmap.pic_discount_4
                service.lowercase(Locale.ROOT).contains("views") -> R.mipmap.pic_discount_4
                else -> bottomImage
            }
        }

        "youtube" -> {
            topImage = when {
                service.lowercase(Locale.ROOT).contains("share") -> R.mipmap.pic_share_youtube
                service.lowercase(Locale.ROOT).contains("views") -> R.mipmap.pic_likes_youtube
                service.lowercase(Locale.ROOT).contains("subscribers") -> R.mipmap.pic_subscribers_youtube
                service.lowercase(Locale.ROOT).contains("comment") -> R.mipmap.pic_comment_youtube
                else -> topImage
            }
            // Every YouTube service, matched or not, yields pic_bg2_discount, so here the bottom
            // image depends only on the platform.
            bottomImage = when {
                service.lowercase(Locale.ROOT).contains("share") -> R.mipmap.pic_bg2_discount
                service.lowercase(Locale.ROOT).contains("views") -> R.mipmap.pic_bg2_discount
                service.lowercase(Locale.ROOT).contains("subscribers") -> R.mipmap.pic_bg2_discount
                service.lowercase(Locale.ROOT).contains("comment") -> R.mipmap.pic_bg2_discount
                else -> R.mipmap.pic_bg2_discount
            }
        }

        "facebook" -> {
            topImage = when {
                service.lowercase(Locale.ROOT).contains("page") -> R.mipmap.pic_page_facebook
                service.lowercase(Locale.ROOT).contains("follow") -> R.mipmap.pic_followers_facebook
                service.lowercase(Locale.ROOT).contains("likes") -> R.mipmap.pic_likes_facebook
                service.lowercase(Locale.ROOT).contains("video") -> R.mipmap.pic_video_views_facebook
                service.lowercase(Locale.ROOT).contains("comment") -> R.mipmap.pic_comment_facebook
                else -> topImage
            }
            bottomImage = when {
                service.lowercase(Locale.ROOT).contains("page") -> R.mipmap.pic_bg5_discount
                service.lowercase(Locale.ROOT).contains("follow") -> R.mipmap.pic_bg5_discount
                service.lowercase(Locale.ROOT).contains("likes") -> R.mipmap.pic_bg5_discount
                service.lowercase(Locale.ROOT).contains("video") -> R.mipmap.pic_bg5_discount
                service.lowercase(Locale.ROOT).contains("comment") -> R.mipmap.pic_bg5_discount
                else -> R.mipmap.pic_bg5_discount
            }
        }

        "instagram" -> {
            topImage = when {
                service.lowercase(Locale.ROOT).contains("follow") -> R.mipmap.pic_followers_ins
                // "likes [" must be tested before plain "likes". For example, "Likes [Story]"
                // lowercases to "likes [story]" and takes this branch; in the opposite order the
                // generic likes image would win.
                service.lowercase(Locale.ROOT).contains("likes [") -> R.mipmap.pic_likes_story_views
                service.lowercase(Locale.ROOT).contains("likes") -> R.mipmap.pic_likes_ins
                service.lowercase(Locale.ROOT).contains("comment") -> R.mipmap.pic_comments_ins
                service.lowercase(Locale.ROOT).contains("view") -> R.mipmap.pic_views_ins
                else -> topImage
            }
            bottomImage = when {
                service.lowercase(Locale.ROOT).contains("follow") -> R.mipmap.pic_bg1_discount
                service.lowercase(Locale.ROOT).contains("likes [") -> R.mipmap.pic_bg1_discount
                service.lowercase(Locale.ROOT).contains("likes") -> R.mipmap.pic_bg1_discount
                service.lowercase(Locale.ROOT).contains("comment") -> R.mipmap.pic_bg1_discount
                service.lowercase(Locale.ROOT).contains("view") -> R.mipmap.pic_bg1_discount
                else -> R.mipmap.pic_bg1_discount
            }
        }

        "tiktok" -> {
            topImage = when {
                service.lowercase(Locale.ROOT).contains("follow") -> R.mipmap.pic_followers_tiktok
                service.lowercase(Locale.ROOT).contains("likes") -> R.mipmap.pic_likes_tiktok
                service.lowercase(Locale.ROOT).contains("view") -> R.mipmap.pic_live_tiktok
                service.lowercase(Locale.ROOT).contains("comment") -> R.mipmap.pic_comment_tiktok
                else -> topImage
            }
            bottomImage = when {
                service.lowercase(Locale.ROOT).contains("follow") -> R.mipmap.pic_bg3_discount
                service.lowercase(Locale.ROOT).contains("likes") -> R.mipmap.pic_bg3_discount
                service.lowercase(Locale.ROOT).contains("view") -> R.mipmap.pic_bg3_discount
                service.lowercase(Locale.ROOT).contains("comment") -> R.mipmap.pic_bg3_discount
                else -> R.mipmap.pic_bg3_discount
            }
        }

        "twitter", "x" -> {
            topImage = when {
                service.lowercase(Locale.ROOT).contains("view") -> R.mipmap.pic_view_twitter
                service.lowercase(Locale.ROOT).contains("likes") -> R.mipmap.pic_likes_twitter
                service.lowercase(Locale.ROOT).contains("follower") -> R.mipmap.pic_follow_twitter
                else -> topImage
            }
            bottomImage = when {
                service.lowercase(Locale.ROOT).contains("view") -> R.mipmap.pic_bg6_discount
                service.lowercase(Locale.ROOT).contains("likes") -> R.mipmap.pic_bg6_discount
                service.lowercase(Locale.ROOT).contains("follower") -> R.mipmap.pic_bg6_discount
                else -> R.mipmap.pic_bg6_discount
            }
        }

        else -> {
            // For an unknown platform, follow and likes services borrow the Twitter artwork.
            // Anything else keeps both defaults.
            topImage = when {
                service.lowercase(Locale.ROOT).contains("follow") -> R.mipmap.pic_followers_twitter
                service.lowercase(Locale.ROOT).contains("likes") -> R.mipmap.pic_likes_twitter
                else -> topImage
            }
            bottomImage = when {
                service.lowercase(Locale.ROOT).contains("follow") -> R.mipmap.pic_bg3_discount
                service.lowercase(Locale.ROOT).contains("likes") -> R.mipmap.pic_bg3_discount
                else -> bottomImage
            }
        }
    }

    return intArrayOf(topImage, bottomImage)
}

/**
 * isPlatform 0, the default, picks the home-screen art; any other value picks the order art. An
 * unrecognised name, "twitter" included, returns pic_new_service whatever the flag.
 */
fun getPlatformIcon(name: String, isPlatform: Int = 0): Int {
    return when (name.lowercase(Locale.ROOT)) {
        "telegram" -> if (isPlatform == 0) R.drawable.pic_telegram_home else R.mipmap.pic_telegram_order
        "youtube" -> if (isPlatform == 0) R.drawable.pic_youtub_home else R.mipmap.pic_youtube_order
        "facebook" -> if (isPlatform == 0) R.drawable.pic_facebook_home else R.mipmap.pic_facebook_order
        "instagram" -> if (isPlatform == 0) R.mipmap.pic_instagram_home else R.mipmap.pic_instagram_order
        "tiktok" -> if (isPlatform == 0) R.drawable.pic_tiktok_home else R.mipmap.pic_tiktok_order
        "x" -> if (isPlatform == 0) R.drawable.pic_twitter_home else R.mipmap.pic_twittere_order
        else -> R.mipmap.pic_new_service
    }
}

/**
 * Opens this app's details page, limited to the com.android.vending package. If that package is
 * missing or disabled, startActivity throws; the exception is caught and its text shown through
 * showMessage with type 2.
 */
fun FragmentActivity.openPlayStore() {
    try {
        val uri = Uri.parse("market://details?id=com.followers.likes.ig")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.android.vending")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } catch (e: Exception) {
        showMessage(this, 2, e.toString())
    }
}

/**
 * Returns true only when some activity resolves a bare ACTION_VIEW intent and the package manager
 * knows the wallet package. A NameNotFoundException means it is not installed.
 */
fun isWalletInstalled(mActivity: Activity): Boolean {
    var isInstalled = false
    val walletPackage = "com.appcoins.wallet"
    val packageManager: PackageManager = mActivity.applicationContext.packageManager
    val intent = Intent(Intent.ACTION_VIEW)
    if (intent.resolveActivity(packageManager) != null) {
        isInstalled = try {
            packageManager.getPackageInfo(walletPackage, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    return isInstalled
}

/**
 * When the wallet is installed, the intent is pinned to it. Otherwise the system picks any handler
 * for the URL. Request code 10003 identifies the result in onActivityResult. Any failure, such as
 * no handler being found, is only printed.
 */
fun Activity.openInWallet(ospUrl: String) {
    val walletPackage = "com.appcoins.wallet"
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(ospUrl)
        if (isWalletInstalled(this)) {
            intent.setPackage(walletPackage)
        }
        startActivityForResult(intent, 10003)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Nothing happens when viewPager is null. The title list needs one entry per page, because
 * configureTab indexes it by position.
 */
fun TabLayout.setupTopTabs(viewPager: ViewPager2?, title: ArrayList<String>, tabTextColor: Int? = 0) {
    if (viewPager != null) {
        // The two true arguments turn on autoRefresh (tabs are rebuilt when the adapter changes)
        // and smoothScroll on tab selection.
        val mediator = TabLayoutMediator(this, viewPager, true, true) {
                tab, position ->
            configureTab(viewPager, tabTextColor, this, title, tab, position)
        }
        mediator.attach()
    }
}

/**
 * Called by the mediator for each tab it creates. viewPager.context must be an Activity, or the
 * cast throws ClassCastException. tabTextColor 1 switches the text to white; 0, null or any other
 * value keeps the layout's colour.
 */
private fun configureTab(viewPager: ViewPager2, tabTextColor: Int?, tabLayout: TabLayout, tabTitle: ArrayList<String>, tab: TabLayout.Tab, position: Int) {
    // Consuming the long click stops the tab's default long-press tooltip.
    tab.view.setOnLongClickListener {
        consumeLongClick(it)
    }
    val mBinding = HomeTabItemBinding.inflate(LayoutInflater.from(viewPager.context as Activity))
    mBinding.textView.background = null
    if (tabTextColor == 1) {
        mBinding.textView.setTextColor(tabLayout.context.resources.getColor(com.app.base.R.color.white))
    }
    tab.setCustomView(mBinding.root)
    tab.setContentDescription("")
    tab.setText(tabTitle[position])
}

/**
 * Returning true tells the view system the long click was handled.
 */
private fun consumeLongClick(it: View) = true

/**
 * Sends plain text through a system chooser titled "share". content fills both EXTRA_SUBJECT and
 * EXTRA_TEXT, while title goes into EXTRA_CC.
 */
fun Activity.shareText(title: String, content: String) {
    val sendI = Intent()
    sendI.action = Intent.ACTION_SEND
    sendI.putExtra(Intent.EXTRA_CC, title)
    sendI.putExtra(Intent.EXTRA_SUBJECT, content)
    sendI.putExtra(Intent.EXTRA_TEXT, content)
    sendI.type = "text/plain"
    startActivity(Intent.createChooser(sendI, "share"))
}

/**
 * Success variant of the confirm layout: the cancel button is hidden and the OK button's left
 * margin is set to zero so it sits alone. OK runs the optional callback first and then cancels.
 * Clicks go through setOnDebouncedClick. The dialog object is not returned.
 */
fun Activity.showSuccessDialog(msg: String, function: (() -> Unit)? = null) {
    val binding = DialogSureBinding.inflate(LayoutInflater.from(this))
    val dialog = DialogHelper.createDialog(this, binding.root)
    binding.title.text = getString(R.string.success)
    binding.text1.text = msg
    binding.cancel.visibility = View.GONE
    val p = binding.ok.layoutParams as LinearLayout.LayoutParams
    p.leftMargin = 0
    binding.ok.layoutParams = p
    binding.close.close.setOnDebouncedClick { dialog.cancel() }
    binding.ok.setOnDebouncedClick {
        function?.let { it1 -> it1.invoke() }
        dialog.cancel()
    }
    binding.cancel.setOnDebouncedClick {
        dialog.cancel()
    }
}

/**
 * Debounces repeated launches. While busy is true, further calls return at once. The flag is
 * released one second after the launch, whether or not the activity has appeared. The "loading"
 * extra is always false.
 */
fun launchMainActivity(user: UserModel, activity: Activity) {

    if (busy) {
        return
    }
    busy = true
    // FLAG_ACTIVITY_NEW_TASK lets the launch succeed from any Activity context.
    val intent = Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("loading", false)
    activity.startActivity(intent)

    // GlobalScope outlives the calling activity, so busy is cleared even if that activity is
    // destroyed within the second.
    GlobalScope.launch(Dispatchers.Main) {
        delay(1000)
        busy = false
    }
}

/**
 * Acts on a banner tap according to link_type. Type 1 acts only for the "#taskView" link. Type 2
 * opens a non-empty link that passes isHttpUrl in AppWebActivity. Every other type or link is
 * ignored.
 */
fun FragmentActivity.handleBannerClick(data: BannerModel) {
    when (data.link_type) {
        1 -> {
            if (data.link == "#taskView") {
                // Looks through AppApplication.liveActivity for the first activity whose simple
                // class name contains "MainActivity". It taps that activity's child at index 2 of
                // its container and stops; if none is found, nothing happens.
                for (index in AppApplication.liveActivity) {
                    if (index.javaClass.simpleName.contains("MainActivity")) {
                        (index as MainActivity).binding.container.getChildAt(2)
                            .performClick()
                        return
                    }
                }
            }
        }

        2 -> {
            if (!StringUtils.isEmpty(data.link)) {
                if (data.link.isHttpUrl()) {
                    ActivityNavigator.startActivity(
                        this,
                        AppWebActivity::class.java,
                        "url" to data.link
                    )
                }
            }

        }

    }
}
