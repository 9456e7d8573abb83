package com.dorviria.mobile.shoppingv2.android.modules.fivehours

import app.session.SessionManager
import action.ActionType
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import base.BaseActivity
import base.CategoryTopBar
import base.MainTopBar
import base.SearchResultTopBar
import bottombar.BottomBarMaskHost
import com.galsaro.molog.MoLogEventHelper
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBar
import com.dorviria.mobile.shoppingv2.android.compose.CymeTor
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings as TopBarType
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.addressview.FiveHourActivityViewModel
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.addressview.GalveRiaAddressView
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import config.UrlProvider
import app.binding.GalveRiaActivityBinding
import androidx.appcompat.app.AlertDialog.Builder as MomoDialogBuilder
import extension.gone
import extension.resString
import extension.resStringFormat
import extension.viewResString
import extension.visible
import galveria.areaPickerDialog
import galveria.countyPickerDialog
import galveria.getSavedAddress
import galveria.showAddressEmptyAlert
import galveria.showAlert
import galveria.showErrorAlert
import galveria.showLoginAlert
import insets.InsetTarget
import insets.applyWindowInsets
import login.FiveHrLoginFragment
import app.search5.SearchNavigator
import app.prefs2.AppPrefs
import searchresult.FiveHrGoodsFragment
import state.GalveRiaAction
import state.GalveRiaPageState
import app.ui.theme2.MomoTheme
import tracking.PageTracker
import util.KeyboardUtils
import util.ScreenUtils
import util.launchActivity
import util.showMessage
import validation.hasElements
import validation.hasText
import viewbinding.BindingHolder
import viewbinding.ViewBindingHolder

class GalveRiaActivity : BaseActivity(), BottomBarMaskHost {

    companion object Launcher {
        fun start(
            context: Context?,
            param: GalveRiaSearchParam,
            type: SpecialGoodsType,
            isBrand: Boolean
        ) {
            launchActivity(
                context,
                GalveRiaActivity::class.java,
                Bundle().apply {
                    // These keys must match the reads in the lazy properties below.
                    putParcelable("bundle_key_search_param", param)
                    putParcelable("bundle_key_special_type", type)
                    putBoolean("bundle_key_is_brand", isBrand)
                },
                true,
            )
        }
    }

    /**
     * Must be assigned before openSearchPage runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchNavigator: SearchNavigator

    private val viewModel: FiveHourActivityViewModel by viewModels()
    private lateinit var binding: GalveRiaActivityBinding

    private val statusBarHeight by lazy { ScreenUtils.getScreenHeight(this) }
    private val searchParam: GalveRiaSearchParam? by lazy {
        intent.getParcelableExtra<GalveRiaSearchParam>("bundle_key_search_param")
    }
    private val specialType: SpecialGoodsType by lazy {
        // A missing special type defaults to NONE, and a missing brand flag defaults to false.
        intent.getParcelableExtra<SpecialGoodsType>("bundle_key_special_type") ?: SpecialGoodsType.NONE
    }
    private val isBrand: Boolean by lazy {
        intent.getBooleanExtra("bundle_key_is_brand", false)
    }
    private val isFromPassSingleTask: Boolean by lazy {
        // True only when bundle_from equals PassSingleTaskActivityV2's simple name.
        intent.getStringExtra("bundle_from") == PassSingleTaskActivityV2::class.java.simpleName
    }
    val addressView: GalveRiaAddressView by lazy { binding.addressLayout }
    /**
     * Created on first use, which is the load in onCreate.
     */
    private val webView: MomoWebView by lazy { MomoWebView(this) }
    private var goodsElement: GoodsDetailActivity.TransitionParameter? = null

    private var footerBarStatus: TopBarType = MainTopBar
    private var titleStatus: String = ""
    private var footerBarState: MutableState<TopBarType> = mutableStateOf(footerBarStatus)
    private var titleState: MutableState<String> = mutableStateOf("")
    private var searchState: MutableState<String> = mutableStateOf("")
    private var searchHintState: MutableState<String> = mutableStateOf("")

    /**
     * Starts disabled and is enabled only by backToMainEnabled. On the first back press it
     * relaunches this activity with CLEAR_TOP instead of leaving, then disables itself so the next
     * back press behaves normally.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val intent = Intent(this@GalveRiaActivity, GalveRiaActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this@GalveRiaActivity.startActivity(intent)
            isEnabled = false
        }
    }

    override fun createBindingHolder(): BindingHolder {
        binding = GalveRiaActivityBinding.inflate(layoutInflater)
        return ViewBindingHolder(binding)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1000 is forwarded as a login result.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            viewModel.onLoginResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTopAndBottomBar()

        // This may be null when the activity is started without a search param.
        viewModel.setSearchParam(searchParam)

        addressView.let { view ->
            // 展開收齊 Callback
            view.setExpandCallback { isExpand ->
                if (isExpand) {
                    setToolbarVisible(false)
                    setBottomBarVisible(false)
                }
                setBottomBarMask(isExpand) {
                    view.runViewAnimation()
                }
            }
            // 點縣市
            view.setOnCountyClick {
                countyPickerDialog(
                    viewModel.countyList,
                    viewModel.countyIndex
                ) { content, selectedIndex ->
                    viewModel.setCountyIndex(selectedIndex)
                    // The index is stored before the content. The typed address is then checked
                    // against the new selection.
                    viewModel.setCounty(content)
                    view.checkClearInputAddress()
                }.show(supportFragmentManager, null)
            }
            // 點地區
            view.setOnAreaClick {
                areaPickerDialog(
                    viewModel.areaList,
                    viewModel.areaIndex
                ) { content, selectedIndex ->
                    viewModel.setAreaIndex(selectedIndex)
                    viewModel.setArea(content)
                    view.checkClearInputAddress()
                }.show(supportFragmentManager, null)
            }
            // 手填門牌號碼
            view.setOnInputAddress { address ->
                viewModel.setInputAddress(address)
            }
            // 常用地址選取
            view.setOnCommonAddressSelect {
                viewModel.selectCommonAddress(it)
            }
            // 確定
            view.setOnSureClick {
                viewModel.checkAddressChange { hasChange ->
                    if (hasChange) {
                        // The first argument is true when no address is saved or the saved one is
                        // empty.
                        viewModel.fetchGoods(
                            getSavedAddress() == null || getSavedAddress()?.isAddressEmpty() == true,
                            isBrand
                        )
                    } else {
                        showLoginAlert(this) {
                            viewModel.requestLogin()
                        }
                    }
                }
            }
            // 清除常用地址選取
            view.setOnClear {
                refreshList()
            }
        }

        // 700ms 內的重複點擊不處理
        var clickTimeA = 0L
        binding.layoutFloating.btnCart.root.setOnClickListener {
            val curTime = System.currentTimeMillis()
            // The counter starts at 0, so the first click always passes. The comparison is strict,
            // so a click exactly 700 ms after the last accepted one is still ignored.
            if (curTime - clickTimeA > 700L) {
                viewModel.cartButtonClick.trigger(Unit)
                clickTimeA = curTime
            }
        }

        var clickTimeB = 0L
        binding.laySearchArea.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - clickTimeB > 700L) {
                // The clicked flag is set before the address check, so it stays true even when an
                // empty address blocks the search page.
                viewModel.setSearchAreaClicked(true)
                checkAddressBeforeAction(viewModel.addressData.value) {
                    openSearchPage()
                }
                clickTimeB = curTime
            }
        }

        // Observers are registered before the web view's first load.
        runFullFlow()
        webView.loadUrl(UrlProvider.getGalveRiaUrl())

        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // Undoes any temporary bar or title switch made by handleSearchResultAction while this
        // screen was away.
        footerBarState.value = footerBarStatus
        titleState.value = titleStatus
        // Returning to this screen resets the search-triggered flag.
        viewModel.setSearchTriggered(false)
    }

    private fun initTopAndBottomBar() {
        binding.cymeTor.setContent {
            MomoTheme {
                CymeTor(
                    footerBar = footerBarState.value,
                    title = titleState.value,
                    address = viewModel.addressTitle.value,
                    searchHint = searchHintState.value,
                    isActionEnabled = viewModel.isActionEnabled.value,
                    onFooterClick = ::handleSearchResultAction,
                    onKeywordChange = { searchState.value = it },
                    onSearchClick = {
                        viewModel.setSearchTriggered(true)
                        footerBarStatus = footerBarState.value
                        triggerSearch()
                    },
                    onRefresh = { refreshPage() },
                    onSearchBarClick = { openSearchPage() },
                )
            }
        }
        binding.momoBottomBar.setContent {
            MomoBottomBar()
        }
    }

    /**
     * Saves the current title and bar before switching to the requested bar and blanking the
     * title. onResume puts the saved values back.
     */
    private fun handleSearchResultAction(footerBar: TopBarType) {
        titleStatus = titleState.value
        titleState.value = ""
        footerBarStatus = footerBarState.value
        footerBarState.value = footerBar
    }

    private fun refreshPage() {
        closeDrawer()
        viewModel.retry(isBrand, viewModel.retryParam)
    }

    private fun runFullFlow() {
        viewModel.initCompleted.observe(this) { result ->
            if (result) {
                binding.apply {
                    // Keeps the expanded address panel within 90% of the space left between the
                    // two bars. For example, with a height of 2000 px, a bottom bar of 150 and a
                    // top bar of 200, the panel's maximum is (2000 - 150 - 200) * 0.9 = 1485 px.
                    // The bars must already be measured by this point, or their heights count as
                    // 0.
                    addressView.setViewMaxHeight(((statusBarHeight - this.momoBottomBar.measuredHeight - this.cymeTor.measuredHeight) * 0.9).toInt())
                    refreshList()
                    // A missing current address is treated as empty and leads to the login dialog.
                    if (viewModel.currentAddress?.isAddressEmpty() ?: true) {
                        showLoginDialog()
                    } else { //  已選地址
                        viewModel.fetchGoodsByAddress()
                    }
                }
            }
        }
        // 常用地址
        viewModel.commonAddressList.observe(this) {
            addressView.setCommonAddressUi(it)
        }
        // 目前地址
        viewModel.addressData.observe(this) {
            addressView.setAddressData(it)
        }
        // 頁面抬頭設定
        viewModel.pageState.observe(this) { url ->
            when (url) {
                is GalveRiaPageState.Main -> {
                    shareContent(resString(R.string.five_hr_main_page_share_content))
                    titleState.value = resString(R.string.five_hr_toolbar_title)
                }
                is GalveRiaPageState.Inner -> {
                    shareContent(resString(R.string.five_hr_main_page_share_content))
                    titleState.value = resStringFormat(R.string.five_hr_inner_page_title, url.name)
                }
                is GalveRiaPageState.Category -> {
                    titleState.value = resStringFormat(R.string.five_hr_inner_page_title, url.name)
                    footerBarState.value = CategoryTopBar
                    PageTracker.trackPage(resString(R.string.five_hr_mowa_classification))
                }
                is GalveRiaPageState.Brand -> {
                    shareContent(resStringFormat(R.string.five_hr_brand_page_share_content, url.name))
                    titleState.value =
                        resStringFormat(R.string.five_hr_inner_page_brand_title, url.name)
                    PageTracker.trackPage(resString(R.string.five_hr_mowa_search_result))
                }
                is GalveRiaPageState.SearchResult -> {
                    shareContent(resStringFormat(R.string.five_hr_search_result_share_content, url.name))
                    footerBarState.value =
                        SearchResultTopBar
                    searchState.value = url.name
                    PageTracker.trackPage(resString(R.string.five_hr_mowa_search_result))
                }
                is GalveRiaPageState.BrandSearch -> {
                    shareContent(resStringFormat(R.string.five_hr_brand_page_share_content, url.name))
                    titleState.value = resStringFormat(R.string.five_hr_inner_page_brand_title, url.name)
                    PageTracker.trackPage(resString(R.string.five_hr_mowa_search_result))
                }
            }
            // Snapshots the title and bar type after every page state so onResume can restore them
            // after a temporary switch.
            titleStatus = titleState.value
            footerBarStatus = footerBarState.value
        }
        viewModel.sureEnabled.observe(this) { it ->
            addressView.setSureEnable(it)
        }
        viewModel.clearEnabled.observe(this) {
            addressView.setClearEnable(it)
        }
        viewModel.isLoading.observe(this) {
            // Loading closes the drawer. Finishing loading dismisses the progress dialog.
            if (it) {
                closeDrawer()
            } else {
                dismissProgressDialog()
            }
        }
        viewModel.alertMessage.observe(this) { promptMsg ->
            showAlert(this, promptMsg) {
                // Dismissing the alert reloads the default address.
                viewModel.loadAddress()
            }
        }
        viewModel.errorMessage.observe(this) { promptMsg ->
            dismissProgressDialog()
            showErrorAlert(this, promptMsg) {
                if (promptMsg == resString(R.string.five_remove_cart_failed_alert_msg)) {
                    viewModel.requestLogin()
                } else {
                    viewModel.fetchGoods(isBrand = isBrand)
                }
            }
        }
        viewModel.whCode.observe(this) { whCode ->
            if (!whCode.isNullOrEmpty() && searchParam != null) {
                binding.laySearchArea.gone()
                val paramWhCode = searchParam?.data?.addressSearchData?.whCode
                if (whCode.isNotBlank() && paramWhCode == AppPrefs.getLocalWhCode()) {
                    initSystemBars()
                } else {
                    showAlert(this, resString(R.string.five_hr_not_same_wh_code)) {
                        viewModel.setAddressCollapsible(false)
                        viewModel.fetchGoods(isBrand = isBrand)
                    }
                }
            } else {
                showLoginDialog()
            }
        }
        viewModel.action.observe(this) {
            when (it) {
                is GalveRiaAction.OpenCart -> {
                    openCart()
                }
                is GalveRiaAction.CancelSearch -> viewModel.setSearchAreaClicked(false)
                is GalveRiaAction.Search -> {
                    viewModel.setSearchParam(it.param)
                    initSystemBars()
                }
                is GalveRiaAction.Brand -> {
                    viewModel.setSearchParam(it.param)
                    initSystemBars()
                }
                is GalveRiaAction.None -> Unit
            }
            // Any action, including None, collapses an open address panel, re-allows collapsing
            // and refreshes the cart count.
            if (viewModel.isAddressExpanded) {
                addressView.runViewAnimation(false)
            }
            viewModel.setAddressCollapsible(true)
            viewModel.fetchCartCount(isBrand)
        }
        viewModel.cartSyncUrl.observe(this) {
            // Blank URLs are ignored. Each emission loads the URL and sets the finish and error
            // handlers again. A finished page refetches goods with isPageFinished set.
            if (hasText(it)) {
                webView.let { webView ->
                    webView.loadUrl(it)
                    webView.setOnPageFinished {
                        viewModel.fetchGoods(isBrand = isBrand, isPageFinished = true)
                    }
                    webView.setOnReceivedError { _, _, _ ->
                        viewModel.postErrorMessage(webView.viewResString(R.string.five_remove_cart_failed_alert_msg))
                    }
                }
            }
        }
        viewModel.messageEvent.observe(this) { msg ->
            dismissProgressDialog()
            showMessage(this, msg, null)
        }
        viewModel.networkError.observe(this) {
            // Confirming the network error dialog finishes this activity.
            MomoDialogBuilder(this).setTitle(R.string.network_error_title)
                .setMessage(R.string.network_error_message)
                .setPositiveButton(R.string.text_ok) { _, _ -> finish() }
                .show()
        }
        viewModel.backToMainEnabled.observe(this) {
            // Activities opened from PassSingleTaskActivityV2 never intercept back.
            if (!isFromPassSingleTask) {
                backPressedCallback.isEnabled = true
            }
        }

    }

    fun shareContent(content: String) {
        viewModel.setShareContent(content)
    }

    private fun openCart() {
        ActionType.execute(
            this,
            viewModel.cartAction,
            from = this@GalveRiaActivity::class.java.simpleName,
            goodsElement = goodsElement
        )
    }

    fun onCartActionResult(action: ActionResult, element: GoodsDetailActivity.TransitionParameter) {
        viewModel.setCartAction(action)
        this.goodsElement = element
        checkAddressBeforeAction(viewModel.addressData.value) {
            openCart()
        }
    }

    fun handleActionResult(action: ActionResult) {
        val type = action.type
        // App web actions skip the address check. All other actions require a usable address
        // first.
        if (type != ActionType.Appweb.value) {
            checkAddressBeforeAction(viewModel.addressData.value) {
                ActionType.execute(this, action, from = javaClass.simpleName)
            }
        } else {
            ActionType.execute(this, action, from = javaClass.simpleName)
        }
    }

    fun updateSearchParam(param: BaseSearchParam?) {
        if (param != null) {
            // Parameters of any other type are passed on as null. A null argument is ignored
            // entirely.
            viewModel.setSearchParam(param as? GalveRiaSearchParam)
        }
    }

    fun runWithAddressCheck(block: () -> Unit) {
        checkAddressBeforeAction(viewModel.addressData.value) {
            block()
        }
    }

    private fun refreshList() {
        when {
            // Priority order: a saved address key, then the first common address for a logged-in
            // user, then the default load. The cart count is refreshed in every case.
            AppPrefs.getLastAddress().isNotEmpty() -> {
                viewModel.loadAddress(getSavedAddress())
            }
            SessionManager.isLoggedIn() && hasElements(viewModel.commonAddressList.value) -> {
                viewModel.selectCommonAddress(0)
            }
            else -> {
                viewModel.loadAddress()
            }
        }
        viewModel.fetchCartCount(isBrand)
    }

    /**
     * A null address passes and runs the action. Only a non-null empty address blocks it, drops
     * the search param and offers to open the address panel.
     */
    private fun checkAddressBeforeAction(addressSearchData: AddressSearchData?, action: () -> Unit) {
        if (addressSearchData != null && addressSearchData.isAddressEmpty()) {
            viewModel.setSearchParam(null)
            showAddressEmptyAlert(this) {
                addressView.runViewAnimation()
            }
        } else {
            action()
        }
    }

    private fun showLoginDialog() {
        // Clears any pending prompt before the login fragment is shown.
        viewModel.setPromptMessage("")
        val fragment = FiveHrLoginFragment.newInstance()
        // This resolves to the companion object's class name, "Companion". Any lookup by this tag
        // must use the same expression.
        val showTag = FiveHrLoginFragment.Companion::class.java.simpleName
        showFragment(fragment, showTag, true, false)
    }

    private fun openSearchPage() {
        searchNavigator.navigate(
            this,
            SearchPageParameters(
                SearchOnboardingType.Main,
                SearchMode.FiveHour,
                searchHint = SearchHint(hint = resString(R.string.five_hr_search_keyword_hint))
            ))
    }

    private fun triggerSearch() {
        KeyboardUtils.hideKeyboard(binding.cymeTor)
        val keyword = searchState.value
        // Only an empty keyword is rejected. A keyword of spaces still starts a search.
        if (keyword.isNotEmpty()) {
            MoLogEventHelper.search("five", keyword)
            viewModel.saveSearchKeyword(keyword)
            start(
                this,
                viewModel.createSearchParam(keyword),
                specialType,
                isBrand
            )
        } else {
            Toast.makeText(
                this,
                resString(R.string.search_input_keyword_or_goods_code),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Resizes for the keyboard and pads the bottom bar for insets before the goods fragment is
     * shown.
     */
    private fun initSystemBars() {
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        applyWindowInsets(
            window,
            binding.root,
            InsetTarget(binding.momoBottomBar)
        )

        searchHintState.value = this.resString(R.string.five_hr_search_keyword_hint)
        showFragment(
            FiveHrGoodsFragment.newInstance(
                specialGoodsType = specialType,
                isBrand = isBrand,
                isAlertForChangingStatus = false
            ), FiveHrGoodsFragment::class.java.simpleName, true, false
        )
    }

    /**
     * Each call installs a new listener with its own throttle, so the 700 ms window restarts
     * whenever the mask is shown or hidden.
     */
    override fun setBottomBarMask(isShow: Boolean, onMaskClick: () -> Unit) {
        binding.viewMask.run {
            if (isShow) visible() else gone()
            var lastClickTime = 0L
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700L) { onMaskClick(); lastClickTime = now }
            }
        }
    }

}
