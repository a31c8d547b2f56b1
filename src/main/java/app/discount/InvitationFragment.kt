/*
 * Shows the user's invitation screen. bindViews binds the inflated layout, then observes the
 * stored user record to fill in the email, avatar and invitation code. Click handlers open a
 * statistics screen, an info dialog and a share dialog. The share dialog reuses the code text the
 * observer last wrote, so its content depends on that observer having run.
 */
package app.discount

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.account.PaymentViewModel
import com.app.base.data.db.task.AppDatabase
import app.ui.binding.DialogShareBinding
import app.ui.binding.FragmentInvitionBinding
import app.ui.binding.InvAdDialogBinding
import app.util.DialogHelper
import app.util.copyToClipboard
import app.util.setOnDebouncedClick
import app.util.showMessage
import com.bumptech.glide.Glide
import com.bralario.like.ui.activity.InvitationStatisticsActivity
import com.followers.likes.ig.R
import network.ActivityNavigator
import network.WebNavigator
import ui.base.AutoSizeBaseFragment

class InvitationFragment: AutoSizeBaseFragment() {

    val viewModel: PaymentViewModel by viewModels()

    var binding: FragmentInvitionBinding?=null

    override fun getLayoutId(): Int {
        return R.layout.fragment_invition
    }

    override fun bindViews() {
        binding = FragmentInvitionBinding.bind(view!!)
        binding?.apply {
            // The observer is tied to the fragment's lifecycle and runs again each time the user
            // record emits. If getUser returns null, nothing is observed and the fields keep their
            // layout defaults.
            AppDatabase.db.userDao().getUser()?.observe(this@InvitationFragment){
                // A null user leaves every view as it was.
                it ?: return@observe
                email.text = it.email
                // Glide only loads when an avatar URL is present; otherwise the icon keeps its
                // previous image.
                it.head_img?.also { head_img ->
                    Glide.with(icon).load(head_img).into(icon)
                }
                yqCode.text = it.invite_data_3.code

                // Long press copies the invitation code
                yqCode.setOnLongClickListener{
                    activity?.also { act ->
                        showMessage(act, 0, getString(R.string.copy_success))
                        yqCode.text.toString().copyToClipboard(act)
                    }

                    // Returning true consumes the long press, so no ordinary click follows it.
                    true
                }
            }

            invitationData.setOnDebouncedClick {
                ActivityNavigator.startActivity(activity as FragmentActivity, InvitationStatisticsActivity::class.java)
            }

            ad.setOnDebouncedClick {
                val act = activity
                val binding = InvAdDialogBinding.inflate(LayoutInflater.from(act))
                // Both buttons only dismiss the dialog.
                DialogHelper.createDialog(act as Activity, binding.root).also { dia ->
                    binding.closeView.setOnDebouncedClick {
                        dia.cancel()
                    }
                    binding.okView.setOnDebouncedClick {
                        dia.cancel()
                    }
                }
            }

            share.setOnDebouncedClick {
                val act = activity
                val binding = DialogShareBinding.inflate(LayoutInflater.from(act))
                DialogHelper.createDialog(act as Activity, binding.root).also { dia ->
                    binding.code.text = yqCode.text
                    binding.close.setOnDebouncedClick {
                        dia.cancel()
                    }
                    // Opens the sign-up page with the shared invitation code
                    binding.ok.setOnDebouncedClick {
                        // The dialog is cancelled before navigating, and the URL ends with the
                        // dialog's code text.
                        dia.cancel()
                        WebNavigator.openUrl(act, "https://referral.example/signup/${binding.code.text}")
                    }
                }
            }


        }

    }



}
