/*
 * Runs the detail screen for a limited-time purchase item and feeds it from LimitDetailViewModel
 * as four section lists shown in one RecyclerView through a ConcatAdapter. onCreate registers the
 * result launcher and starts a load, either by the code in the intent extra or by a parcelled item
 * mapped into info. It then subscribes to the view model's LiveData; when a goods code arrives the
 * screen is tracked and the goods are loaded. The bottom button follows the buy status (on sale,
 * ready, sold out), and taps on it, on tag sections and on the floating makeup entry open dialogs
 * built from the shared PurchaseData. Results from the makeup screen come back through
 * makeupLauncher, and DaldeRexView callbacks handle navigation, the gallery, video and expanding
 * bottom sections.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import ads.AnalyticsTracker
import ads.AnalyticsTracker2 as GaTracker
import analytics.ScreenTracker
import app.action.PageType
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.SimpleItemAnimator
import app.session.FsManager
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.components.toolbar.TopToolbarFragment
import com.dorviria.mobile.shoppingv2.android.compose.StickySpiritLayout
import com.dorviria.mobile.shoppingv2.android.modules.common.gallery.GalleryActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.goods.GoodsFeatureActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.activity.GiftActivityDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsModuleType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailFragment
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorActivity
import concurrent.MainThreadExecutor
import app.binding.DaldeRexBinding
import app.gallery.DetailSectionAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dalderex.DaldeRexBaseActivity
import dalderex.DaldeRexView
import mapper.LimitBuyItemToInfoMapper
import app.model.product.BuyStatus
import app.model.product.DetailSection as SectionType
import alarm.ActionResults
import message.Message
import message.MessageShower
import navigation.Navigator
import tracking.PageTracker
import permission.PermissionRequest
import app.purchase.PromotionSectionAdapter
import app.goods.detail2.SetGoodsSectionAdapter
import utils.hasContent as isValidText
import toolbar.ToolbarItem
import app.intent.AppLinkLauncher
import app.intent.JsonUtils
import app.intent.ShareTextHelper
import app.intent.ToastHelper
import extensions.getColorCompat as getColorRes
import extensions.getDrawableCompat as getDrawableRes
import extensions.getStringCompat as getStringRes
import app.view.hide
import app.view.show

class DaldeRexActivityV2 : DaldeRexBaseActivity(), TopToolbarFragment.ToolbarActionListener,
    DaldeRexView {

    /**
     * Set in onCreate before any observer or callback can run, and read by nearly every method
     * below.
     */
    private lateinit var binding: DaldeRexBinding
    /**
     * Holds the one coroutine collecting FsManager.queryFs; while it is non-null,
     * collectFsCodeFlow launches nothing, so collection starts at most once per activity instance.
     */
    private var fsCodeJob: Job? = null
    /**
     * Assigned in onCreate; showMakeupDialog hands it to navigateWithUpdateCheck so the makeup
     * screen's result returns to the callback registered there.
     */
    private lateinit var makeupLauncher: ActivityResultLauncher<Intent>
    /**
     * Scoped to this activity by viewModels, so loaded state and lists outlive configuration
     * changes.
     */
    private val viewModel by viewModels<LimitDetailViewModel>()

    /**
     * The four adapters are created lazily on first use and joined in setupRecyclerView in the
     * order top, set goods, promotion, bottom. The top one also runs a timer that follows onPause
     * and onResume.
     */
    private val topAdapter by lazy { DetailSectionAdapter(this) }
    private val bottomPartAdapter by lazy { DetailSectionAdapter(this) }
    private val tagHelper by lazy { SetGoodsSectionAdapter() }
    private val stateHelper by lazy { PromotionSectionAdapter() }

    /**
     * Empty when the intent or the extra is missing, and that empty value sends onCreate down the
     * parcelled-item path.
     */
    private val fsCodeExtra by lazy { intent?.getStringExtra("bundle_key_fs_code").orEmpty() }
    /**
     * Asks for the camera permission; the system's answer reaches it through
     * onRequestPermissionsResult.
     */
    private val permissionHelper = PermissionRequest(
        R.string.camera_permissions,
        R.string.dialog_permission_camera_title,
        R.string.camera_permissions,
        listOf(Manifest.permission.CAMERA)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the theme is in place before the layout below is
        // inflated.
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = DaldeRexBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started. Only RESULT_OK with a "purchase_data" parcelable updates the view
        // model; any other result is dropped.
        makeupLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { intent ->
                    intent.getParcelableExtra<PurchaseData>(
                        "purchase_data"
                    )?.let { data ->
                        onPurchaseResult(data)
                    }
                }
            }
        }

        // Example: extra "A1" has content, so the load uses "A1". Otherwise the parcelled item, or
        // an empty LimitBuyItemResult if absent, is mapped and stored first, and the load then
        // uses its fsCode, which may be "".
        if (fsCodeExtra.isValidText()) {
            viewModel.loadByFsCode(fsCodeExtra)
        } else {
            @Suppress("DEPRECATION")
            val info = intent?.getParcelableExtra<LimitBuyItemResult>("bundle_key_limit_buy_info")
                ?: LimitBuyItemResult()
            val infoResult = LimitBuyItemToInfoMapper().toInfoResult(info)
            viewModel.setLimitBuyInfo(infoResult)
            viewModel.loadByFsCode(info.fsCode.orEmpty())
        }

        updateToolbarItems(
            ToolbarItem.Menu,
            ToolbarItem.Logo,
            ToolbarItem.Share,
            ToolbarItem.Search,
            ToolbarItem.Tracking
        )
        // The adapters are attached before observeLiveData so that the first lists submitted
        // already have a RecyclerView to land in.
        setupRecyclerView()
        setupAdapterCallbacks()
        observeLiveData()

        // At this point getFsResult holds at most the mapped intent data. If goods is null, the
        // string template inserts the text "null" after the resource text.
        PageTracker.trackPage(
            "${getStringRes(R.string.eguan_limitbuy_good)}${viewModel.getFsResult().goods?.name}"
        )
    }

    override fun onPause() {
        // The timer is stopped while paused and started again in onResume.
        topAdapter.setTimerRunning(false)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the helper can act on the camera permission answer it requested.
        permissionHelper.handleResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        topAdapter.setTimerRunning(true)
        // isLoaded turns true only in the goods-code observer, which tracks the first view itself,
        // so this branch covers returns to an already loaded screen.
        if (viewModel.isLoaded()) {
            ScreenTracker.trackScreenView(
                getStringRes(R.string.ga_view_limitbuy_goods),
                viewModel.getGoodsCodeLiveData().value, null, null, null
            )
            trackPurchase()
        }
    }

    fun setupRecyclerView() {
        // With view types not isolated, the child adapters share one view-type space, so the same
        // type id in two adapters must mean the same kind of view holder.
        val cfg = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        val adapter = ConcatAdapter(
            cfg,
            topAdapter,
            tagHelper,
            stateHelper,
            bottomPartAdapter
        )
        binding.rvDaldeRex.setHasFixedSize(true)
        (binding.rvDaldeRex.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        binding.rvDaldeRex.adapter = adapter
    }

    fun setupAdapterCallbacks() {
        // Tapping a set-goods section goes to showPurchaseDialog, which does nothing unless the
        // item is on sale.
        tagHelper.onSectionClick = {
            showPurchaseDialog()
        }

        stateHelper.setOnRegisterClickListener { position ->
            val content = viewModel.getPurchaseData().getRegisterTag(position)
            // The register tag at this position is compared with a fixed literal: a match opens
            // REGISTER_FREE and anything else, including null, opens REGISTER. In
            // showRegisterGiftDialog, REGISTER_FREE takes the gift-activity tag branch.
            if (content.orEmpty() == "\u514d\u767b\u8a18") {
                showRegisterGiftDialog(position, GoodsModuleType.REGISTER_FREE)
            } else {
                showRegisterGiftDialog(position, GoodsModuleType.REGISTER)
            }
        }

        stateHelper.setOnGiftClickListener { position ->
            showRegisterGiftDialog(position, GoodsModuleType.ACTIVITY)
        }

        stateHelper.setOnInsuranceClickListener { position ->
            showInsuranceGiftDialog(position)
        }
    }

    fun observeLiveData() {
        // All four list observers pass through runIfNotExpired, so every list update also rechecks
        // expiry and rewires the bottom button.
        viewModel.getTopSectionsLiveData().observe(this) { sections ->
            runIfNotExpired {
                topAdapter.submitList(sections)
            }
        }

        viewModel.getSetGoodsSectionsLiveData().observe(this) { sections ->
            runIfNotExpired {
                tagHelper.submitList(sections)
            }
        }

        viewModel.getPromotionSectionsLiveData().observe(this) { sections ->
            runIfNotExpired {
                stateHelper.submitList(sections)
            }
        }

        viewModel.getBottomSectionsLiveData().observe(this) { sections ->
            runIfNotExpired {
                bottomPartAdapter.submitList(sections)
            }
        }

        // Keeps an active observer on the sync event; nothing on screen changes when it fires.
        viewModel.getSyncEventLiveData().observe(this) {
            // Observed without updating the screen
        }

        // The value is destructured as a pair of a show flag and the delivery text.
        viewModel.getExpectedDeliveryLiveData().observe(this) { (showDelivery, expectedData) ->
            with(binding.expectedDelivery) {
                if (showDelivery) {
                    llDeliveryBg.show()
                    // A one-shot layout listener waits until the delivery bar has a measured
                    // height, removes itself, then gives the list that height as bottom padding so
                    // the last rows can scroll clear of the bar.
                    root.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                with(this@DaldeRexActivityV2.binding.rvDaldeRex) {
                                    // Here root is the delivery bar's root, so the padding equals
                                    // the bar's height while the other three sides keep their
                                    // current padding.
                                    setPadding(paddingLeft, paddingTop, paddingRight, root.height)
                                }
                            }
                        }
                    )
                } else {
                    llDeliveryBg.hide()
                }
                // The text is set even when the bar is hidden.
                txtExpectedDeliveryDay.text = expectedData
            }
        }

        viewModel.getLoadingLiveData().observe(this) { loading ->
            if (loading) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        viewModel.getErrorLiveData().observe(this) { showError ->
            if (showError == true) {
                // The retry code is fixed when the error appears: the intent extra if it has
                // content, otherwise the loaded result's fsCode, or "" if that is null.
                val fsCodeText = if (fsCodeExtra.isValidText()) fsCodeExtra else viewModel.getFsResult().fsCode.orEmpty()
                // The lambda passed last is the retry action, and it reloads with the code chosen
                // above.
                binding.errorView.setError(
                    getStringRes(R.string.goods_list_timeout_error_title),
                    "",
                    R.drawable.icon_timeout,
                    0f,
                    getStringRes(R.string.goods_list_error_retry)
                ) {
                    viewModel.loadByFsCode(fsCodeText)
                }
            } else {
                // A false or null value hides the error view.
                binding.errorView.hide()
            }
        }

        viewModel.getFsStateLiveData().observe(this) {
            // Any status change re-runs updateButtonState so the bottom button matches the new buy
            // status.
            updateButtonState()
        }

        // Each arrival of a goods code tracks the screen, marks the data loaded for onResume, and
        // loads the goods, passing "" when the code is null.
        viewModel.getGoodsCodeLiveData().observe(this) { goodsCode ->
            ScreenTracker.trackScreenView(getStringRes(R.string.ga_view_limitbuy_goods), goodsCode, null, null, null)
            viewModel.setLoaded(true)
            viewModel.loadGoods(goodsCode.orEmpty())
        }

        viewModel.getUpdatedSectionLiveData().observe(this) { section ->
            topAdapter.updateSection(section)
        }

        viewModel.getLikeResultLiveData().observe(this) { isLiked ->
            if (isLiked) {
                Message.Success(R.string.txt_add_like_ok)
            } else {
                Message.Cancel(R.string.txt_cancel_like_ok)
            }.let {
                MessageShower.show(it, binding.root)
            }
        }

        viewModel.getStickySpiritLiveData().observe(this) { isFs ->
            if (isFs == true) {
                initStickySpirit()
            }
        }
    }

    private fun runIfNotExpired(block: () -> Unit) {
        // finish() only asks the activity to close, so the block and the click setup below still
        // run on this call.
        if (viewModel.isExpired()) {
            ToastHelper.instance.showToast(
                this,
                getStringRes(R.string.limit_buy_expired),
                Toast.LENGTH_SHORT
            )
            finish()
        }
        block()
        // Every list update rebuilds the bottom button's click listener and refreshes its state.
        setupDebouncedClick()
    }

    override fun onPositionSelected(position: Int) {
        // Both a non-empty customer number and a logged-in session are required; failing either
        // sends the user to login instead of selecting.
        if (SessionManager.getCustNo().isNotEmpty() && SessionManager.isLoggedIn()) {
            viewModel.selectPosition(position)
        } else {
            ActionResults.navigateToLogin(this@DaldeRexActivityV2)
        }
    }

    fun setupDebouncedClick() {
        updateButtonState()

        // Ignores repeated taps within 700 ms
        var lastClickTime = 0L
        binding.limitDetailBtn.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= 700L) {
                lastClickTime = now
                showPurchaseDialog()
            }
        }
    }

    fun updateButtonState() {
        val fsType = viewModel.getFsResult().fsType
        // A status matching none of the three codes leaves the button as it was.
        when {
            fsType == BuyStatus.OnBuy.code -> {
                setBuyButton()
            }
            fsType == BuyStatus.ReadyToBuy.code -> {
                // Ready-to-buy starts the one-time collection that keeps rewriting the button with
                // the total amount.
                collectFsCodeFlow()
            }
            fsType == BuyStatus.SoldOut.code -> {
                showSoldOutButton()
            }
        }
    }

    fun setBuyButton() {
        // Uses the default clickable true, the only state in which the button is meant to respond.
        setBottomButton(
            buildRemainingAmountText(),
            R.color.white,
            R.drawable.bg_search_button
        )
    }

    fun showSoldOutButton() {
        // Sold out shows a fixed label and sets the button not clickable.
        setBottomButton(
            TextUtils.concat(getStringRes(R.string.limit_buy_already_sold_out)),
            R.color.white,
            R.drawable.bg_limit_buy_button,
            false
        )
    }

    private fun showPurchaseDialog() {
        val fsType = viewModel.getFsResult().fsType
        // Only an on-sale item opens the dialog; every tap path funnels through this guard.
        if (fsType != BuyStatus.OnBuy.code) {
            return
        }

        val data = viewModel.getPurchaseData()
        // When makeup is enabled, the shared PurchaseData is changed in place: its makeup action
        // gets fresh extra values and the on-sale flag, which is always true here after the guard.
        if (data.goodsInfo.makeupInfo?.isMakeupEnable == true) {
            data.goodsInfo.makeupInfo?.action?.extraValue = buildMakeupExtraValue()
            data.setLimitBuyOnSale(viewModel.getFsResult().fsType == BuyStatus.OnBuy.code)
        }
        PurchaseDialog.newInstance(
            PurchaseDialog.PurchaseAction.LIMIT_BUY,
            data,
            eventName = getStringRes(R.string.ev_makeup_limitbuy_goods_dialog)
        )
            .show(supportFragmentManager)
    }

    private fun showInsuranceGiftDialog(position: Int) {
        val data = viewModel.getPurchaseData()
        // Opens the gift dialog in INSURANCE mode with the insurance title at this position as its
        // text.
        GiftActivityDialog.COMPANION.create(
            data.goodsInfo,
            position,
            GoodsModuleType.INSURANCE,
            data.addressSearchData.isFrom5HrSearch(),
            false,
            data.getInsuranceTitle(position),
            ""
        ).show(supportFragmentManager, GiftActivityDialog::class.java.simpleName)
    }

    private fun showRegisterGiftDialog(position: Int, type: GoodsModuleType) {
        val data = viewModel.getPurchaseData()
        // REGISTER reads the register tag; every other type, including REGISTER_FREE and ACTIVITY,
        // reads the gift-activity tag.
        val text = if (type == GoodsModuleType.REGISTER) {
            data.getRegisterTag(position)
        } else {
            data.getGiftActivityTag(position)
        }
        GiftActivityDialog.COMPANION.create(
            data.goodsInfo,
            position,
            type,
            data.addressSearchData.isFrom5HrSearch(),
            false,
            text,
            ""
        ).show(supportFragmentManager, GiftActivityDialog::class.java.simpleName)
    }

    private fun collectFsCodeFlow() {
        if (fsCodeJob == null) {
            fsCodeJob = lifecycleScope.launch {
                // The fsCode is read once at launch. Each emission rewrites the button with the
                // total-amount text and leaves it not clickable, and the emitted value itself is
                // not used. The job ends when lifecycleScope is cancelled.
                FsManager.queryFs(viewModel.getFsResult().fsCode.orEmpty()).collect {
                    setBottomButton(
                        buildTotalAmountText(),
                        R.color.white,
                        R.drawable.bg_limit_buy_button,
                        false
                    )
                }
            }
        }
    }

    fun setBottomButton(
        text: CharSequence,
        textColor: Int,
        background: Int,
        clickable: Boolean = true
    ) {
        // textColor and background are resource ids, resolved here through the compat helpers.
        with(binding.limitDetailBtn) {
            isClickable = clickable
            this.text = text
            setTextColor(getColorRes(textColor))
            this.background = getDrawableRes(background)
        }
    }

    private fun showMakeupDialog() {
        // Logs two click events, one with a fixed label and one with the goods code or "".
        AnalyticsTracker.INSTANCE.trackCategoryEvent(
            getStringRes(R.string.makeup_title),
            GaTracker.ActionType.Click,
            getStringRes(R.string.ev_makeup_limitbuy_goods)
        )
        AnalyticsTracker.INSTANCE.trackCategoryEvent(
            getStringRes(R.string.makeup_title),
            GaTracker.ActionType.Click,
            viewModel.getPurchaseData().goodsInfo.goodsCode.orEmpty()
        )
        val action: ActionResult? = viewModel
            .getPurchaseData()
            .goodsInfo
            .makeupInfo
            ?.action
        // Fills the shared PurchaseData with the source code (from the "fragment-argument" extra,
        // defaulting to "0"), the on-sale flag and the goods type, then stores it as JSON in the
        // action's value.
        action?.let {
            val gson = JsonUtils.createGson()
            with(viewModel.getPurchaseData()) {
                val fragArgs =
                    intent?.extras?.getParcelable<GoodsDetailFragment.FragmentArgument>(
                        "fragment-argument"
                    )
                setSourceCode(fragArgs?.sourceCode ?: "0")
                setLimitBuyOnSale(viewModel.getFsResult().fsType == BuyStatus.OnBuy.code)
                goodsInfo.goodsType = viewModel.getFsResult().goods?.goodsType?.toString()
                it.value = gson.toJson(this)
            }
        }
        // The extra values are set after serialization, so they are not part of that JSON.
        action?.extraValue = buildMakeupExtraValue()
        // Passing makeupLauncher makes the opened screen's result return to the callback
        // registered in onCreate.
        PageType.navigateWithUpdateCheck(
            this,
            action,
            false,
            PurchaseDialog::class.java.simpleName,
            activityResultCallBackContinue = makeupLauncher
        )
        viewModel.setMakeupPending(false)
    }

    fun buildMakeupExtraValue(): ExtraValueResult {
        // Uses the first image URL or "", the loaded result, and the share text built from that
        // result.
        return ExtraValueResult(
            urlParameter = viewModel.getFsResult().goods?.imgTypeUrlArray?.getOrNull(0).orEmpty(),
            limitBuyInfoResult = viewModel.getFsResult(),
            limitBuyShareURL = ShareTextHelper.instance.buildLimitBuyShareMessage(this, viewModel.getFsResult())
        )
    }

    fun setPurchaseData(data: PurchaseData) {
        viewModel.setPurchaseData(data)
    }

    fun onPurchaseResult(data: PurchaseData) {
        // Results from the makeup screen reach the view model through here, via the launcher
        // callback.
        viewModel.updatePurchaseData(data)
    }

    fun trackPurchase() {
        val data = viewModel.getPurchaseData()
        // The current purchase data is converted to one content item and tracked as a one-element
        // list.
        AnalyticsTracker.INSTANCE.trackViewItemList(listOf(AnalyticsTracker.INSTANCE.toIxlatiaContents(data)))
    }

    override fun onToolbarAction(toolbarAction: TopToolbarFragment.ToolbarAction) {
        when (toolbarAction) {
            TopToolbarFragment.ToolbarAction.Share -> {
                // Shares the same message buildMakeupExtraValue builds, with the first image or ""
                // attached; every other toolbar action is ignored.
                val image = viewModel.getFsResult().goods?.imgTypeUrlArray?.getOrNull(
                    0
                ).orEmpty()
                AppLinkLauncher.shareText(
                    this, ShareTextHelper.instance.buildLimitBuyShareMessage(this, viewModel.getFsResult()), image
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    fun getStickySpirit(): ComposeView {
        return binding.stickySpirit
    }

    private fun initStickySpirit() {
        // Each call replaces the earlier Compose content, so repeated true values do not stack
        // entries.
        getStickySpirit().setContent {
            StickySpiritLayout {
                // Tapping the entry opens the makeup flow through showMakeupDialog.
                Box(modifier = Modifier.clickable { showMakeupDialog() }) {
                    MakeupInfoIconBox()
                }
            }
        }
    }

    @Composable
    private fun MakeupInfoIconBox() {
        // A 60 dp box with 6 dp padding, with the image filling what is left; it carries no
        // content description.
        Box(
            modifier = Modifier
                .size(60.dp)
                .padding(6.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.makeup_entry_square),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
        }
    }

    private fun buildRemainingAmountText(): String {
        // -1 stands for a missing amount and is formatted as "". Example: remaining 5 gives the
        // formatted count, then the divider, then the buy-now text.
        val remaining = viewModel.getFsResult().amount?.remaining ?: -1
        return TextUtils.concat(
            String.format(
                getStringRes(R.string.limit_buy_detail_last_amount),
                if (remaining == -1) "" else remaining
            ),
            getStringRes(R.string.limit_buy_detail_divider),
            getStringRes(R.string.limit_buy_now_buy)
        ).toString()
    }

    private fun buildTotalAmountText(): String {
        // Same layout as the remaining text, but with the total and the notice text; a missing
        // total becomes "".
        val total = viewModel.getFsResult().amount?.total ?: -1
        return TextUtils.concat(
            String.format(
                getStringRes(R.string.limit_buy_detail_total_amount),
                if (total == -1) "" else total
            ),
            getStringRes(R.string.limit_buy_detail_divider),
            getStringRes(R.string.limit_buy_buy_notice_info)
        ).toString()
    }

    private fun postMessage(message: String) {
        // Posts the toast to the main thread, so callers may be on any thread.
        MainThreadExecutor.execute {
            ToastHelper.instance.showToast(this, message, Toast.LENGTH_SHORT)
        }
    }

    override fun onActionResult(actionResult: ActionResult) {
        PageType.navigateWithUpdateCheck(
            this@DaldeRexActivityV2,
            actionResult,
            fromWhere = DaldeRexActivityV2::class.java.simpleName
        )
    }

    override fun onActionFinished(actionResult: ActionResult?) {
        // Same navigation as onActionResult, but the action may be null here.
        PageType.navigateWithUpdateCheck(
            this@DaldeRexActivityV2,
            actionResult,
            fromWhere = DaldeRexActivityV2::class.java.simpleName
        )
    }

    override fun onMessage(url: String) {
            // Opens the feature screen with the given URL and slides it in from the right while
            // this one fades.
            startActivity(
                Intent(this@DaldeRexActivityV2, GoodsFeatureActivity::class.java).apply {
                    putExtra("bundle_goods_feature", url)
                }
            )
        overridePendingTransition(
            R.anim.sublist_slide_right_in,
            android.R.anim.fade_out
        )
    }

    override fun onRetry() {
        AnalyticsTracker.INSTANCE.trackCategoryClick(
            getStringRes(R.string.momowa_limitbuy_comments_text),
            GaTracker.ActionType.Click,
            getStringRes(R.string.momowa_see_all_comments_text)
        )
        // Opens the rating screen with the goods code's current LiveData value, which is null
        // before any code has arrived.
        startActivity(Intent(this@DaldeRexActivityV2, CyleTorActivity::class.java).apply {
            putExtra("RATE_GOODS_CODE", viewModel.getGoodsCodeLiveData().value)
        })
    }

    override fun onRefresh() {
        AnalyticsTracker.INSTANCE.trackCategoryClick(
            getStringRes(R.string.momowa_limitbuy_comments_text),
            GaTracker.ActionType.Click,
            getStringRes(R.string.goods_rate_rule_info)
        )
        // The same string resource serves as the tracked label and as the feature URL; the action
        // is an empty ActionResult.
        val link = getStringRes(R.string.goods_rate_rule_info)
        val goodsCode = viewModel.getGoodsCode()
        Navigator.GoodsNavigator.openGoodsByPushFeature(
            this,
            GoodsPushFeature(
                goodsFeatureUrl = link,
                action = ActionResult()
            )
        )
    }

    override fun onSelectedTab(position: Int) {
        // Opens the gallery at the tapped image, using an empty list if there are no images, with
        // no transition animation.
        GalleryActivityV2.Companion.launch(
            this,
            viewModel.getFsResult().goods?.imgTypeUrlArray ?: emptyList(),
            position,
            viewModel.getPurchaseData().typeNameList,
            false,
            ""
        )
        overridePendingTransition(0, 0)
    }

    override fun onGoodsAction(goodsAction: GoodsInfoGoodsAction) {
        // The status is read before the coroutine starts, and the launched block runs on
        // lifecycleScope's main dispatcher.
        val fsType = viewModel.getFsResult().fsType
        lifecycleScope.launch {
            if (fsType == BuyStatus.OnBuy.code) {
                showPurchaseDialog()
            }
        }
    }

    override fun onLimitBuyInfoLoaded(result: LimitBuyInfoResult, type: SectionType, isExpanded: Boolean, position: Int) {
        // Edits a copy of the current list so DiffUtil receives a new list. Position must be
        // within 0..size to insert and 0 until size to remove, otherwise IndexOutOfBoundsException
        // is thrown.
        val sections = bottomPartAdapter.currentList.toMutableList()
        if (isExpanded) {
            sections.add(position, viewModel.createSection(result, type))
        } else {
            sections.removeAt(position)
        }
        bottomPartAdapter.submitList(sections)
    }

    override fun onLimitBuyInfo(infoResult: LimitBuyInfoResult) {
        try {
            // Plays video only when the URL has content. A null name becomes the text "null", and
            // any exception is printed instead of thrown.
            if (infoResult.goods?.vodUrl.isValidText()) {
                val mode = true
                val action = ActionResult(
                    extraData = listOf(
                        ExtraDataResult(
                            value2 = infoResult.goods?.name.toString(),
                            value3 = infoResult.goods?.vodUrl
                        )
                    )
                )
                Navigator.VodNavigator.instance.openVodPlay(this, action, mode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
