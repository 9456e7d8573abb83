/*
 * Shows a screen of limited-time sale tabs, one pager page per tab, with a custom header view for
 * each tab in a TabLayout linked to a ViewPager2. The view model gets its sell interval from the
 * intent and loads the tabs; its LiveData streams feed the pager adapter, the selected page, the
 * shared server time, the error view and pager swiping. Tab loads come from creation,
 * pull-to-refresh, the error view's retry, a view model refresh trigger, and a finished page
 * countdown. A finished countdown sets a one-shot flag so the next tab list lands on the first
 * tab, and may show a times-up dialog that reloads when answered.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsSellInterval
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import ads.AnalyticsTracker2
import app.base2.BaseToolbarActivity
import app.binding.LimitBuyItemCustomTabBinding
import app.binding.MainTabBinding
import app.text.ConfirmDialogBuilder
import extensions.getColorCompat
import extensions.getDrawableCompat
import extensions.getStringCompat
import app.view.hide
import app.view.show
import app.limitbuy.list.LimitBuyComposeConfig
import app.limitbuy.list.LimitBuyListFragment
import app.limitbuy.list.LimitBuyRepositoryImpl
import livedata.observeOnce
import app.result.pager.ItemPagerAdapter
import recycler.RecyclerDefaults
import app.ui.theme2.MomoTheme
import app.ui2.ViewBindingFactory
import app.ui2.requireView
import app.limitbuy.LimitBuyViewModel
import app.limitbuy.wrapper.LimitBuyTabWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LimitBuyListActivity : BaseToolbarActivity(R.layout.limit_buy_activity), PullToRefreshView.OnRefreshListener {

    /**
     * The server time field is shared by every instance of this screen. It is set before
     * startTimer2 is called on the current page, so the page reads the newest server time.
     */
    companion object {
        @JvmField
        var serverTime: Long = 0L
    }

    private val binding: MainTabBinding by ViewBindingDelegate(
        (ViewBindingFactory(MainTabBinding::class.java) { it.requireView(R.id.root) })::bind
    )

    /**
     * The factory builds the view model with the intent's interval and a new repository.
     * viewModels keeps one instance across configuration changes, so the factory runs only when no
     * instance exists yet.
     */
    private val viewModel by viewModels<LimitBuyViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LimitBuyViewModel(
                    interval = this@LimitBuyListActivity.goodsInterval,
                    repo = LimitBuyRepositoryImpl()
                ) as T
            }
        }
    }

    private val pagerAdapter: ItemPagerAdapter by lazy {
        ItemPagerAdapter(this, fsCode)
    }

    /**
     * If the intent has no fs code extra, the code is an empty string.
     */
    private val fsCode by lazy { intent?.getStringExtra("bundle_key_fs_code") ?: "" }

    /**
     * If the intent has no interval extra, a default LimitGoodsSellInterval is used.
     */
    private val goodsInterval by lazy {
        intent?.getParcelableExtra<LimitGoodsSellInterval>("bundle_key_goods_interval")
            ?: LimitGoodsSellInterval()
    }

    /*
        標記是未來否需要重置 Tab
     */
    private var pendingTabReset = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate, so views created from here on use it.
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)

        // Loading starts before the observers are attached. This works because LiveData hands its
        // latest value to an observer when it starts observing.
        viewModel.loadTabs()

        // 初始化 Compose 工具列
        binding.cymeTor.setContent {
            MomoTheme {
                CymeTorCompact(
                    currentTopBarStyle = LimitBuyComposeConfig.INSTANCE,
                    title = getStringCompat(R.string.limit_buy_toolbar_title)
                )
            }
        }

        // TabSelectedListener 用來更新 Tab 的 UI
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A selected tab shows the highlight colours and the subtitle background drawable.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabAt = binding.tabLayout.getTabAt(tab.position)
                    applyTabColors(
                        tab = tabAt?.customView,
                        timeTextColor = R.color.momo_color,
                        subTitleTextColor = R.color.white,
                        subTitleBackground = R.drawable.bg_limit_buy_tab
                    )
                }
            }

            // An unselected tab goes back to the muted colours and loses its subtitle background.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabAt = binding.tabLayout.getTabAt(tab.position)
                    applyTabColors(
                        tab = tabAt?.customView,
                        timeTextColor = R.color.limit_buy_gift_description,
                        subTitleTextColor = R.color.limit_buy_gift_description,
                        subTitleBackground = null
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.viewPager.apply {
            RecyclerDefaults.apply(RecyclerDefaults.create(this))
            adapter = pagerAdapter
            // Keeping one page offscreen on each side means the neighbouring pages stay created.
            offscreenPageLimit = 1
        }

        // 動態載入所有 Tabs
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            // 載入 Tab 時，才會實作 bindTabView
            bindTabView(tab, position)
        }.attach()

        binding.swipeRefresh.setOnRefreshListener(this)

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker2.trackPage(getStringCompat(R.string.ga_view_limitbuy))
    }

    override fun onRefresh() {
        AnalyticsTracker2.trackPage(getStringCompat(R.string.ga_view_limitbuy))
        lifecycleScope.launch {
            // The inner job shows the overlay, starts the load and waits one second. join then
            // holds the overlay and the refresh spinner for at least that long before both are
            // cleared.
            val refresh = launch {
                binding.overlay.show()
                loadData()
                delay(1000L)
            }
            refresh.join()
            binding.overlay.hide()
            binding.swipeRefresh.setRefreshing(false)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the current page gets the result, and only when it is a LimitBuyListFragment. Other
        // pages never see it.
        val fragment = findCurrentFragment(binding.viewPager)
        (fragment as? LimitBuyListFragment)?.onActivityResult(requestCode, resultCode, data)
    }

    private fun findCurrentFragment(viewPager2: ViewPager2): Fragment? {
        val fragmentManager = supportFragmentManager
        // Looks up the fragment by a tag made of "f" and the pager's current index, so page 2
        // gives "f2".
        val tag = "f${viewPager2.currentItem}"
        return fragmentManager.findFragmentByTag(tag)
    }

    private fun updateTabLayout() {
        // Posted so the selection runs after the current observer callback returns, not in the
        // middle of submitting the new list.
        binding.tabLayout.post {
            selectTab(binding.tabLayout)
        }
    }

    /*
        選中 Tabs
     */
    private fun selectTab(tabLayout: TabLayout) {
        // The reset is used once. After a countdown finishes, the next tab list selects tab 0 and
        // then clears the flag.
        if (pendingTabReset) {
            tabLayout.getTabAt(0)?.select()
            pendingTabReset = false
        } else {
            // Otherwise the tab of the page already showing is selected again. This keeps the tab
            // highlight matched to the pager.
            tabLayout.getTabAt(binding.viewPager.currentItem)?.select()
        }
    }

    private fun observeViewModel() = viewModel.run {
        refreshTrigger.observe(this@LimitBuyListActivity) {
            loadData()
        }

        tabsLiveData.observe(this@LimitBuyListActivity) {
            pagerAdapter.submitList(it)
            updateTabLayout()
        }

        // Only the first index value moves the pager, with a smooth scroll. Later values are
        // ignored, so a reload does not pull the user back.
        currentTabIndex().observeOnce(this@LimitBuyListActivity) {
            binding.viewPager.setCurrentItem(it, true)
        }

        serverTimeLiveData.observe(this@LimitBuyListActivity) { time ->
            serverTime = time
            val fragment = findCurrentFragment(binding.viewPager)
            (fragment as? LimitBuyListFragment)?.startTimer2()
        }

        // On failure, the refreshable content is hidden and the error view shows a timeout message
        // whose retry button loads the tabs again. When there is no failure, the error view is
        // hidden.
        failLiveData.observe(this@LimitBuyListActivity) { failure ->
            binding.swipeRefresh.isVisible = !failure
            if (failure) {
                binding.errorView.apply {
                    setError(
                        errorMsgText = getStringCompat(R.string.goods_list_timeout_error_title),
                        errorSubMsgText = "",
                        iconRes = R.drawable.icon_timeout,
                        retryBtnText = getStringCompat(R.string.goods_list_error_retry)
                    ) {
                        viewModel.loadTabs()
                    }
                }
            } else {
                binding.errorView.hide()
            }
        }

        // Swiping between pages is allowed only while this value is true.
        loadingState.observe(this@LimitBuyListActivity) {
            binding.viewPager.isUserInputEnabled = it
        }
    }

    private fun loadData() {
        viewModel.loadTabs()
    }

    /*
        初始自定義的 Tab
     */
    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        // The tab view is inflated with no parent and set as the tab's custom view. Its texts come
        // from the adapter item at the same position, which must be a LimitBuyTabWrapper or the
        // cast throws.
        val tabBinding = LimitBuyItemCustomTabBinding.inflate(
            LayoutInflater.from(this)
        )
        tab.customView = tabBinding.root
        tabBinding.time.text = (pagerAdapter.items[position] as LimitBuyTabWrapper).title
        tabBinding.subTitle.text = (pagerAdapter.items[position] as LimitBuyTabWrapper).subtitle
    }

    /**
     * Colours a tab's custom header view. A tab with no custom view is skipped.
     */
    private fun applyTabColors(
        tab: View?,
        timeTextColor: Int,
        subTitleTextColor: Int,
        subTitleBackground: Int?
    ) {
        tab?.apply {
            // The !! makes a custom view that lacks either text view throw, rather than be skipped
            // quietly.
            val time = this.findViewById<TextView>(R.id.tabTime)!!
            val subTitle = this.findViewById<TextView>(R.id.tabSubTitle)!!
            time.setTextColor(getColorCompat(timeTextColor))
            subTitle.setTextColor(getColorCompat(subTitleTextColor))
            // A null drawable id clears the subtitle background.
            subTitle.background = subTitleBackground?.let { getDrawableCompat(it) }
        }
    }

    /**
     * Turns pull-to-refresh on or off.
     */
    fun setRefreshEnabled(enable: Boolean) {
        binding.swipeRefresh.isEnabled = enable
    }

    /** The title of the tab after [tab] in the pager, or "" when [tab] is the last one or not shown. */
    fun nextTabTitle(tab: LimitBuyTabWrapper): String {
        val index = pagerAdapter.items.indexOf(tab)
        // With items [A, B, C], tab B is at index 1 and gives C's title. Tab C gives getOrNull(3),
        // which is null, so "" is returned. A tab not in the list gives index -1 and also "".
        return if (index < 0) "" else pagerAdapter.items.getOrNull(index + 1)?.title ?: ""
    }

    /** A page's countdown ended: the times-up dialog names the next tab, then the tabs reload. */
    fun onCountdownFinish(nextTabTitle: String) = showError(nextTabTitle)

    fun showError(msg: String) {
        // The flag is set whether or not a dialog appears, so the next tab list goes back to tab
        // 0.
        pendingTabReset = true
        if (msg.isNotEmpty()) {
            // A non-empty message shows the dialog, and both confirming and cancelling reload the
            // tabs. An empty message reloads at once. If a dialog is already up, show does
            // nothing, so this call adds no reload of its own.
            TimesUpDialog(this)
                .setMessage(msg)
                .setOnSureListener { loadData() }
                .setOnCancelListener { loadData() }
                .show()
        } else {
            loadData()
        }
    }

    /**
     * A small builder around a confirm dialog. Call the setters first, then show, which creates
     * and shows the dialog only if none is up.
     */
    class TimesUpDialog(private val context: Context) {

        companion object {
            /**
             * Static, so at most one of these dialogs shows at a time across all instances. It is
             * cleared in the sure and cancel callbacks, or when the activity is destroyed with the
             * dialog still up.
             */
            @JvmField
            var isDialogShowing = false
        }

        /**
         * The dialog can be cancelled with back, which runs the cancel callback.
         */
        private val builder = ConfirmDialogBuilder(context).setCancelable(true)

        fun setOnCancelListener(onCancel: () -> Unit) = apply {
            builder.setOnCancelListener {
                isDialogShowing = false
                onCancel()
            }
        }

        fun setOnSureListener(onClick: () -> Unit) = apply {
            builder.setPositiveButton(R.string.text_sure,
                DialogInterface.OnClickListener { _, _ ->
                    isDialogShowing = false
                    onClick()
                })
        }

        fun setMessage(time: String) = apply {
            // The text passed in is put into the times-up string resource as its format argument.
            builder.setMessage(
                context.getString(R.string.limit_buy_times_up_content, time))
        }

        fun show() {
            if (!isDialogShowing) {
                val dialog = builder.create()
                // Taps outside the dialog do not close it, so it closes only through confirm or
                // cancel, and both reset the shared flag.
                dialog.setCanceledOnTouchOutside(false)
                (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        if (dialog.isShowing) isDialogShowing = false
                    }
                })
                dialog.show()
                // The flag is set after the dialog is shown, and it blocks every later show call
                // until a callback or the destroy observer clears it.
                isDialogShowing = true
            }
        }
    }
}
