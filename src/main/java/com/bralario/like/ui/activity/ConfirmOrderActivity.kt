/*
 * Shows one service offer passed in through the intent and lets the user place an order for it
 * with a target link. setupContent reads the "terrace", "parent" and "model" extras, fills the
 * icon, quantity, bonus and coin fields from the parsed ServiceOffer, and wires three debounced
 * buttons. The link field is filled by pasteFromClipboard or by typing, and createOrder checks it
 * before passing it, with the offer values, to OrderViewModel.submitOrder. platformName is set
 * once in setupContent and is read later by both the paste check and the order call.
 */
package com.bralario.like.ui.activity

import android.content.ClipDescription
import android.content.ClipboardManager
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.share.isHttpUrl
import app.helper.getServiceImages
import app.ui.binding.ActivityConfirmOrderBinding
import app.ui.binding.DialogTipBinding
import app.util.DialogHelper
import app.util.formatThousands
import app.util.setOnDebouncedClick
import app.util.showMessage
import com.app.base.data.ServiceOffer
import com.app.comm.ui.base.BaseActivity
import com.followers.likes.ig.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import feedback.OrderViewModel
import network.StringUtils
import ui.size.JsonParser
import java.net.URL

class ConfirmOrderActivity : BaseActivity() {
    val binding by lazy { ActivityConfirmOrderBinding.bind(mContentView) }
    val viewModel by viewModels<OrderViewModel>()

    override fun getLayoutId() = R.layout.activity_confirm_order

    var platformName: String? = null
    override fun setupContent() {
        showTitleBar(true, 1)
        title_view.text = getString(R.string.confirm_order)
        // A missing "terrace" extra throws here, so the later platformName!! reads cannot fail
        // once this line has run.
        platformName = intent.getStringExtra("terrace")!!
        binding.type_text.text = intent.getStringExtra("parent")
        // Uses the first image returned for this platform and service type, and reads the type
        // text that the line above has just set.
        binding.icon.setImageResource(getServiceImages(this, platformName!!, binding.type_text.text.toString())[0])
        val offer = JsonParser.fromJson(intent.getStringExtra("model"), ServiceOffer::class.java)
        binding.text.text = formatThousands(offer.number.toString())
        binding.num.text = String.format(
            resources.getString(R.string.free_give),
            formatThousands(offer.give_numbers.toString())
        )
        binding.coins.text = formatThousands(offer.coins.toString())
        binding.past.setOnDebouncedClick { pasteFromClipboard() }
        binding.tip.setOnDebouncedClick { showTipDialog() }
        binding.createOrder.setOnDebouncedClick {
            val text = binding.link.text.toString()
            // Rejects the link when it is empty or still equals the R.string.link text.
            if (text == getString(R.string.link) || StringUtils.isEmpty(text)) {
                showMessage(this, 2, getString(R.string.link_none))
                return@setOnDebouncedClick
            }
            DialogHelper.showLoading(mContext)
            val goodNo = intent.getStringExtra("goodNo")!!
            // The quantity sent is the base count plus the free bonus, so an offer of 1000 with
            // 100 free is submitted as "1100". The "goodNo" extra must be present, or this throws.
            viewModel.submitOrder(goodNo, text, (offer.number + offer.give_numbers).toString(), platformName!!, binding.type_text.text.toString(), offer.coins.toString(), offer.sign)
        }
    }

    /**
     * 从剪贴板粘贴链接
     */
    fun pasteFromClipboard() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription!!.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            val clip = clipboard.primaryClip
            if (clip != null && clip.itemCount > 0) {
                val pastedText = clip.getItemAt(0).text.toString()
                // 验证 URL 格式
                if (pastedText.isHttpUrl()) {
                    val domain = URL(pastedText).host
                    if (!domain.contains(platformName!!) && platformName == "Telegram") {
                        if (!URL(pastedText).host.contains("t.me")){
                            // 显示错误消息
                            showMessage(this, 2, String.format(getString(R.string.paste_error1), platformName))
                            return
                        }
                    }
                    binding.link.setText(pastedText)
                    // 显示成功提示
                    showMessage(this, 0, getString(R.string.paste_success))
                } else {
                    // 显示错误提示
                    showMessage(this, 2, getString(R.string.paste_error))
                }
            } else {
                // 显示清理板为空的提示
                showMessage(this, 2, getString(R.string.no_clipboard_data))
            }
        } else {
            // 显示剪贴板为空的提示
            showMessage(this, 2, getString(R.string.no_clipboard_data))
        }
    }

    /**
     * 显示注单提示底部弹窗
     */
    fun showTipDialog() {
        val bottomSheetDialog = BottomSheetDialog(mContext, com.app.comm.R.style.transparent_dialog)
        val dialogBinding = DialogTipBinding.inflate(LayoutInflater.from(mContext))
        // 关闭按钮逻辑
        dialogBinding.ok.setOnDebouncedClick {
            bottomSheetDialog.cancel()
        }
        bottomSheetDialog.setContentView(dialogBinding.root)
        // 完全展开底部弹窗
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.show()
    }
}
