/*
 * Shows two horizontal lists, discounts and hot items, fed by LiveData from a fragment-scoped
 * DiscountViewModel. bindViews binds the inflated view, starts a load and observes both lists. The
 * first emission for each list builds its adapter, layout manager and divider, and later emissions
 * only swap the data. Pull-to-refresh reruns the load and clears the spinner after a fixed delay.
 */
package app.discount

import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DiscountAdapter
import app.ui.binding.FragmentActivityBinding
import app.util.dpToPx
import app.util.launchInFragmentDefault
import app.util.launchInFragmentMain
import com.followers.likes.ig.R
import divider.ListDividerDecoration
import feedback.DiscountViewModel
import kotlinx.coroutines.delay
import ui.base.AutoSizeBaseFragment

class DiscountFragment : AutoSizeBaseFragment() {

    var binding: FragmentActivityBinding? = null
    /**
     * The owner lambda returns this fragment, so the view model is scoped to the fragment rather
     * than its activity.
     */
    val viewModel by viewModels<DiscountViewModel>({ this })

    override fun getLayoutId(): Int = R.layout.fragment_activity

    override fun bindViews() {
        val binding = FragmentActivityBinding.bind(requireView())
        this.binding = binding
        viewModel.loadDiscounts()
        binding.refreshLayout.setOnRefreshListener { refreshData(binding) }
        viewModel.discountList.observe(viewLifecycleOwner) {
            // Setup runs only while no adapter is attached, so the divider decoration is added
            // once instead of stacking on each emission.
            if (binding.products.adapter == null) {
                val adapter = DiscountAdapter()
                adapter.discounts = it
                binding.products.adapter = adapter
                binding.products.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                binding.products.addItemDecoration(ListDividerDecoration(dpToPx(10f), dpToPx(10f), Color.WHITE))
            } else {
                // Later emissions reuse the attached adapter; the cast relies on the
                // DiscountAdapter set above.
                val adapter = binding.products.adapter as DiscountAdapter
                adapter.discounts = it
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.hotList.observe(viewLifecycleOwner) {
            if (binding.hotProducts.adapter == null) {
                val adapter = DiscountAdapter()
                adapter.discounts = it
                binding.hotProducts.adapter = adapter
                binding.hotProducts.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                binding.hotProducts.addItemDecoration(ListDividerDecoration(dpToPx(10f), dpToPx(10f), Color.WHITE))
            } else {
                val adapter = binding.hotProducts.adapter as DiscountAdapter
                adapter.discounts = it
                adapter.notifyDataSetChanged()
            }
        }
    }

    // Reloads the lists and hides the refresh indicator after a short pause
    private fun refreshData(binding: FragmentActivityBinding) {
        viewModel.loadDiscounts()
        launchInFragmentDefault {
            // The 500 ms pause is not tied to loadDiscounts finishing, so the spinner can hide
            // before new data arrives.
            delay(500)
            launchInFragmentMain {
                binding.refreshLayout.isRefreshing = false
            }
        }
    }
}
