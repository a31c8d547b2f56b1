/*
 * Shows a paged list of orders from OrderListViewModel in a RecyclerView, with pull-to-refresh and
 * an empty-state view. bindViews requests the first load, then observes viewModel.records: the
 * first non-empty result creates the HistoryAdapter and a load-more listener, later results
 * replace or extend the adapter's records, and an empty result marks paging as finished. onResume
 * and the refresh gesture reload through loadOrders.
 */
package com.bralario.like.ui.fragment

import app.adapter.HistoryAdapter
import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.AutoSizeBaseFragment
import com.followers.likes.ig.R
import app.ui.binding.FragmentHistoryLikeBinding
import feedback.OrderListViewModel
import app.http.AppContext
import app.network.ApiEndpoints
import app.util.addLoadMoreListener

class HistoryOrderFragment : AutoSizeBaseFragment() {
	
	var binding: FragmentHistoryLikeBinding? = null
	private var isResumed = false
	val viewModel: OrderListViewModel by viewModels()
	override fun getLayoutId(): Int = R.layout.fragment_history_like
	
	@SuppressLint("SetTextI18n")
	override fun bindViews() {
		binding = FragmentHistoryLikeBinding.bind(rootView!!)
		binding?.let {
			viewModel.loadOrders(activity as AppCompatActivity, it, true) {
				binding?.refresh?.isRefreshing = false
			}
			viewModel.records.observe(this) { records ->
				if (records == null || records.isEmpty()) {
					// An empty or null result keeps the records already shown, so the empty view
					// appears only if the adapter held none before.
					it.recyclerView.adapter?.let { adapter ->
						(adapter as HistoryAdapter).noMoreData = true
						adapter.notifyDataSetChanged()
						it.noData.visibility =
							if (adapter.records.isNullOrEmpty()) View.VISIBLE else View.GONE
						it.refresh.visibility =
							if (it.noData.visibility == View.VISIBLE) View.GONE else View.VISIBLE
					}
				} else {
					if (it.recyclerView.adapter == null) {
						val adapter = HistoryAdapter()
						adapter.records = records
						it.recyclerView.run {
							layoutManager = LinearLayoutManager(activity)
							setAdapter(adapter)
						}
						it.recyclerView.addLoadMoreListener {
							// Skip paging while a load is running or the first page was short
							val currentAdapter = it.recyclerView.adapter
							if (currentAdapter != null) {
								val historyAdapter = currentAdapter as HistoryAdapter
								if (historyAdapter.noMoreData || historyAdapter.records.size < 5) {
									return@addLoadMoreListener
								}
							}
							viewModel.loadOrders(activity as AppCompatActivity, binding!!, false) {
								binding?.refresh?.isRefreshing = false
							}
						}
					} else {
						it.recyclerView.adapter?.let {
							val adapter = (it as HistoryAdapter)
							// The list is replaced on page 1, or when every incoming record is
							// already held; otherwise the page is appended, so 5 held records plus
							// 5 new ones on a later page gives 10.
							if (viewModel.page == 1 || adapter.records.containsAll(
									records
								)
							) adapter.records = records
							else adapter.records.addAll(records)
							// Clearing this after new data lets the load-more listener request
							// further pages again.
							adapter.noMoreData = false
							adapter.notifyDataSetChanged()
						}
					}
				}
				it.refresh.isRefreshing = false
				// This is recomputed after every result from itemCount, so the refresh layout is
				// hidden only while the adapter has no items.
				it.noData.visibility =
					if (it.recyclerView.adapter == null || it.recyclerView.adapter!!.itemCount < 1) View.VISIBLE else View.GONE
				it.refresh.visibility =
					if (it.noData.visibility == View.VISIBLE) View.GONE else View.VISIBLE
			}
			it.refresh.setOnRefreshListener {
				AppContext.getTracker().logEvent(ApiEndpoints.postsUrl())
				loadOrders()
			}
		}
		
	}
	
	override fun onPause() {
		super.onPause()
		isResumed = false
	}
	
	override fun onResume() {
		super.onResume()
		isResumed = true
		loadOrders()
	}
	
	override fun onStop() {
		super.onStop()
		isResumed = false
	}
	
	/**
	 * Does nothing until bindViews has set binding. Its callback is empty, so the records observer
	 * is what stops the refresh spinner.
	 */
	private fun loadOrders() {
		binding?.let {
			AppContext.getTracker().logEvent("orderList")
			viewModel.isLoading = false
			viewModel.loadOrders(activity as AppCompatActivity, it, true) {}
		}
	}
}
