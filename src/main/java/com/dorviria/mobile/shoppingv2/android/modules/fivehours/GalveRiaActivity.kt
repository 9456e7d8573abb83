/*
 * Hosts a same-day delivery shopping flow that requires a delivery address before goods are
 * searched, listed or added to the cart. onCreate wires the address panel callbacks and debounced
 * buttons, then runFullFlow subscribes to the view model's LiveData, which drives everything after
 * that: address checks, the login prompt, page titles, error dialogs and which fragment is shown.
 * The Compose top bar reads MutableState fields, and plain copies of the title and bar style are
 * saved so that onResume can put them back. Before cart, search or navigation actions run,
 * checkAddressBeforeAction asks the user to fill in an address when the stored one is empty.
 */
package com.dorviria.mobile.shoppingv2.android.modules.fivehours

import app.session.SessionManager
import app.action.PageType
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.fivehours.di.GalveRiaHiltActivity
import app.fivehours2.FiveHourPagerFragment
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
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import com.dorviria.mobile.shoppingv2.android.compose.CymeTor
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorEvents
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
import app.net.ApiServices
import app.binding.GalveRiaActivityBinding
import androidx.appcompat.app.AlertDialog.Builder as MomoDialogBuilder
import app.view.hide
import app.view.show
import extensions.getString
import extensions.getStringCompat
import app.fivehours.address.AddressDialogUtils
import insets.InsetTarget
import insets.applyWindowInsets
import login.FiveHrLoginFragment
import message.MessageBuilder
import message.MessageShower
import navigation.Navigator
import app.search5.SearchNavigator
import app.prefs2.AppPrefs
import ui.galveria.search.GalveRiaSearchFragment
import state.GalveRiaAction
import state.GalveRiaPageState
import app.ui.theme2.MomoTheme
import tracking.PageTracker
import util.KeyboardUtils
import util.ScreenUtils
import util.ViewUtils.hasText
import util.isNotNullOrEmpty
import viewbinding.BindingHolder
import viewbinding.ViewBindingHolder

class GalveRiaActivity : GalveRiaHiltActivity(), BottomBarMaskHost {

    /**
     * Packs the search parameter, special goods type and brand flag under the same keys that the
     * lazy properties below read back from the intent.
     */
    companion object Launcher {
        fun start(
            context: Context?,
            param: GalveRiaSearchParam,
            type: SpecialGoodsType,
            isBrand: Boolean
        ) {
            Navigator.launchActivity(
                context,
                GalveRiaActivity::class.java,
                Bundle().apply {
                    putParcelable("bundle_key_search_param", param)
                    putParcelable("bundle_key_special_type", type)
                    putBoolean("bundle_key_is_brand", isBrand)
                },
                true,
            )
        }
    }

    /**
     * Is a lateinit with no initializer here, so it must be assigned before openSearchPage runs,
     * or that call throws UninitializedPropertyAccessException.
     */
    lateinit var searchNavigator: SearchNavigator

    private val viewModel: FiveHourActivityViewModel by viewModels()
    private lateinit var binding: GalveRiaActivityBinding

    /**
     * Holds ScreenUtils.getScreenHeight and is used only to cap the address panel's height once
     * initialization completes.
     */
    private val statusBarHeight by lazy { ScreenUtils.getScreenHeight(this) }
    /**
     * Each of these lazy extras is read once on first access; a missing special type falls back to
     * SpecialGoodsType.NONE and a missing brand flag to false.
     */
    private val searchParam: GalveRiaSearchParam? by lazy {
        intent.getParcelableExtra<GalveRiaSearchParam>("bundle_key_search_param")
    }
    private val specialType: SpecialGoodsType by lazy {
        intent.getParcelableExtra<SpecialGoodsType>("bundle_key_special_type") ?: SpecialGoodsType.NONE
    }
    private val isBrand: Boolean by lazy {
        intent.getBooleanExtra("bundle_key_is_brand", false)
    }
    /**
     * True only when the "bundle_from" extra equals PassSingleTaskActivityV2's simple name;
     * Launcher.start never sets this extra, so launches through it give false.
     */
    private val isFromPassSingleTask: Boolean by lazy {
        intent.getStringExtra("bundle_from") == PassSingleTaskActivityV2::class.java.simpleName
    }
    /**
     * Reads binding lazily, so it must not be touched before createBindingHolder has assigned
     * binding.
     */
    val addressView: GalveRiaAddressView by lazy { binding.addressLayout }
    private val webView: MomoWebView by lazy { MomoWebView(this) }
    /**
     * Set by onCartActionResult and passed to openCart; it stays null when the cart is opened
     * through GalveRiaAction.OpenCart before any cart action result arrives.
     */
    private var goodsElement: GoodsDetailActivity.TransitionParameter? = null

    /**
     * The plain fields keep saved copies of the bar style and title, while the MutableState fields
     * drive the Compose top bar; onResume copies the saved values back into the states.
     */
    private var footerBarStatus: TopBarType = MainTopBar
    private var titleStatus: String = ""
    private var footerBarState: MutableState<TopBarType> = mutableStateOf(footerBarStatus)
    private var titleState: MutableState<String> = mutableStateOf("")
    private var searchState: MutableState<String> = mutableStateOf("")
    private var searchHintState: MutableState<String> = mutableStateOf("")

    /**
     * Starts disabled and is enabled only by the backToMainEnabled observer. When it fires it
     * starts this activity with CLEAR_TOP and no extras, so any instance created from that intent
     * reads a null search parameter and SpecialGoodsType.NONE. It then disables itself, so the
     * next back press gets default handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val intent = Intent(this@GalveRiaActivity, GalveRiaActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this@GalveRiaActivity.startActivity(intent)
            isEnabled = false
        }
    }

    /**
     * Assigns binding here; every later binding access, including setContentView in onCreate,
     * depends on this having run first.
     */
    override fun createBindingHolder(): BindingHolder {
        binding = GalveRiaActivityBinding.inflate(layoutInflater)
        return ViewBindingHolder(binding)
    }

    /**
     * Only request code 1000 together with RESULT_OK reaches the view model; any other code, or a
     * cancelled result, is ignored apart from the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            viewModel.onLoginResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the theme is in place before any view is inflated.
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTopAndBottomBar()

        // Seeds the view model with the launch parameter, which may be null when the activity was
        // started without extras.
        viewModel.setSearchParam(searchParam)

        addressView.let { view ->
            // 展開收齊 Callback
            view.expandCallback = { isExpand ->
                viewModel.isAddressExpanded = isExpand
                if (isExpand) {
                    // Expanding hides both bars; collapsing does not show them again here.
                    setToolbarVisible(false)
                    setBottomBarVisible(false)
                }
                setBottomBarMask(isExpand) {
                    view.runViewAnimation()
                }
            }
            // 點縣市
            view.onCountyClick = {
                AddressDialogUtils.createCountryPickerDialog(
                    viewModel.getProvinceIndex(),
                    viewModel.countyNames
                ) { content: Any?, selectedIndex: Any? ->
                    viewModel.setProvinceIndex(selectedIndex as Int)
                    // The picker hands back untyped values; a non-Int index or non-String content
                    // would throw ClassCastException at these casts.
                    viewModel.setCounty(content as String)
                    view.checkClearInputAddress()
                }.show(supportFragmentManager, null)
            }
            // 點地區
            view.onAreaClick = {
                AddressDialogUtils.createAreaPickerDialog(
                    viewModel.getAreaIndex(),
                    viewModel.areaNames
                ) { content: Any?, selectedIndex: Any? ->
                    viewModel.setCountyIndex(selectedIndex as Int)
                    // Area picks go through setCountyIndex/selectArea, and county picks through
                    // setProvinceIndex/setCounty. Both then let the panel re-check whether the
                    // typed house number should be cleared.
                    viewModel.selectArea(content as String)
                    view.checkClearInputAddress()
                }.show(supportFragmentManager, null)
            }
            // 手填門牌號碼
            view.onInputAddress = { address ->
                viewModel.setInputAddress(address)
            }
            // 常用地址選取
            view.onCommonAddressSelect = {
                viewModel.selectAddress(it)
            }
            // 確定
            view.onSureClick = {
                viewModel.checkDone { hasChange ->
                    if (hasChange) {
                        // The first argument is true when no address can be parsed from prefs or
                        // the parsed one is empty. parseSearchAddress is called twice, once for
                        // each check.
                        viewModel.fetchGoods(
                            AddressDialogUtils.parseSearchAddress() == null || AddressDialogUtils.parseSearchAddress()?.isAddressEmpty() == true,
                            isBrand
                        )
                    } else {
                        // When checkDone reports no change, a warning is shown and its callback
                        // removes the cart item instead of fetching goods.
                        AddressDialogUtils.showChangeAddressWarning(this) {
                            viewModel.removeCartItem()
                        }
                    }
                }
            }
            // 清除常用地址選取
            view.onClear = {
                refreshList()
            }
        }

        // 700ms 內的重複點擊不處理
        var clickTimeA = 0L
        // Debounced on the last accepted click: clickTimeA starts at 0, so the first tap always
        // passes. A tap at 500 ms after an accepted one at t is dropped, and a tap at t+701 ms
        // passes and resets the timer.
        binding.layoutFloating.btnCart.root.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - clickTimeA > 700L) {
                viewModel.onCartButtonClick()
                clickTimeA = curTime
            }
        }

        var clickTimeB = 0L
        binding.laySearchArea.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - clickTimeB > 700L) {
                // searchEnabled is set before the address check, so it stays true even when the
                // fill-address dialog is shown instead of the search page.
                viewModel.searchEnabled = true
                checkAddressBeforeAction(viewModel.addressSearchLiveData.value) {
                    openSearchPage()
                }
                clickTimeB = curTime
            }
        }

        // Observers are registered before the web view load, so events fired by later calls are
        // handled. The web view is reused by the remove-cart URL observer.
        runFullFlow()
        webView.loadUrl(ApiServices.INSTANCE.moecUrl)

        // Added in the disabled state; it takes effect only after backToMainEnabled enables it.
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    /**
     * Restores the saved bar style and title, undoing state changes that were not saved, and
     * clears the search-triggered flag so a new search can be marked.
     */
    override fun onResume() {
        super.onResume()
        footerBarState.value = footerBarStatus
        titleState.value = titleStatus
        viewModel.isSearchTriggered = false
    }

    private fun initTopAndBottomBar() {
        // The Compose tree reads the MutableState values, so writing any of them recomposes the
        // bar; input is disabled while isLoadingState is true.
        binding.cymeTor.setContent {
            MomoTheme {
                CymeTor(
                    topBarStyle = footerBarState.value,
                    title = titleState.value,
                    keyword = searchState.value,
                    hint = searchHintState.value,
                    enable = !viewModel.isLoadingState.value,
                    events = CymeTorEvents(
                        onInputValueChange = { searchState.value = it },
                        onSearchClick = {
                            viewModel.isSearchTriggered = true
                            footerBarStatus = footerBarState.value
                            triggerSearch()
                        },
                        onHomeClick = { refreshPage() },
                        onSearchTextClick = { openSearchPage() },
                    ),
                )
            }
        }
        binding.momoBottomBar.setContent {
            materialMomoBottomBarCompact(destination = BottomNavItem.Classification)
        }
    }

    private fun handleSearchResultAction(footerBar: TopBarType) {
        titleStatus = titleState.value
        titleState.value = ""
        footerBarStatus = footerBarState.value
        footerBarState.value = footerBar
    }

    /**
     * Closes the drawer first, then retries with the view model's stored retry parameter.
     */
    private fun refreshPage() {
        closeDrawer()
        viewModel.retry(isBrand, viewModel.retryParam)
    }

    private fun runFullFlow() {
        // Everything below reacts only to LiveData emissions; the initCompleted branch does its
        // work only when the result is true.
        viewModel.initCompleted.observe(this) { result ->
            if (result) {
                binding.apply {
                    // Caps the panel at 90% of the remaining height, for example (2000 − 150 −
                    // 200) × 0.9 = 1485 px. measuredHeight is whatever the last measure pass gave,
                    // so it is 0 for a view that has not been measured yet.
                    addressView.setViewMaxHeight(((statusBarHeight - this.momoBottomBar.measuredHeight - this.cymeTor.measuredHeight) * 0.9).toInt())
                    refreshList()
                    // A null address counts as empty here through ?: true and leads to the login
                    // dialog; checkAddressBeforeAction treats null the other way.
                    if (viewModel.addressSearchLiveData.value?.isAddressEmpty() ?: true) {
                        showLoginDialog()
                    } else { //  已選地址
                        viewModel.loadWhCodeAndSearch(isClickSearch = false)
                    }
                }
            }
        }
        // 常用地址
        viewModel.addressList.observe(this) {
            addressView.setCommonAddressUi(it.toMutableList())
        }
        // 目前地址
        viewModel.addressSearchLiveData.observe(this) {
            addressView.setAddressData(it)
        }
        // 頁面抬頭設定
        viewModel.pageState.observe(this) { url ->
            when (url) {
                is GalveRiaPageState.Main -> {
                    shareContent(getStringCompat(R.string.five_hr_main_page_share_content))
                    titleState.value = getStringCompat(R.string.five_hr_toolbar_title)
                }
                is GalveRiaPageState.Inner -> {
                    shareContent(getStringCompat(R.string.five_hr_main_page_share_content))
                    titleState.value = getStringCompat(R.string.five_hr_inner_page_title, url.name)
                }
                is GalveRiaPageState.Category -> {
                    titleState.value = getStringCompat(R.string.five_hr_inner_page_title, url.name)
                    footerBarState.value = CategoryTopBar
                    PageTracker.trackPage(getStringCompat(R.string.five_hr_mowa_classification))
                }
                is GalveRiaPageState.Brand -> {
                    shareContent(getStringCompat(R.string.five_hr_brand_page_share_content, url.name))
                    titleState.value =
                        getStringCompat(R.string.five_hr_inner_page_brand_title, url.name)
                    PageTracker.trackPage(getStringCompat(R.string.five_hr_mowa_search_result))
                }
                is GalveRiaPageState.SearchResult -> {
                    shareContent(getStringCompat(R.string.five_hr_search_result_share_content, url.name))
                    footerBarState.value =
                        SearchResultTopBar
                    searchState.value = url.name
                    PageTracker.trackPage(getStringCompat(R.string.five_hr_mowa_search_result))
                }
                is GalveRiaPageState.BrandSearch -> {
                    shareContent(getStringCompat(R.string.five_hr_brand_page_share_content, url.name))
                    titleState.value = getStringCompat(R.string.five_hr_inner_page_brand_title, url.name)
                    PageTracker.trackPage(getStringCompat(R.string.five_hr_mowa_search_result))
                }
            }
            titleStatus = titleState.value
            footerBarStatus = footerBarState.value
        }
        viewModel.isAddressSearchTitle().observe(this) { it ->
            addressView.setSureEnable(it)
        }
        viewModel.hasInputAddress().observe(this) {
            addressView.setClearEnable(it)
        }
        // Loading start closes the drawer; loading end dismisses the progress dialog.
        viewModel.isLoading.observe(this) {
            if (it) {
                closeDrawer()
            } else {
                dismissProgressDialog()
            }
        }
        // After the message dialog, the current address is cleared through updateAddress(null).
        viewModel.messageEventLiveData.observe(this) { promptMsg ->
            AddressDialogUtils.showMessageDialog(this, promptMsg) {
                viewModel.updateAddress(null)
            }
        }
        // The retry target is chosen by comparing the message text. If it equals the remove-cart
        // failure string, the removal is retried; any other message refetches goods.
        viewModel.apiErrorEventLiveData.observe(this) { promptMsg ->
            dismissProgressDialog()
            AddressDialogUtils.showRetryDialog(this, promptMsg) {
                if (promptMsg == getStringCompat(R.string.five_remove_cart_failed_alert_msg)) {
                    viewModel.removeCartItem()
                } else {
                    viewModel.fetchGoods(isBrand = isBrand)
                }
            }
        }
        // An empty whCode or a missing launch parameter shows the login dialog. Otherwise the
        // search area is hidden, and the search fragment opens only when the parameter's whCode
        // matches the locally stored one.
        viewModel.whCodeEventLiveData.observe(this) { whCode ->
            if (!whCode.isNullOrEmpty() && searchParam != null) {
                binding.laySearchArea.hide()
                val paramWhCode = searchParam?.data?.addressSearchData?.whCode
                if (whCode.isNotBlank() && paramWhCode == AppPrefs.getLocalWhCode()) {
                    initSystemBars()
                } else {
                    // On a mismatch, goods are refetched with the address panel marked as not
                    // collapsible.
                    AddressDialogUtils.showMessageDialog(this, getStringCompat(R.string.five_hr_not_same_wh_code)) {
                        viewModel.isAddressCollapsible = false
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
                is GalveRiaAction.CancelSearch -> viewModel.searchEnabled = false
                is GalveRiaAction.Search -> {
                    viewModel.setSearchParam(it.param)
                    initSystemBars()
                }
                is GalveRiaAction.Brand -> {
                    viewModel.setSearchParam(it.param)
                    initSystemBars()
                }
                is GalveRiaAction.Classification -> showFragment(
                    FiveHourPagerFragment.newInstance(), FiveHourPagerFragment::class.java.simpleName, true, false
                )
                is GalveRiaAction.None -> Unit
            }
            // These steps run after every action, including None: the panel collapses if expanded,
            // collapsing is allowed again, and the cart count is refreshed.
            if (viewModel.isAddressExpanded) {
                addressView.runViewAnimation(false)
            }
            viewModel.isAddressCollapsible = true
            viewModel.fetchCartCount(isBrand)
        }
        viewModel.removeCartUrlEventLiveData.observe(this) {
            // Blank URLs are ignored. Each emission loads the URL and sets the finish and error
            // handlers again. A finished page fetches the goods again.
            if (hasText(it)) {
                webView.let { webView ->
                    webView.loadUrl(it)
                    webView.setOnPageFinished {
                        viewModel.fetchGoods(isBrand = isBrand)
                    }
                    // A load error only posts the remove-cart failure message; goods are not
                    // refetched in that case.
                    webView.setOnReceivedError { _, _, _ ->
                        viewModel.showMessage(webView.getString(R.string.five_remove_cart_failed_alert_msg))
                    }
                }
            }
        }
        // Job errors are shown as a plain text message on the root view after the progress dialog
        // is dismissed.
        viewModel.jobErrorEventLiveData.observe(this) { msg ->
            dismissProgressDialog()
            MessageShower.show(MessageBuilder.Text(msg), binding.root, null)
        }
        viewModel.networkError.observe(this) {
            // The only button finishes the activity, so a network error ends this screen.
            MomoDialogBuilder(this).setTitle(R.string.network_error_title)
                .setMessage(R.string.network_error_message)
                .setPositiveButton(R.string.text_ok) { _, _ -> finish() }
                .show()
        }
        // This observer only ever enables the callback; launches from PassSingleTaskActivityV2
        // keep default back handling.
        viewModel.backToMainEnabled.observe(this) {
            if (!isFromPassSingleTask) {
                backPressedCallback.isEnabled = true
            }
        }

    }

    fun shareContent(content: String) {
        viewModel.shareTitle = content
    }

    /**
     * Uses whatever actionResult and goodsElement were last stored; the view model's actionResult
     * is set by onCartActionResult.
     */
    private fun openCart() {
        PageType.navigateWithUpdateCheck(
            this,
            viewModel.actionResult,
            fromWhere = this@GalveRiaActivity::class.java.simpleName,
            transitionParameter = goodsElement
        )
    }

    /**
     * Stores the result and transition element first, so openCart has them whether it runs now or
     * is blocked by the address check.
     */
    fun onCartActionResult(action: ActionResult, element: GoodsDetailActivity.TransitionParameter) {
        viewModel.actionResult = action
        this.goodsElement = element
        checkAddressBeforeAction(viewModel.addressSearchLiveData.value) {
            openCart()
        }
    }

    /**
     * Appweb actions navigate directly; every other type must pass the address check first.
     */
    fun handleActionResult(action: ActionResult) {
        val type = action.type
        if (type != PageType.Appweb.code) {
            checkAddressBeforeAction(viewModel.addressSearchLiveData.value) {
                PageType.navigateWithUpdateCheck(this, action, fromWhere = javaClass.simpleName)
            }
        } else {
            PageType.navigateWithUpdateCheck(this, action, fromWhere = javaClass.simpleName)
        }
    }

    /**
     * A null parameter is ignored, but a non-null parameter of another BaseSearchParam subtype
     * becomes null through as? and clears the view model's parameter.
     */
    fun updateSearchParam(param: BaseSearchParam?) {
        if (param != null) {
            viewModel.setSearchParam(param as? GalveRiaSearchParam)
        }
    }

    fun runWithAddressCheck(block: () -> Unit) {
        checkAddressBeforeAction(viewModel.addressSearchLiveData.value) {
            block()
        }
    }

    /**
     * Precedence: a stored last address wins. Next, a logged-in user with a non-empty
     * common-address list gets entry 0. Otherwise the address is cleared. The cart count is
     * refreshed in every case.
     */
    private fun refreshList() {
        when {
            AppPrefs.getLastAddress().isNotEmpty() -> {
                viewModel.updateAddress(AddressDialogUtils.parseSearchAddress())
            }
            SessionManager.isLoggedIn() && viewModel.addressList.value.isNotNullOrEmpty() -> {
                viewModel.selectAddress(0)
            }
            else -> {
                viewModel.updateAddress(null)
            }
        }
        viewModel.fetchCartCount(isBrand)
    }

    /**
     * Blocks only a non-null, empty address: it clears the search parameter and shows the
     * fill-address dialog, whose callback opens the panel. A null address runs the action
     * directly.
     */
    private fun checkAddressBeforeAction(addressSearchData: AddressSearchData?, action: () -> Unit) {
        if (addressSearchData != null && addressSearchData.isAddressEmpty()) {
            viewModel.setSearchParam(null)
            AddressDialogUtils.showFillAddressDialog(this) {
                addressView.runViewAnimation()
            }
        } else {
            action()
        }
    }

    /**
     * The prompt message is cleared before the login fragment is shown, under the simple name of
     * FiveHrLoginFragment's companion class as the tag.
     */
    private fun showLoginDialog() {
        viewModel.setPromptMessage("")
        val fragment = FiveHrLoginFragment.newInstance()
        val showTag = FiveHrLoginFragment.Companion::class.java.simpleName
        showFragment(fragment, showTag, true, false)
    }

    private fun openSearchPage() {
        // Opens the search page in FiveHour mode with the same keyword hint that initSystemBars
        // puts in the top bar.
        searchNavigator.openFiveHoursSearch(
            this,
            SearchPageParameters(
                SearchOnboardingType.Main.INSTANCE,
                SearchMode.FiveHour.INSTANCE,
                null,
                SearchHint("", getStringCompat(R.string.five_hr_search_keyword_hint)),
                null, false, null, null, false, null,
                0x4 or 0x10 or 0x20 or 0x40 or 0x80 or 0x100 or 0x200, null
            ))
    }

    /**
     * The keyword is checked with isNotEmpty, so a keyword of only spaces still passes, is logged
     * and saved, and starts a new instance of this activity with the current type and brand flag.
     */
    private fun triggerSearch() {
        KeyboardUtils.hideKeyboard(binding.cymeTor)
        val keyword = searchState.value
        if (keyword.isNotEmpty()) {
            MoLogEventHelper.search("five", keyword)
            viewModel.saveKeyword(keyword)
            start(
                this,
                viewModel.createSearchParam(keyword),
                specialType,
                isBrand
            )
        } else {
            Toast.makeText(
                this,
                getStringCompat(R.string.search_input_keyword_or_goods_code),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Called from the whCode match and from the Search and Brand actions, so it may run more than
     * once. Each call reapplies the resize mode and insets and shows a new search fragment under
     * the same tag.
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

        searchHintState.value = this.getStringCompat(R.string.five_hr_search_keyword_hint)
        showFragment(
            GalveRiaSearchFragment.newInstance(
                type = specialType,
                isBrand = isBrand,
                isHomePage = false
            ), GalveRiaSearchFragment::class.java.simpleName, true, false
        )
    }

    /**
     * Each call installs a new listener with its own lastClickTime starting at 0, so the first
     * mask tap after a call always passes and later taps are debounced at 700 ms.
     */
    override fun setBottomBarMask(isShow: Boolean, onMaskClick: () -> Unit) {
        binding.viewMask.run {
            if (isShow) show() else hide()
            var lastClickTime = 0L
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700L) { onMaskClick(); lastClickTime = now }
            }
        }
    }

}
