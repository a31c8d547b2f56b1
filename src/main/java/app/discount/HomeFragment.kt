/*
 * Shows the home screen: it binds the layout, asks the view model to load category data and routes
 * taps to tabs of the hosting MainActivity or to other screens. The stored user record drives the
 * email line and an animated coin count. Pressing the keyboard search action filters the loaded
 * categories in memory into a result list, which replaces the category list until cancel is
 * pressed. Binding uses view!!, so bindViews must run after the fragment's view exists.
 */
package app.discount

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.data.SearchResultModel
import com.app.base.data.db.task.AppDatabase
import com.bralario.like.MainActivity
import com.bralario.like.ui.activity.AppWebActivity
import com.bralario.like.ui.activity.FqaServiceActivity
import com.followers.likes.ig.R
import app.adapter.ClassCategoryAdapter
import app.adapter.SearchResultAdapter
import app.keys.AppSettings
import app.ui.binding.FragmentHomeBinding
import app.util.dpToPx
import app.util.formatThousands
import app.util.setOnDebouncedClick
import app.util.showMessage
import divider.AppDialog
import divider.ListDividerDecoration
import event.MessageBus
import feedback.HomeViewModel
import network.ActivityNavigator
import ui.base.AutoSizeBaseFragment
import ui.size.AppVersion
import ui.size.ChannelInfo
import ui.size.KeyboardUtils

class HomeFragment : AutoSizeBaseFragment() {
    /**
     * Null until bindViews sets it; observeUser's callback dereferences it with !!, so it relies
     * on bindViews having run first.
     */
    var binding: FragmentHomeBinding? = null

    companion object{
        /**
         * Shared by every HomeFragment through the companion; onDestroy resets it to null.
         */
        @JvmField
        var instance: AppDialog? = null
    }


    val viewModel: HomeViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun bindViews() {
        binding = FragmentHomeBinding.bind(view!!)
        viewModel.loadHomeData()

        binding?.apply {

            observeUser()
            coinsGo.setOnDebouncedClick { (activity as MainActivity).binding.tab2.performClick() }

            // Banner height scales with the screen width
            banner.layoutParams = (banner.layoutParams as LinearLayout.LayoutParams).apply {
                // With a 1080 px wide screen and 14 dp being 42 px at density 3, the height is
                // (1080 − 42) × 0.46 ≈ 477 px.
                height = ((AppVersion.screenSize(requireActivity())[0] - dpToPx(14f)) * 0.46).toInt()
            }

            version.text = String.format(getString(R.string.version_str), getString(R.string.app_name), AppVersion.versionName(requireActivity()))
            ask.setOnDebouncedClick { ActivityNavigator.startActivity(activity as FragmentActivity, FqaServiceActivity::class.java) }
            termsUse.setOnDebouncedClick { ActivityNavigator.startActivity(activity as FragmentActivity, AppWebActivity::class.java, "url" to AppSettings.linkUser) }
            privacyPolicy.setOnDebouncedClick { ActivityNavigator.startActivity(activity as FragmentActivity, AppWebActivity::class.java, "url" to AppSettings.link) }
            // While focused, the field drops its hint, aligns its text left and shows cancel; on
            // losing focus, the hint, centering and hidden cancel come back.
            search.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus) {
                    search.hint = ""
                    search.gravity = Gravity.CENTER_VERTICAL
                }else{
                    search.hint = getString(R.string.telegram_members)
                    search.gravity = Gravity.CENTER
                }
                cancel.visibility = if(hasFocus) View.VISIBLE else View.GONE
            }

            adImg.setOnDebouncedClick { activity?.let { (it as MainActivity).binding.coupon.performClick() } }
            // Forwards the tap to whatever view sits at index 2 in the activity's container.
            banner.setOnDebouncedClick { activity?.let { (it as MainActivity).binding.container.getChildAt(2).performClick() } }
            // Only the search action with categories already loaded is consumed by returning true;
            // any other action returns false, so default handling goes on.
            search.setOnEditorActionListener { _, actionId, _ ->
                if(actionId == EditorInfo.IME_ACTION_SEARCH && viewModel.homeClasses.value != null) {
                    // Matching is a case-insensitive substring test on each category's simp, so
                    // "ab" matches "Cab" and adds one result carrying the parent's media and the
                    // category's origin; an empty query matches every category.
                    val searchText = search.text.toString().lowercase()
                    val searchResult = ArrayList<SearchResultModel>()
                    for (model in viewModel.homeClasses.value!!)
                        for (cate in model.cates)
                            if (cate.simp.lowercase().contains(searchText))
                                searchResult.add(SearchResultModel(model.media, cate.origin))

                    if (searchResult.isNotEmpty())
                        searchList.apply {
                            // The first successful search builds the adapter, layout manager and
                            // divider once; later searches only swap the results, so the divider
                            // decoration is never added twice.
                            if (adapter == null) {
                                adapter = SearchResultAdapter().apply { results = searchResult }
                                layoutManager = LinearLayoutManager(context)
                                addItemDecoration(ListDividerDecoration(dpToPx(10f)))
                            } else (adapter as SearchResultAdapter).apply {
                                results = searchResult
                                notifyDataSetChanged()
                            }
                            showSearchList(true)
                        }
                    else activity?.let { showMessage(it, 2, getString(R.string.not_find)) }

                    return@setOnEditorActionListener true
                }
                false
            }

            cancel.setOnDebouncedClick { showSearchList(false) }
            // Each emission replaces the whole model list, creating the adapter on first data and
            // refreshing it after that.
            viewModel.homeClasses.observe(this@HomeFragment) { models ->
                if (classP.adapter == null) {
                    classP.adapter = ClassCategoryAdapter().apply { this.models = models }
                    classP.layoutManager = LinearLayoutManager(activity)
                } else (classP.adapter as ClassCategoryAdapter).apply {
                    this.models = models
                    notifyDataSetChanged() // Dữ liệu mới
                }
            }
        }
    }

    /**
     * Hiding also clears the text, closes the keyboard and drops focus, which fires the focus
     * listener and restores the hint and centered text.
     */
    fun showSearchList(show: Boolean){
        binding?.apply {
            if (show) {
                searchList.visibility = View.VISIBLE
                classP.visibility = View.GONE
                cancel.visibility = View.VISIBLE
            }else {
                searchList.visibility = View.GONE
                classP.visibility = View.VISIBLE
                cancel.visibility = View.GONE
                activity?.let { KeyboardUtils.hideKeyboard(it) }
                search.setText("")
                search.clearFocus()
            }
        }
    }

    fun observeUser(){
        // If getUser returns null, nothing is observed; null user emissions are skipped.
        AppDatabase.db.userDao().getUser()?.observe(this) { userModel ->
            userModel ?: return@observe
            binding!!.email.text = userModel.email // Hiển thị lên View
            // The count animates only when the formatted coin value differs from what is shown, so
            // repeated emissions with the same coins do not replay it.
            if (formatThousands(userModel.coin) != binding!!.coin.text)
                // With a single value, the animator counts up from 0, so 1500 coins ticks from 0
                // to 1500 over 500 ms, each frame formatted with thousands separators.
                ValueAnimator.ofInt(userModel.coin.toInt()).apply {
                    duration = 500
                    addUpdateListener { animation ->
                        binding!!.coin.text = formatThousands(animation.animatedValue.toString())
                    }
                    start()
                }
        }
    }
    /**
     * Every destroy clears the shared dialog field and posts "sign" on the message bus.
     */
    override fun onDestroy() {
        super.onDestroy()
        instance = null
        MessageBus.get().post("sign")
    }
}
