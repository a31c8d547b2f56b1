/*
 * Coin store screen that styles the title bar's coin counter and keeps it in sync with the stored
 * user. A history button opens the reward history screen.
 */
package com.bralario.like.ui.activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.Gravity
import com.app.base.data.db.task.AppDatabase
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import network.ActivityNavigator
import app.util.dpToPx
import app.util.formatThousands
import app.util.setOnDebouncedClick

class BuyCoinsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_buy_coins

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setupContent() {
        showTitleBar(true, 1)
        titleView().text = getString(R.string.get_coins1)

        // The counter is shown as small, centered, fake-bold text with a coin icon on its left,
        // 5dp from the text.
        coinsView().textSize = 9f
        coinsView().gravity = Gravity.CENTER
        coinsView().paint.flags = Paint.FAKE_BOLD_TEXT_FLAG
        coinsView().compoundDrawablePadding = dpToPx(5f)
        coinsView().setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.mipmap.pic_coin_small),
            null,
            null,
            null
        )

        // Debounced click, so fast repeated taps do not open several history screens.
        historyView().setOnDebouncedClick {
            ActivityNavigator.startActivity(this@BuyCoinsActivity, RewardHistoryActivity::class.java)
        }

        // If getUser returns null, no observer is registered and the counter text is never set.
        val user = AppDatabase.db
            .userDao()
            .getUser()

        // The observer follows the activity lifecycle and rewrites the counter whenever the user
        // data changes. Null emissions are ignored, so the last shown balance stays.
        user?.observe(this) {
            it ?: return@observe
            coinsView().text = formatThousands(it.coin)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
