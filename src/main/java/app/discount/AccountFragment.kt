/*
 * Shows the account screen from fragment_account and binds its views in bindViews. Five rows each
 * open an activity through ActivityNavigator on a debounced click. The three web rows open
 * AppWebActivity and pass the address as a "url" extra.
 */
package app.discount

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.account.PaymentViewModel
import app.keys.AppSettings
import app.ui.binding.FragmentAccountBinding
import app.util.setOnDebouncedClick
import com.bralario.like.ui.activity.AppWebActivity
import com.bralario.like.ui.activity.FqaServiceActivity
import com.bralario.like.ui.activity.ProfileActivity
import com.followers.likes.ig.R
import network.ActivityNavigator
import ui.base.AutoSizeBaseFragment

class AccountFragment : AutoSizeBaseFragment() {


    var binding: FragmentAccountBinding? = null
    val viewModel: PaymentViewModel by viewModels()


    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }

    override fun bindViews() {
        // view!! requires bindViews to run once the fragment's view exists; before that it throws
        // NullPointerException.
        binding = FragmentAccountBinding.bind(view!!)

        binding?.apply {

            managerAccount.setOnDebouncedClick {

                // The cast needs the fragment to be attached; when detached, activity is null and
                // the cast throws.
                ActivityNavigator.startActivity(activity as FragmentActivity, ProfileActivity::class.java, arrayOf())

            }

            qa.setOnDebouncedClick {

                ActivityNavigator.startActivity(activity as FragmentActivity, FqaServiceActivity::class.java, arrayOf())

            }

            termsService.setOnDebouncedClick {

                // Uses the same "url" key as the privacy policy and rate rows, so AppWebActivity
                // is given its address the same way for all three.
                ActivityNavigator.startActivity(
                    activity as FragmentActivity, AppWebActivity::class.java,
                    arrayOf("url" to AppSettings.linkUser)
                )

            }

            privacyPolicy.setOnDebouncedClick {
                ActivityNavigator.startActivity(
                    activity as FragmentActivity, AppWebActivity::class.java,
                    arrayOf("url" to AppSettings.link)
                )
            }

            rateUs.setOnDebouncedClick {

                // Unlike the other web rows, passes a fixed store-listing address rather than an
                // AppSettings value.
                ActivityNavigator.startActivity(
                    activity as FragmentActivity, AppWebActivity::class.java,
                    arrayOf("url" to "https://app-listing.example/?store_name=catappult&app_id=YOUR_APP_ID")
                )
            }
        }


    }


}
