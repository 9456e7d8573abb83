/*
 * Hosts the product detail screen. The two start helpers put the goods code, keyword, recommend
 * id, action result, address data and banner index into intent extras, and the lazy fields read
 * them back once. onCreate sets the layout and transition, then runInitFlow shows either an in-app
 * browser page or GoodsDetailFragment, and fills the Compose top bar and footer. Composables read
 * Compose MutableState fields through accessor methods, and fragment events arrive through a flow
 * collector. Login round trips keep a one-shot callback in askLoginBackListener, which runs from
 * onActivityResult, and the short share URL is fetched once and then cached.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import app.action.PageType
import adtracking.ViewContentTracker
import analytics.ScreenTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.transition.ChangeBounds
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.api.request.ApiRequests
import app.binding.GoodsDetailBinding
import com.bumptech.glide.Glide
import com.galsaro.molog.MoLogEventHelper
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.common.IxlatiaEventParemContent
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem
import com.dorviria.mobile.domain.data.model.share.v2.ShareType
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.ProductAction
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.GoodsDetailActivityViewModel
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import com.dorviria.ui.bottomsheet.AStyleBottomSheet
import analytics3.AnalyticsTracker
import analytics3.AnalyticsTracker.TrackAction
import analytics3.AnalyticsTracker.PropertyKey
import ads.AnalyticsTracker2
import event.AppEvents
import app.view.hide
import app.view.show
import highlight.IntroTipHelper
import helper.LoginHelper
import helper.TaskHelper
import alarm.UrlHelper
import highlight.HighlightView
import history.BrowseHistory
import launcher.LauncherClasses
import app.search5.SearchNavigator
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoType as PriceType
import ixlatia.IxlatiaTracker
import util.ViewUtils as ResUtils
import app.common.result.ApiResultHandler
import app.listener.ApiObserver
import app.net.DisposableHolder
import search.SearchLauncher
import app.ui.theme2.MomoTheme as AppTheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import timber.log.Timber
import app.session.SessionManager
import navigation.Navigator
import app.intent.ShareTextHelper
import app.intent.AppLinkLauncher

class GoodsDetailActivity : GoodsDetailBaseActivity() {
    companion object {
        /**
         * Launches through Navigator with no scene transition. Only a FragmentActivity context
         * supplies last_activity_class_name; any other context stores null there.
         */
        fun start(
            context: Context?,
            goodsCode: String,
            keyWord: String,
            recommendId: String,
            actionResult: ActionResult?,
            addressSearchData: AddressSearchData?,
            bannerPosition: Int
        ) {
            val activity = context as? FragmentActivity
            Navigator.launchActivity(
                context,
                GoodsDetailActivity::class.java,
                Bundle().apply {
                    putString(
                        "last_activity_class_name",
                        activity?.javaClass?.simpleName
                    )
                    putString("bundle_goods_code", goodsCode)
                    putString("bundle_search_keyword", keyWord)
                    putString("bundle_recommend_id", recommendId)
                    putParcelable("bundle_action_result_data", actionResult)
                    putParcelable("bundle_address_search_data", addressSearchData)
                    // Read back by sharedViewStartIndex (default 0) and passed to
                    // GoodsDetailFragment as its banner start index.
                    putInt("shared_view_start_index", bannerPosition)
                },
                false
            )
        }

        /**
         * The keyword and recommend id come from actionResult.extraValue and fall back to empty
         * strings. hasSharedElement is set to true on every call, even when sharedView is null, so
         * onCreate always postpones the enter transition for activities started here.
         */
        fun startWithTransition(
            activity: Activity,
            goodsCode: String,
            actionResult: ActionResult?,
            sharedView: View?,
            bannerPosition: Int,
            fromWhereWithActivityName: String,
            addressSearchData: AddressSearchData? = null,
        ) {
            val keyword = actionResult?.extraValue?.keyword ?: ""
            val recommendId = actionResult?.extraValue?.recommendId ?: ""
            // The shared view is paired with the transition_name_goods_image name so that a view
            // with the same name in the detail layout animates from it. With no view, a plain
            // scene transition bundle is built instead.
            val options = if (sharedView != null) {
                val sharedPair = Pair.create(sharedView, activity.getString(R.string.transition_name_goods_image))
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedPair)
            } else {
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
            }
            val intent = Intent(activity, GoodsDetailActivity::class.java).apply {
                putExtra("last_activity_class_name", activity.javaClass.simpleName)
                putExtra("bundle_goods_code", goodsCode)
                putExtra("bundle_search_keyword", keyword)
                putExtra("bundle_recommend_id", recommendId)
                putExtra("bundle_action_result_data", actionResult)
                putExtra("shared_view_start_index", bannerPosition)
                putExtra("bundle_from", fromWhereWithActivityName)
                putExtra("hasSharedElement", true)
            }
            // Only the path without address data asks for a result. When addressSearchData is null
            // its extra is never written, so the lazy addressSearchData field falls back to a new
            // AddressSearchData().
            if (addressSearchData != null) {
                intent.putExtra("bundle_address_search_data", addressSearchData)
                activity.startActivity(intent, options.toBundle())
            } else {
                activity.startActivityForResult(intent, 889900, options.toBundle())
            }
        }
    }

    /**
     * Bundles the two inputs that startWithTransition needs for the shared image: the view to
     * animate from and the banner page to start on.
     */
    data class TransitionParameter(
        val sharedView: View?,
        val bannerPosition: Int
    )

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes. Other code
     * reaches it through activityViewModel().
     */
    private val getGoodsDetailViewModel: GoodsDetailActivityViewModel by viewModels()

    /**
     * Null until the first short URL query passes ApiResultHandler. From then on shareGoods reuses
     * it and does not query again for this activity instance.
     */
    private var getShortShareUrlResult: ShortShareUrlResult? = null

    /**
     * lateinit: reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchNavigator: SearchNavigator
    /**
     * Holds the share URL query and RTB subscriptions. onDestroy clears it, so their results no
     * longer reach a destroyed activity.
     */
    private val disposables = DisposableHolder()
    /**
     * The action to resume after a successful login. It is reset to a no-op once it runs, or when
     * login returns without RESULT_OK, so it fires at most once per login.
     */
    private var askLoginBackListener: () -> Unit = { }
    /**
     * Inflated on first access. setContentView in onCreate makes that first access, so
     * viewBinding() returns the same instance afterwards.
     */
    private val binding by lazy {
        GoodsDetailBinding.inflate(layoutInflater)
    }

    /**
     * Each lazy field reads its extra once. A missing extra becomes an empty AddressSearchData, an
     * empty string, null (action result), 0 or false.
     */
    private val addressSearchData by lazy {
        intent.getParcelableExtra<AddressSearchData>("bundle_address_search_data") ?: AddressSearchData()
    }
    private val goodsCode by lazy { intent.getStringExtra("bundle_goods_code").orEmpty() }
    private val actionResultData by lazy { intent.getParcelableExtra<ActionResult>("bundle_action_result_data") }
    /**
     * Reset to NORMAL on every onResume.
     */
    private var getNormalPageState = mutableStateOf(GoodsType.NORMAL)
    private val sharedViewStartIndex by lazy { intent.getIntExtra("shared_view_start_index", 0) }
    private val hasSharedElement by lazy { intent.getBooleanExtra("hasSharedElement",false) }
    /**
     * These states are shared with the Compose top bar and footer through the accessor methods
     * below. Writing .value recomposes any composable that reads them.
     */
    private val getShouldShowCouponsGuide = mutableStateOf(false)
    private val searchKeyword by lazy { intent.getStringExtra("bundle_search_keyword").orEmpty() }
    private val recommendId by lazy { intent.getStringExtra("bundle_recommend_id").orEmpty() }
    private val getStockNoticeStatus = mutableStateOf(StockNoticeStatus.NONE)
    private val getGoodsDetailStyle = mutableStateOf<TopBarSettings>(GoodsDetailStyle.instance)
    private val addImgCartAndBuyButtonTranslationY = mutableStateOf(false)
    private val getChatIconView = mutableStateOf<LayoutCoordinates?>(null)
    private val isShowChatView = mutableStateOf(false)

    // Returns whether the user is logged in; otherwise starts login and runs onLogon afterwards
    private fun checkLoginOrGoLogin(onLogon: () -> Unit): Boolean {
        // Both a non-empty token and the logged-in flag are required. If either is missing, login
        // starts with onLogon registered, and false tells the caller to stop.
        val isLogin = SessionManager.getToken().isNotEmpty() && SessionManager.isLoggedIn()
        if (!isLogin) {
            goLoginForResult(onLogon)
        }
        return isLogin
    }

    /**
     * Returns the state object itself, not its value, so callers can both read and write it.
     */
    fun addImgCartAndBuyButtonTranslationYState() = addImgCartAndBuyButtonTranslationY

    /**
     * Requests a short share link. A 5-hour search origin selects the GalveRiaGoodsDetail type and
     * hour "five". Otherwise it uses the GoodsDetail type and an empty hour. A null whCode is sent
     * as an empty string. The subscription goes into disposables.
     */
    private fun queryShortShareUrl(callback: (ShortShareUrlResult) -> Unit) {
        val isGalveRia = currentAddressSearchData().isFrom5HrSearch()
        disposables.add(
            ApiRequests.getShortShareUrl(
                ShortShareUrlParam(
                    data = ShortShareUrlParam.ShortShareUrlRequestData(
                        type = (if (currentAddressSearchData().isFrom5HrSearch()) {
                            ShareType.GalveRiaGoodsDetail
                        } else {
                            ShareType.GoodsDetail
                        }).value,
                        content = currentGoodsCode(),
                        hour = if (isGalveRia) "five" else "",
                        whCode = currentAddressSearchData().whCode.orEmpty(),
                        simOrderYn = simOrderYn()
                    )
                )
            ).subscribeWith(object : ApiObserver<ShortShareUrlResult>() {
                // The callback runs only when handleResult accepts the result. On rejection
                // nothing is cached, so the next share attempt queries again.
                override fun onResult(result: ShortShareUrlResult) {
                    if (ApiResultHandler.handleResult(baseContext, result, false)) {
                        callback(result)
                    }
                }
            })
        )
    }

    /**
     * Maps a JS result code to a page type and reopens the current goods code under it. For
     * example, "SCA025" navigates to FiveHoursGoodsDetail with value = goodsCode. Any other code
     * returns without navigating.
     */
    fun onJsResultCode(jsResultCode: String) {
        val requestCode = when (jsResultCode) {
            "SCA026" -> PageType.GoodsInfo.code
            "SCA025" -> PageType.FiveHoursGoodsDetail.code
            else -> return
        }
        PageType.navigate(
            this,
            ActionResult().apply {
                type = requestCode
                value = currentGoodsCode()
            },
            true,
            GoodsDetailActivity::class.java.simpleName
        )
    }

    /**
     * An empty goods code finishes the activity before any UI or collector is set up. An
     * extraValue.isWebPage of exactly "1" selects the browser page, and anything else selects the
     * native fragment. The top bar and footer are composed in both branches; in web mode the
     * footer stays GONE from showWebPage.
     */
    fun runInitFlow() {
        if (currentGoodsCode().isEmpty()) {
            finish()
        } else {
            if (currentActionResult()?.extraValue?.isWebPage == "1") {
                showWebPage()
            } else {
                // Tagged with the fragment's simple class name, the same tag
                // findGoodsDetailFragment searches for. A missing category code becomes "", and a
                // missing isFromCategory becomes false.
                showFragment(
                    GoodsDetailFragment.newInstance(
                        currentGoodsCode(),
                        simOrderYn(),
                        currentActionResult()?.extraValue?.categoryCode.orEmpty(),
                        currentAddressSearchData(),
                        currentActionResult()?.extraValue?.isFromCategory ?: false,
                        bannerStartIndex(),
                        intent.getStringExtra("bundle_from").orEmpty(),
                        hasSharedElementTransition()
                    ),
                    R.id.fragmentLayout,
                    GoodsDetailFragment::class.java.simpleName,
                    false,
                    false
                )
            }
            this.binding.topBar.setContent {
                AppTheme {
                    GoodsDetailContent(this@GoodsDetailActivity).composeContent()
                }
            }
            this.binding.footer.setContent {
                AppTheme {
                    GoodsDetailBottomBarContent(
                        this@GoodsDetailActivity
                    ).composeBottomBar()
                }
            }
            // launchWhenStarted suspends collection while the activity is below STARTED, so
            // updates are applied only while it is visible.
            lifecycleScope.launchWhenStarted {
                AppEvents.goodsDetailEvents.collect(GoodsDetailFragmentUpdateCollector(this@GoodsDetailActivity))
            }
        }
    }

    fun setAppBarExpanded(visible: Boolean) {
        binding.appBarLayout.setExpanded(visible, true)
    }

    fun setShouldShowCouponsGuide(visible: Boolean) {
        getShouldShowCouponsGuide.value = visible
    }

    fun setChatIconView(visible: LayoutCoordinates?) {
        getChatIconView.value = visible
    }

    fun setShowChatView(visible: Boolean) {
        isShowChatView.value = visible
    }

    /**
     * A cached result with a blank URL returns without sharing or re-querying. Example: on the
     * first tap the cache is null, so the query runs, stores the result and calls shareGoods
     * again; that second call takes the cached path and opens the share sheet.
     */
    fun shareGoods() {
        getShortShareUrlResult?.run {
            val url = shareUrl
            if (url.isNullOrBlank()) {
                return
            }
            var shareMsg = url
            // With goods data, the share text is built by ShareTextHelper, passing true only when
            // simOrderYn() is "1". Without it, the text is the bare URL. The image argument is the
            // goods picture, or "" when there is none.
            goods?.let {
                shareMsg = ShareTextHelper.instance.buildGoodsShareMessage(baseContext, it, url, simOrderYn() == "1")
            }
            AppLinkLauncher.shareText(this@GoodsDetailActivity, shareMsg, goods?.picture.orEmpty())
            return
        }
        queryShortShareUrl {
            getShortShareUrlResult = it
            shareGoods()
        }
    }

    fun showBrandTrackGuide(
        anchorView: View?,
        isEnd: Boolean,
        yOffset: Int,
        dismissListener: () -> Unit
    ) {
        // The tip is keyed "brandTrack_5.37.0". isEnd picks END or START gravity, and yOffset
        // becomes the vertical margin around anchorView.
        IntroTipHelper.buildAndShowClassic(this, "brandTrack_5.37.0", true, { dismissListener() }) {
            setTarget(anchorView)
            setGravity(if (isEnd) Gravity.END else Gravity.START)
            setMarginVertical(yOffset)
        }
    }

    fun showAskGuide(index: String, dismissListener: () -> Unit) {
        // Only "zenraRel_5.37.0" shows a tip, anchored on askIcon with a 16 margin above it. For
        // any other index nothing is shown and dismissListener is never called.
        when (index) {
            "zenraRel_5.37.0" -> {
                IntroTipHelper.buildAndShowClassic(this, "zenraRel_5.37.0", false, { dismissListener() }) {
                    setTarget(viewBinding().askIcon)
                    setTitle(getString(R.string.goods_detail_zenrarel_intro_title))
                    setSubtitle(getString(R.string.goods_detail_zenrarel_intro_subtitle))
                    setVerticalGravity(Gravity.TOP)
                    setMarginVertical(16)
                    setShape(HighlightView.Shape.ROUND_RECTANGLE)
                }
            }
        }
    }

    private fun showWebPage() {
        // Hiding the footer here keeps it hidden even after runInitFlow later sets its Compose
        // content.
        viewBinding().footer.visibility = View.GONE
        val goodsCode = intent.getStringExtra("bundle_goods_code")
        // The goods URL carries the extraValue parameters. The fragment is tagged with
        // BrowserFragment's simple name so onActivityResult can find it and forward results to it.
        val fragment = BrowserFragment.newInstanceWithOptions(
            UrlHelper.INSTANCE.goodsUrlWithParams(goodsCode.orEmpty(), currentActionResult()?.extraValue), true, true, true
        )
        MoLogEventHelper.goodsDetail(goodsCode, isWebPage = true)
        showFragment(
            fragment,
            R.id.fragmentLayout,
            BrowserFragment::class.java.simpleName,
            true,
            false
        )
    }

    /**
     * If the user is not logged in, the sheet registers itself as the login callback, so it
     * reopens with the same goods data after a successful login.
     */
    private fun showAskSheet(it: GoodsInfoRtnGoodsData) {
        if (!checkLoginOrGoLogin { showAskSheet(it) }) {
            return
        }

        // A null zenraRel object gives empty entpCode and deliveryType. An empty deliveryType is
        // not "10", so the sheet then offers all four entries.
        val rtnDataItem = RtnDataItem().apply {
            entpCode = it.zenraRelObject?.entpCode.orEmpty()
            deliveryType = it.zenraRelObject?.deliveryType.orEmpty()
            goodsCode = it.goodsCode
        }
        AStyleBottomSheet.Companion().newInstance { sheetParam: Any? ->
            val param = sheetParam as AStyleBottomSheet.Param
            param.title = ResUtils.getString(this@GoodsDetailActivity, R.string.dialog_momo_ask_title)
            // When deliveryType is "10", only the last two entries are offered. Each item's
            // configurer gives its title, icon and the service code that the chat reads as its ask type.
            if (rtnDataItem.deliveryType != "10") {
                param.addItem { InstallOptionItemConfigurer().configureItem(this@GoodsDetailActivity, rtnDataItem, it) }
                param.addItem { TransportOptionItemConfigurer().configureItem(this@GoodsDetailActivity, rtnDataItem, it) }
            }
            param.addItem { ProductOptionItemConfigurer().configureItem(this@GoodsDetailActivity, rtnDataItem, it) }
            param.addItem { AfterSalesOptionItemConfigurer().configureItem(this@GoodsDetailActivity, rtnDataItem, it) }
            // A no-op listener: the sheet's own selection does nothing here beyond what each item
            // configures.
            param.listener = { _: Any? -> }
        }.show(
            supportFragmentManager,
            null
        )
    }

    fun setupAskIcon(goodsInfo: GoodsInfoRtnGoodsData) {
        // The icon is VISIBLE only when the lookup of shouldShowZenraRelIcon yields YES; otherwise
        // it is GONE. The click listener is replaced on every call, so it always opens the sheet
        // for the latest goodsInfo.
        val isShow = YesNo.lookup.findByCode(goodsInfo.zenraRelObject?.shouldShowZenraRelIcon) == YesNo.YES
        viewBinding().askIcon.visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding().askIcon.setOnClickListener {
            showAskSheet(goodsInfo)
        }
    }

    /**
     * Reads the goods info from the fragment's purchase data. Without the fragment or its data,
     * the goods code and price are sent as empty strings.
     */
    fun trackMarketingEvent() {
        val goodsInfoVo = findGoodsDetailFragment()?.purchaseData()?.goodsInfo
        val goodsCode = goodsInfoVo?.goodsCode.orEmpty()
        val goodsPriceStr = goodsInfoVo?.let { GoodsInfoExtensionsKt.getSpecialPriceText(it) }.orEmpty()
        val categoryCode = goodsInfoVo?.categoryCrumbs?.getOrNull(1)?.categoryCode
            ?: goodsInfoVo?.categoryCrumbs?.getOrNull(0)?.categoryCode
        // ixlatia events
        IxlatiaTracker.trackProductView(goodsCode, goodsPriceStr)
        ViewContentTracker.track(goodsCode, goodsPriceStr)

        // RTB product event
        val siteType = "offer"
        // The resource format gets siteType first and goodsCode second.
        val buildString = String.format(
            ResUtils.getString(this, R.string.rtb_id_format_1param),
            siteType,
            goodsCode
        )
        // Errors are swallowed by the empty handler. The subscription is kept in disposables so
        // onDestroy can cancel it.
        ApiRequests.sendRTBProduct(buildString)
            .subscribe({ }, { })
            .also { disposables.add(it) }

        Timber.i("track marketing event, goodsCode = $goodsCode, goodsPrice = $goodsPriceStr")
    }

    /**
     * Logs a screen view named by the ga_view_sim_goods string.
     */
    fun trackViewSimilarGoods() {
        ScreenTracker.trackScreen(ResUtils.getString(this, R.string.ga_view_sim_goods))
    }

    fun trackViewSimilarSpecGoods() {
        ScreenTracker.trackScreen(ResUtils.getString(this, R.string.ga_view_sim_spec_goods))
    }

    /**
     * Returns silently when the fragment or its purchase data is missing. The price keeps only the
     * digits of the special price text: "$1,290" becomes 1290. Empty text, or digits too long for
     * an Int, make toIntOrNull return null, and 0 is sent.
     */
    fun talleZoItemView() {
        with(findGoodsDetailFragment()?.purchaseData()) {
            if (this == null) {
                return@with
            }
            AnalyticsTracker.trackItemView(
                this@GoodsDetailActivity,
                goodsInfo.goodsCode.orEmpty(),
                goodsInfo.goodsName?.toString().orEmpty(),
                goodsInfo.categoryCrumbs.orEmpty(),
                GoodsInfoExtensionsKt.getSpecialPriceText(goodsInfo).filter { it.isDigit() }.toIntOrNull() ?: 0,
                currentSearchKeyword()
            )
        }
    }

    /**
     * Called from onRestart. Saves only when goods info exists, keyed by its goods code and passed
     * both the special and original price type codes.
     */
    fun saveBrowsingRecord() {
        findGoodsDetailFragment()?.purchaseData()?.goodsInfo?.let {
            BrowseHistory.save(
                it.goodsCode,
                it,
                PriceType.SPECIAL_PRICE.code,
                PriceType.ORIGINAL_PRICE.code
            )
        }
    }

    /**
     * Example: "Arrives tomorrow" with ON_SALE_NOTICE shows the bar. The same text with any other
     * non-NONE status, and no hot-deal stock, hides it. So does null or empty text.
     */
    fun updateDeliveryNoticeBar(
        popupDisplayText: String?,
        canTipStock: StockNoticeStatus,
        hasHadHotDealStock: Boolean,
        hasSpecialActStock: Boolean,
        imgUrl: String
    ) {
        // Shown when there is text and there is no stock notice, hot-deal stock, or a sale / cancel notice
        val isShow = popupDisplayText != null && popupDisplayText.isNotEmpty() &&
            (canTipStock == StockNoticeStatus.NONE || hasHadHotDealStock ||
                canTipStock == StockNoticeStatus.ON_SALE_NOTICE ||
                canTipStock == StockNoticeStatus.CANCEL_SALE_NOTICE)
        val deliveryBar = viewBinding().frameDelivery
        if (isShow) {
            deliveryBar.llDeliveryBg.show()
            deliveryBar.txtExpectedDeliveryDay.text = popupDisplayText
            // With special-activity stock, the icon is loaded by Glide and the text moves 26dp
            // from the start to leave room for it. The icon height copies the bar's height, which
            // is known only after layout.
            if (hasSpecialActStock) {
                deliveryBar.ivGoodsIcon.show()
                Glide.with(deliveryBar.ivGoodsIcon.context).load(imgUrl).fitCenter().into(deliveryBar.ivGoodsIcon)
                val textView = deliveryBar.txtExpectedDeliveryDay
                textView.gravity = Gravity.START
                textView.layoutParams = (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    marginStart = ResUtils.dpToPx(26F).toInt()
                }
                val barView = deliveryBar.root
                barView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so the height is copied once rather
                        // than on every layout pass.
                        barView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        deliveryBar.ivGoodsIcon.layoutParams.height = barView.height
                        deliveryBar.ivGoodsIcon.requestLayout()
                    }
                })
            } else {
                (deliveryBar.root.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = viewBinding().footer.id
                }
                deliveryBar.root.requestLayout()
            }
        } else {
            deliveryBar.llDeliveryBg.hide()
        }
    }

    fun setStockNoticeStatus(canTipStock: StockNoticeStatus) {
        getStockNoticeStatus.value = canTipStock
    }

    /**
     * Looks up the fragment by container id, not by tag. When it is a GoodsDetailFragment, the
     * caller's callback waits for the animation end, which first shows the chat view. Otherwise
     * the callback runs at once, with no animation.
     */
    fun startAddToCartAnimation(onAfterAddToCartAnimate: (() -> Unit)) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentLayout)
        if (fragment is GoodsDetailFragment) {
            fragment.setOnAddToCartAnimationEnd {
                setShowChatView(true)
                onAfterAddToCartAnimate.invoke()
            }
            fragment.playAddToCartAnimation(true)
        } else {
            onAfterAddToCartAnimate.invoke()
        }
    }

    fun currentActionResult() = actionResultData

    /**
     * After finishing, if no main activity is left in the task and the recorded previous screen
     * was the main activity class, the whole task is sent to the back.
     */
    override fun finish() {
        super.finish()
        if (!TaskHelper.hasMainActivity(this) && lastActivityClassName == LauncherClasses.mainActivity().simpleName) {
            moveTaskToBack(true)
        }
    }

    fun currentAddressSearchData() = addressSearchData

    private fun viewBinding() = binding

    fun currentGoodsCode() = goodsCode

    fun shouldShowCouponsGuide(): Boolean = getShouldShowCouponsGuide.value

    /**
     * Null in web-page mode, because only a BrowserFragment is added then. Callers handle this
     * through safe calls, and the login methods fall back to the MEMBER user type.
     */
    fun findGoodsDetailFragment(): GoodsDetailFragment? =
        supportFragmentManager.findFragmentByTag(GoodsDetailFragment::class.java.simpleName) as? GoodsDetailFragment

    fun goodsDetailStyleState() = getGoodsDetailStyle

    fun stockNoticeStatusState() = getStockNoticeStatus

    fun goodsTypeState() = getNormalPageState

    fun hasSharedElementTransition() = hasSharedElement

    /**
     * Returns the current value only, so reading it here does not subscribe a composable to later
     * changes.
     */
    fun chatIconView() = getChatIconView.value

    private fun currentRecommendId() = recommendId

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (supportFragmentManager.findFragmentByTag(BrowserFragment::class.java.simpleName) as? BrowserFragment)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // On RESULT_OK the stored callback is posted to the main thread, so it runs after this
        // result dispatch finishes. It is then cleared, and this activity's own result is set to
        // OK. Any other result code only clears the callback, so a later login cannot replay it.
        if (requestCode == 1000) {
            // 登入成功之後重新做詢問step
            if (resultCode == Activity.RESULT_OK) {
                Handler().post {
                    askLoginBackListener.invoke()
                    askLoginBackListener = {}
                    setResult(Activity.RESULT_OK)
                }
            } else {
                askLoginBackListener = {}
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // ActivityThemeHelper runs before super.onCreate.
        ActivityThemeHelper.applyTheme(this)
        // The theme must be applied before this call, and setContentView must follow it, so the
        // theme takes effect when the layout is inflated.
        super.onCreate(savedInstanceState)
        setContentView(viewBinding().root)
        // Postponing holds the enter transition until the shared image is ready. A ChangeBounds
        // transition then animates it over 350 ms with fast-out-slow-in easing.
        if (hasSharedElementTransition()) {
            supportPostponeEnterTransition()
        }
        window.sharedElementEnterTransition = ChangeBounds().apply {
            setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            setDuration(350L)
        }
        runInitFlow()
        // The triple holds a string resource id, then two strings. A different type in any slot
        // fails its cast and throws.
        activityViewModel().getDetailLiveData().observe(this) { triple ->
            ScreenTracker.trackScreenView(
                getString(triple.first as Int),
                triple.second as String,
                triple.third as String,
                currentSearchKeyword(),
                currentRecommendId()
            )
        }
        // The triple holds three strings: the first two are passed in order, and the third goes in
        // the last position after the recommend id.
        activityViewModel().getEventLiveData().observe(this) { triple ->
            ScreenTracker.talleZoView(
                getString(R.string.ga_view_goods),
                triple.first as String,
                triple.second as String,
                currentSearchKeyword(),
                currentRecommendId(),
                triple.third as String
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing after super still cancels pending share and RTB subscriptions, so no callback
        // runs after destruction.
        disposables.clear()
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when returning from stopped, so the record is saved on a return to
        // this page, not on first open.
        saveBrowsingRecord()
    }

    override fun onResume() {
        super.onResume()
        // 回到商品頁時, 重置圖片等翻頁的 state
        getNormalPageState.value = GoodsType.NORMAL

        // The screen and item views are re-sent only once the view model reports loaded data.
        // getPageInfo has the same triple layout as the detail live data.
        if (activityViewModel().isLoaded()) {
            activityViewModel().getPageInfo().let {
                ScreenTracker.trackScreenView(
                    getString(it.first as Int),
                    it.second as String,
                    it.third as String,
                    currentSearchKeyword(),
                    currentRecommendId()
                )
            }
            talleZoItemView()
        }
    }

    private fun currentSearchKeyword() = searchKeyword

    fun isChatViewShown() = isShowChatView.value

    /** SIM goods ask for a phone number, so the page resizes above the soft keyboard instead of being covered. */
    fun onSimGoodsLoaded() {
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * "0" when the action result, its extraValue or the flag is missing. The share request, the
     * share text and the fragment all read this value.
     */
    private fun simOrderYn(): String = currentActionResult()?.extraValue?.simOrderYn ?: "0"

    private fun bannerStartIndex() = sharedViewStartIndex

    fun stickySpiritView(): ComposeView = viewBinding().stickySpirit

    fun activityViewModel() = getGoodsDetailViewModel

    fun goLogin(tag: String?) {
        // With no GoodsDetailFragment, for example in web mode, the MEMBER code is used. No
        // callback is registered, so this login does not run askLoginBackListener.
        val userType = findGoodsDetailFragment()?.userType() ?: LoginStatus.MEMBER.code
        LoginHelper.login(
            this@GoodsDetailActivity,
            userType,
            tag
        )
    }

    fun goLoginForResult(loginBackListener: () -> Unit) {
        // The listener is stored before login starts, and it replaces any earlier pending
        // listener, so only the latest one runs on return. Login is started with an empty tag.
        askLoginBackListener = loginBackListener
        val userType = findGoodsDetailFragment()?.userType() ?: LoginStatus.MEMBER.code
        LoginHelper.login(
            this@GoodsDetailActivity,
            userType,
            ""
        )
    }

    fun onProductAction(item: ProductAction) {
        when (item) {
            // Opens the purchase dialog keyed as page, footer location and floating label joined
            // by "_". The analytics events are sent even when the fragment is missing.
            ProductAction.ADD_TO_CART -> {
                findGoodsDetailFragment()?.let {
                    it.showPurchaseDialog(
                        action = PurchaseDialog.PurchaseAction.ADD_TO_CART,
                        key = getString(R.string.ev_goods_page) + "_" + getString(R.string.ev_loc_footer) + "_" + getString(
                            R.string.ga_label_joinShoppingCar_floating
                        ),
                        buyFamilyGoods = true,
                    )
                }
                // Uses the goods code straight from the intent, while the event below uses the
                // code from the fragment's purchase data.
                AnalyticsTracker2.sendLabeledEvent(
                    intent.getStringExtra("bundle_goods_code"),
                    getString(R.string.ga_view_goods),
                    getString(R.string.ga_action_add_cart)
                )

                // track EV
                val viewName = getString(R.string.ev_goods_page)
                val footerLoc = getString(R.string.ev_loc_footer)
                val content = null to getString(R.string.ga_label_joinShoppingCar)
                AnalyticsTracker.instance.trackEvent(
                    TrackAction.AddCart,
                    mapOf(
                        PropertyKey.PageName to viewName,
                        PropertyKey.BtnLocation to footerLoc,
                        PropertyKey.BtnName to content.second,
                        PropertyKey.ItemId to findGoodsDetailFragment()?.purchaseData()?.goodsInfo?.goodsCode.orEmpty()
                    )
                )
            }

            // Same flow as ADD_TO_CART but in PURCHASE mode with the buy-now labels. The tracker
            // action sent is again AddCart.
            ProductAction.BUY_DIRECTLY -> {
                findGoodsDetailFragment()?.let {
                    it.showPurchaseDialog(
                        action = PurchaseDialog.PurchaseAction.PURCHASE,
                        key = getString(R.string.ev_goods_page) + "_" + getString(R.string.ev_loc_footer) + "_" + getString(
                            R.string.ev_goods_main_buy_now_floating
                        ),
                        buyFamilyGoods = true,
                    )
                }
                AnalyticsTracker2.sendLabeledEvent(
                    intent.getStringExtra("bundle_goods_code"),
                    getString(R.string.ga_view_goods),
                    getString(R.string.ga_action_direct_purchase)
                )

                // track EV
                val viewName = getString(R.string.ev_goods_page)
                val footerLoc = getString(R.string.ev_loc_footer)
                val content = null to getString(R.string.ev_goods_main_buy_now)
                AnalyticsTracker.instance.trackEvent(
                    TrackAction.AddCart,
                    mapOf(
                        PropertyKey.PageName to viewName,
                        PropertyKey.BtnLocation to footerLoc,
                        PropertyKey.BtnName to content.second,
                        PropertyKey.ItemId to findGoodsDetailFragment()?.purchaseData()?.goodsInfo?.goodsCode.orEmpty()
                    )
                )
            }

            ProductAction.CAN_SALE_NOTICE -> {
                findGoodsDetailFragment()?.updateStockNotice(StockNoticeStatus.ON_SALE_NOTICE)
            }

            ProductAction.CANCEL_NOTICE -> {
                findGoodsDetailFragment()?.updateStockNotice(StockNoticeStatus.CANCEL_SALE_NOTICE)
            }

            ProductAction.CAN_ORDER_NOTICE -> {
                findGoodsDetailFragment()?.showCanOrderNotice()
            }

            // actionResult here holds the goods info. With no goods info, or no activity entry
            // with an action, nothing happens. The first activity's action has its extraValue
            // replaced in place, carrying only this goods code as the promo list, before
            // navigation.
            ProductAction.GO_ACTIVITY_STORE -> {
                val actionResult = findGoodsDetailFragment()?.purchaseData()?.goodsInfo ?: return
                actionResult.activitys?.firstOrNull()?.action?.run {
                    extraValue = ExtraValueResult().apply {
                        promoGoodsCode = listOf(actionResult.goodsCode.orEmpty())
                    }
                    PageType.navigate(
                        this@GoodsDetailActivity,
                        this,
                        false,
                        GoodsDetailActivity::class.java.simpleName
                    )
                }
            }
        }
    }

    fun openSearchPage() {
        // A 5-hour search origin opens the FiveHour search with its own hint. Otherwise the
        // full-site search opens. All other arguments are identical.
        if (currentAddressSearchData().isFrom5HrSearch()) {
            // Mask 0x3F4 leaves every other parameter at its default.
            SearchLauncher.of(this, SearchMode.FiveHour.INSTANCE)
                .open(
                    this, SearchPageParameters(
                        SearchOnboardingType.Main.INSTANCE,
                        SearchMode.FiveHour.INSTANCE,
                        null,
                        SearchHint("", getString(R.string.five_hr_search_keyword_hint)),
                        null, false, null, null, false, null, 0x3F4, null
                    )
                )
        } else {
            // Mask 0x3F4 leaves every other parameter at its default.
            SearchLauncher.of(this, SearchMode.FullSite.INSTANCE)
                .open(
                    this, SearchPageParameters(
                        SearchOnboardingType.Main.INSTANCE,
                        SearchMode.FullSite.INSTANCE,
                        null,
                        SearchHint("", getString(R.string.search_keyword_hint)),
                        null, false, null, null, false, null, 0x3F4, null
                    )
                )
        }
    }

    /** Guest checkout: the checkout page (a cart URL with tracking parameters) opens in the in-app browser. */
    fun openCheckout(url: String?) {
        // A null or empty URL is ignored, and no browser opens.
        if (url.isNullOrEmpty()) {
            return
        }
        Navigator.WebPageNavigator.openBrowser(this, WebPageURLResult(url = url), -1)
    }

    /**
     * Opens the chat screen for the given record with chat type 0, the given ask type and source
     * "goods". It is started without a result callback.
     */
    fun openZenraRelChatOf(rtnDataItem: RtnDataItem, askType: String) {
        val intent = Intent(this, ZenraRelChatActivityV2::class.java).apply {
            val bundle = Bundle()
            bundle.putParcelable("bundle_zenrarel_record_item", rtnDataItem)
            bundle.putInt("bundle_zenrarel_chat_type", 0)
            bundle.putString("bundle_zenrarel_ask_type", askType)
            bundle.putString("bundle_zenrarel_source", "goods")
            putExtras(bundle)
        }
        startActivity(intent)
    }
}
