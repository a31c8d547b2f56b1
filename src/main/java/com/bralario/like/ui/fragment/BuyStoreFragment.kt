/*
 * Runs a store screen where the user picks a coin pack and pays through an order link, alongside a
 * banner carousel with a countdown for the selected banner. initViews binds the views, asks the
 * view model for goods and wires LiveData observers: usual goods fill a vertical list, special
 * goods fill a horizontal list, banners fill the carousel, and the selected banner drives a
 * CountDownTimer that writes remaining milliseconds into viewModel.selectedId, which another
 * observer renders. A tap in either list, or a "choose_good" bus message, leads to purchase, which
 * posts an order request and opens the returned pay link. purchase also sets waitingForPayment, so
 * onResume reloads the user after a one-second pause.
 */
package com.bralario.like.ui.fragment

import app.share.syncUserInfo
import app.adapter.BuyCoinsAdapter
import app.adapter.SaleCoinsAdapter
import app.adapter.GoodsListAdapter
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import app.network.ApiEndpoints
import app.network.ApiClientConfig
import app.activity.AppApplication
import ui.base.AutoSizeBaseFragment
import com.app.base.data.BannerModel
import com.app.base.data.GoodsModel
import com.app.base.data.OrderResultModel
import com.app.base.data.RspErrorModel
import com.app.base.data.RspSuccessModel
import com.app.base.data.db.task.AppDatabase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bralario.like.MainActivity
import com.followers.likes.ig.R
import com.google.gson.reflect.TypeToken
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.util.DialogHelper
import app.util.setOnDebouncedClick
import app.util.dpToPx
import app.util.formatDuration
import app.util.logoutAndRestart
import app.util.launchInFragmentDefault
import app.util.launchInFragmentMain
import app.util.showMessage
import app.ui.binding.StoreBinding
import divider.ListDividerDecoration
import event.MessageBus
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.RequestConfig
import network.RequestExecutor.request
import app.http.RequestParams
import app.helper.handleBannerClick
import app.helper.openInWallet
import ui.size.AppVersion
import ui.size.JsonParser
import ui.size.NetworkUtils
import ui.size.EventBus
import utils.SizeUtils
import app.account.GoodsViewModel

class BuyStoreFragment : AutoSizeBaseFragment() {
    /**
     * Null until initViews runs; the helper methods return early while it is null.
     */
    var binding: StoreBinding? = null
    val viewModel by viewModels<GoodsViewModel>()
    /**
     * At most one timer is held here: a newly selected banner cancels the old one before starting
     * another, and onDestroy cancels it.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Set by a successful order and read by onResume to refresh the user after returning from the
     * wallet; cleared only inside the sync callback.
     */
    var waitingForPayment = false
    override fun bindViews() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_store
    }

    override fun initViews() {
        // rootView!! requires the layout to exist before initViews; the local val shadows the
        // field so the lambdas below capture a non-null binding.
        binding = StoreBinding.bind(rootView!!)
        val binding = binding ?: return
        // The refresh listener at the end repeats this same load with the same argument.
        viewModel.loadGoods(3)
        // a chosen price switches to the store tab and starts buying the matching good
        MessageBus.get().subscribe("choose_good") {
            // The message payload is the price string matched in selectGoodByPrice; clicking child
            // 3 of the container requires the activity to be MainActivity and the container to
            // hold at least four children.
            if (!isDetached) {
                val activity = activity
                if (activity != null) {
                    (activity as MainActivity).binding.container.getChildAt(3).performClick()
                }
                this.binding?.buyList?.let { list -> selectGoodByPrice(list, it) }
            }
        }
        // The two tabs toggle the same eight views in opposite ways: tab1 shows select and norApp
        // under line, tab2 shows hotApp and hotAppList under line1.
        binding.tab1.setOnDebouncedClick {
            binding.tabText1.setTextColor(resources.getColor(R.color.text))
            binding.tabText2.setTextColor(resources.getColor(com.app.comm.R.color.text_gray))
            binding.line.visibility = View.VISIBLE
            binding.line1.visibility = View.GONE
            binding.hotApp.visibility = View.GONE
            binding.hotAppList.visibility = View.GONE
            binding.select.visibility = View.VISIBLE
            binding.norApp.visibility = View.VISIBLE
        }
        binding.tab2.setOnDebouncedClick {
            binding.tabText1.setTextColor(resources.getColor(com.app.comm.R.color.text_gray))
            binding.tabText2.setTextColor(resources.getColor(R.color.text))
            binding.line.visibility = View.GONE
            binding.line1.visibility = View.VISIBLE
            binding.hotApp.visibility = View.VISIBLE
            binding.hotAppList.visibility = View.VISIBLE
            binding.select.visibility = View.GONE
            binding.norApp.visibility = View.GONE
        }
        // getUser may return null, in which case the balance text is never filled; observing with
        // this ties the updates to the fragment's lifecycle.
        val user = AppDatabase.db.userDao().getUser()
        user?.observe(this) { user ->
            user ?: return@observe
            val balance = String.format(getString(R.string.available), user.coin)
            val builder = SpannableStringBuilder(balance)
            // Bolds the first coin.length characters, e.g. 3 for coin "120", so the bold range
            // covers the coin figure only when the formatted string starts with it.
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, user.coin.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.coinText.text = builder
        }
        binding.saleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Pull-to-refresh is turned off while the horizontal sale list is being scrolled,
                // so a swipe across it does not trigger a reload.
                binding.refreshLayout.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
        val params = binding.banner.layoutParams
        // Initial height is 24% of the first screenSize value, e.g. 1080 gives 259 px; loadImage
        // later replaces it once a banner image arrives.
        params.height = (AppVersion.screenSize(requireActivity())[0] * 0.24).toInt()
        binding.banner.layoutParams = params
        // The !! means a null goods list from the view model throws here.
        viewModel.getUsuallyGoods().observe(this) { goods ->
            showBuyGoods(goods!!)
        }
        viewModel.getSpecialGoods().observe(this) { goods ->
            showSaleGoods(goods!!)
        }
        // The stored value is milliseconds left; the view is shown only above one second and
        // formatDuration gets whole seconds, e.g. 65500 becomes 65.
        viewModel.selectedId.observe(this) { time ->
            binding.time.visibility = if (time > 1000) View.VISIBLE else View.GONE
            binding.time.text = formatDuration(time / 1000)
        }
        viewModel.selectedBanner.observe(this) { banner ->
            if (banner!!.is_activity == 1) {
                // ended_at is taken as seconds and scaled to milliseconds; an end already past
                // gives a value at or below 1000, so no timer starts and the observer hides the
                // time view.
                viewModel.selectedId.value = (banner.ended_at!! * 1000) - System.currentTimeMillis()
                if (viewModel.selectedId.value!! > 1000) {
                    // Without this cancel, a timer from the previous banner would keep writing
                    // into selectedId alongside the new one.
                    countDownTimer?.cancel()
                    countDownTimer = object : CountDownTimer(viewModel.selectedId.value!!, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Ticks keep the stored value in milliseconds; the observer shows it
                            // as seconds.
                            viewModel.selectedId.value = millisUntilFinished
                        }

                        // Hidden directly because the last tick can leave a value above 1000,
                        // which the selectedId observer would still display.
                        override fun onFinish() {
                            binding.time.visibility = View.GONE
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                    }.start()
                }
            } else {
                // Non-activity banners stop the countdown but leave selectedId at its last value.
                countDownTimer?.cancel()
                binding.time.visibility = View.GONE
            }
        }
        viewModel.getBanners().observe(this) { banners ->
            binding.progressBar.pauseAnimation()
            // The progress view stays visible with its animation paused while there are no
            // banners, and the carousel container is hidden.
            binding.progressBar.visibility = if (banners.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.container.visibility = if (banners.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!banners.isNullOrEmpty()) {
                // Selecting the first banner right away starts its countdown before any page
                // change happens.
                viewModel.selectedBanner.value = banners[0]
                binding.banner.setAdapter(object : BannerImageAdapter<BannerModel>(banners) {
                    override fun onBindView(holder: BannerImageHolder?, model: BannerModel?, position: Int, size: Int) {
                        val url = model!!.src
                        // Sets the bitmap into the page's image view and also resizes the whole
                        // banner to this image.
                        loadImage(url, holder!!.imageView)
                    }
                }).addBannerLifecycleObserver(this).setPageTransformer(MarginPageTransformer(dpToPx(5f))).setIndicator(CircleIndicator(activity)).setOnBannerListener { data, _ ->
                    val model = data as BannerModel
                    // Clicks are forwarded with the tapped model; nothing happens when the
                    // fragment has no activity.
                    activity?.handleBannerClick(model)
                }.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        // Every page change reselects the banner, which reruns the countdown
                        // logic, and reloads its image with no target view only so the banner
                        // height follows that image.
                        viewModel.selectedBanner.value = banners[position]
                        loadImage(banners[position].src, null)
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadGoods(3)
        }
    }

    /**
     * Cancelling here stops ticks from writing into the view model after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onPause() {
        super.onPause()
        binding?.progressBar?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Only after an order opened the wallet: a loading dialog covers the one-second wait and
        // the user sync, and the flag stays set until the sync callback runs.
        if (waitingForPayment) {
            activity?.let {
                DialogHelper.showLoading(it)
                // give the payment a moment before the user data is reloaded
                launchInFragmentDefault {
                    delay(1000)
                    launchInFragmentMain {
                        it.syncUserInfo {
                            DialogHelper.dismissLoading()
                            waitingForPayment = false
                        }
                    }
                }
            }
        }
        binding?.progressBar?.pauseAnimation()
    }

    /**
     * The first non-empty list creates the adapter, layout manager and divider once; later lists
     * only swap goods, so decorations are not added again. An empty list shows none and leaves the
     * old rows.
     */
    private fun showBuyGoods(goodList: ArrayList<GoodsModel>) {
        val binding = binding ?: return
        if (goodList.isNotEmpty()) {
            if (binding.buyList.adapter == null) {
                binding.buyList.adapter = BuyCoinsAdapter().apply {
                    goods = goodList
                    onSelect = {
                        purchase(selectedPosition, goods)
                    }
                }
                binding.buyList.layoutManager = LinearLayoutManager(activity)
                binding.buyList.addItemDecoration(ListDividerDecoration(dpToPx(5f)))
            } else {
                (binding.buyList.adapter as BuyCoinsAdapter).goods = goodList
                binding.buyList.adapter?.notifyDataSetChanged()
            }
            // Picks the first good flagged is_default, e.g. a flag on the third item sets
            // selectedPosition to 2; with no flag the previous selection stays.
            val select = goodList.indexOfFirst { it.is_default == 1 }
            if (select != -1) {
                (binding.buyList.adapter as BuyCoinsAdapter).selectedPosition = select
                binding.buyList.adapter?.notifyDataSetChanged()
            }
            binding.none.visibility = View.GONE
        } else {
            binding.none.visibility = View.VISIBLE
        }
        // Stops the refresh indicator whether or not goods arrived; the sale list does the same,
        // so whichever list updates first ends it.
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Same create-once, swap-later pattern as showBuyGoods, but horizontal and without a divider;
     * an empty list hides the sale header and list instead of showing none.
     */
    private fun showSaleGoods(goodList: ArrayList<GoodsModel>) {
        val binding = binding ?: return
        if (goodList.isNotEmpty()) {
            if (binding.saleList.adapter == null) {
                binding.saleList.adapter = SaleCoinsAdapter().apply {
                    goods = goodList
                    onSelect = {
                        purchase(selectedPosition, goods)
                    }
                }
                binding.saleList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            } else {
                (binding.saleList.adapter as SaleCoinsAdapter).goods = goodList
                binding.saleList.adapter?.notifyDataSetChanged()
            }
            binding.tvSale.visibility = View.VISIBLE
            binding.saleList.visibility = View.VISIBLE
        } else {
            binding.tvSale.visibility = View.GONE
            binding.saleList.visibility = View.GONE
        }
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Loads the url as a bitmap with preload, so no Glide target shows it; the listener sets it on
     * v by hand. Returning false on failure leaves failure handling to Glide.
     */
    private fun loadImage(url: String?, v: ImageView?) {
        val bit = Glide.with(requireActivity()).asBitmap().load(url)
        bit.listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                launchInFragmentMain {
                    if (resource != null) {
                        v?.setImageBitmap(resource)
                        // the banner takes the height that keeps the image's proportions at screen width
                        binding?.banner?.let { banner ->
                            val params = banner.layoutParams as FrameLayout.LayoutParams
                            val percent = SizeUtils.ratio(resource.height, resource.width)
                            // activity!! requires the fragment to be attached when the image
                            // arrives, since the callback is posted back to the main thread.
                            params.height = SizeUtils.scale(percent, AppVersion.screenSize(activity!!)[0]).toInt()
                            banner.layoutParams = params
                        }
                    }
                }
                // Returning true marks the resource as handled by this listener.
                return true
            }
        }).preload()
    }

    private fun purchase(choose: Int, list: ArrayList<GoodsModel>) {
        // -1 means nothing selected, and an index past the end is rejected too, e.g. with four
        // goods index 4 fails; both show the please-select message.
        if (choose == -1 || choose > list.size - 1 || activity == null) {
            activity?.let { showMessage(it, 2, getString(R.string.please_select)) }
            return
        }
        val data = list[choose]
        // The dialog is dismissed on every error path and when no order data comes back; when the
        // pay link opens it stays up until onResume's sync dismisses it.
        activity?.let { DialogHelper.showLoading(it) }
        val requestUrl = ApiEndpoints.createOrderUrl()
        val params = RequestParams()
        params.put("good_id", data.id)
        // The flag is set before the wallet opens, so the next onResume reloads the user even when
        // the data is null.
        val onSuccess: ((RspSuccessModel<OrderResultModel>) -> Unit)? = { result ->
            waitingForPayment = true
            if (result.data != null) activity?.openInWallet(result.data!!.pay_link) else DialogHelper.dismissLoading()
        }
        val onError: ((Int, String?, Throwable?) -> Unit)? = { _, message, _ ->
            activity?.let {
                showMessage(it, 1, message)
            }
        }
        val complete: (() -> Unit)? = {}
        val context = AppApplication.appContext
        // Offline, nothing is sent: the dialog closes and the low-network text is shown on the
        // main thread. An exception from the check is only printed, and the request goes ahead.
        if (context != null) {
            try {
                val isNetworkAvailable = NetworkUtils.isNetworkAvailable(context)
                if (!isNetworkAvailable) {
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        showMessage(context, 2, AppApplication.appContext!!.getString(com.app.base.R.string.network_low))
                        onError?.invoke(-1, AppApplication.appContext!!.getString(com.app.base.R.string.network_low), null)
                        complete?.invoke()
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Interceptors are installed again before each order request.
        ApiClientConfig.installInterceptors()
        request {
            this.url = requestUrl
            this.method = RequestConfig.postMethodName
            val subPath = ""
            if (subPath != "") {
                this.tag = subPath
            }
            this.body = params
            // The raw response string is parsed first as RspErrorModel; any nonzero code goes to
            // the error handler without a typed parse.
            this.onSuccess = { response ->
                val body = response as String
                val errorHandler: ((RspErrorModel) -> Unit)? = { errorModel ->
                    GlobalScope.launch(Dispatchers.Main) {
                        DialogHelper.dismissLoading()
                        // these error codes hand over to the first live activity
                        if (arrayOf(10101, 10102, 10103, 10104).contains(errorModel.code)) {
                            if (AppApplication.liveActivity.isNotEmpty()) {
                                AppApplication.liveActivity[0].logoutAndRestart()
                            }
                        }
                        onError?.invoke(
                            errorModel.code,
                            errorModel.msg,
                            if (errorModel.errors != null) Exception(errorModel.errors.toString()) else null
                        )
                        // Every server-side error, including parse failures, posts the request tag
                        // on EventBus keyed by ApiClientConfig.
                        EventBus.post(ApiClientConfig::class.java, this@request.tag)
                    }
                }
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        // Parsing runs on the IO dispatcher; only results and messages hop back to
                        // the main thread.
                        val errorModel = JsonParser.gson.fromJson(body, RspErrorModel::class.java)
                        if (errorModel.code != 0) {
                            errorHandler?.invoke(errorModel)
                        } else {
                            try {
                                val type = object : TypeToken<RspSuccessModel<OrderResultModel>>() {}.type
                                // The TypeToken keeps the generic type so Gson fills
                                // OrderResultModel inside the success wrapper.
                                val model = JsonParser.gson.fromJson<Any>(body, type) as RspSuccessModel<OrderResultModel>
                                GlobalScope.launch(Dispatchers.Main) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        onSuccess?.invoke(model)
                                        // Alert or reward messages are shown only when the order
                                        // carries no data, after onSuccess has already run.
                                        if (model.alert != null && model.data == null) {
                                            showMessage(AppApplication.appContext!!, 1, model.alert!!.msg)
                                        } else if (model.reward != null && model.data == null) {
                                            showMessage(AppApplication.appContext!!, 1, model.reward!!.msg)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If the typed parse fails, the earlier error model, whose code is
                                // 0, is handed to the error handler.
                                errorHandler?.invoke(errorModel)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If the body is not even a valid error model, a synthetic error with code
                        // -1 and the exception text is reported.
                        errorHandler?.invoke(RspErrorModel(e.message ?: "", -1, null))
                    }
                }
            }
            // Transport failures dismiss the loading dialog on the main thread and reach the same
            // handler that shows server errors.
            this.onError = { code, message, throwable ->
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.dismissLoading()
                    if (onError != null) {
                        onError(code, message, throwable)
                    } else {
                        val appContext = AppApplication.appContext
                        if (appContext != null) {
                            DialogHelper.dismissLoading()
                            showMessage(appContext, 1, appContext.getString(com.app.base.R.string.network_low))
                        }
                    }
                }
            }
            if (complete != null) {
                // The empty completion callback is passed on as the request's onFinish.
                this.onFinish = complete
            }
        }
    }

    /**
     * Compares each good's price exactly with the message string and selects the first match; with
     * no match the previous selection stays, and a -1 selection ends in the please-select message.
     * A missing adapter returns before anything runs.
     */
    private fun selectGoodByPrice(list: RecyclerView, data: String) {
        val adapter = list.adapter as GoodsListAdapter? ?: return
        for (goodIndex in adapter.goods.indices) {
            val good = adapter.goods[goodIndex]
            if (good.price == data) {
                adapter.selectedPosition = goodIndex
                break
            }
        }
        adapter.notifyDataSetChanged()
        purchase(adapter.selectedPosition, adapter.goods)
    }
}
