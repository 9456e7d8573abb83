package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.GoodsDetailAdapter
import ads.AnalyticsTracker as ListTracker
import app.binding.BannerItemBinding
import app.binding.GoodsImagePlayerBinding
import app.binding.TagImageItemBinding3
import app.core.AppConfig
import com.dorviria.mobile.shoppingv2.android.compose.StickySpiritLayout
import com.dorviria.mobile.shoppingv2.android.modules.common.gallery.GalleryActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.util.PlayerStatus
import com.dorviria.momobannerlibrary.MoMoBanner
import kotlinx.coroutines.Job
import permission.PermissionRequest
import videoplayer.VideoPlayer
import videoplayer.YoutubePlayerController
import goods.detail.items.CommentSectionItem
import goods.detail.items.GoodsDetailDispatcher
import goods2.GoodsDataCache
import goods.detail.items.VisibilityTrackedItem
import kotlinx.coroutines.launch
import app.goods.comment.GoodsCommentSection
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.activity.GiftActivityDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.GoodsDetailViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.faq.GoodsFaqActivity
import cyletor.CyleTorSection
import analytics3.AnalyticsTracker
import analytics3.AnalyticsTracker.PropertyKey
import analytics3.AnalyticsTracker.TrackAction
import app.action.PageType
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult
import com.dorviria.mobile.domain.data.model.v2.GoodsInfoList
import app.intent.AppLinkLauncher
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoActivitys
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction
import goods.detail.items.ExpandListItem
import push.GoodsPushDialog
import kotlinx.parcelize.Parcelize
import app.goods.booktrail.BookTrailActionListener
import app.goods.booktrail.BookTrailDialog
import kotlin.jvm.internal.Ref
import navigation.Navigator
import com.dorviria.ui.bottomsheet.AStyleBottomSheet

/**
 * The goods page body hosted by GoodsDetailActivity (tag: this class's simple name, container
 * R.id.fragmentLayout). Its GoodsDetailViewModel (shared with the activity) loads the goods and
 * their comment summary; the page keeps the purchase data, which the purchase dialog edits and
 * hands back through updatePurchaseData, and opens that dialog for the bottom bar's actions once
 * the view model has merged the purchase forms.
 */
class GoodsDetailFragment : Fragment() {

    /**
     * Everything the page is opened with, stored under "fragment-argument". The source code is
     * "0" unless a caller sets another.
     */
    @Parcelize
    data class FragmentArgument(
        var goodsCode: String = "",
        var simOrderYn: String = "0",
        var categoryCode: String = "",
        var addressSearchData: AddressSearchData = AddressSearchData(),
        var isFromCategory: Boolean = false,
        var bannerStartIndex: Int = 0,
        var fromWhere: String = "",
        var hasSharedElement: Boolean = false,
        var sourceCode: String = "0"
    ) : Parcelable

    /** The goods and what the purchase dialog picked; a tapped row may set where the dialog opens. */
    var purchaseData: PurchaseData? = null
    private var onAddToCartAnimationEnd: () -> Unit = {}
    private var loadingView: View? = null
    /** The page's sections, built by the dispatcher from the goods (GoodsDetailDispatcher.bindPurchaseData). */
    private val detailAdapter = GoodsDetailAdapter()
    private val dispatcher = GoodsDetailDispatcher(detailAdapter)
    private val goodsDetailViewModel: GoodsDetailViewModel by activityViewModels()

    fun getViewModel(): GoodsDetailViewModel = goodsDetailViewModel

    /** The same view model, as the page's pieces read it (fragment.viewModel). */
    @get:JvmName("pageViewModel")
    val viewModel: GoodsDetailViewModel
        get() = goodsDetailViewModel

    /** The photo banner (banner_item): the goods' pictures, its page indicator, the video's player and the cache view. */
    private var bannerBinding: BannerItemBinding? = null
    private var playerBinding: GoodsImagePlayerBinding? = null
    /** Plays the goods' video in the banner (the YouTube player over the first picture). */
    private var videoPlayer: VideoPlayer? = null
    /** The player reports the video playing (DialogCallback), until it ends or the page stops it. */
    private var isVideoPlaying = false
    /** The video the banner plays or stopped on a swipe, with where it was; null when none is kept. */
    private var playerStatus: PlayerStatus? = null
    /** Shared by the banner's tap listeners, so a tap on one holds off the others for their interval. */
    private val photoClickTime = Ref.LongRef()
    /** Where the sticky makeup entry lies on screen, as it reports it. */
    private val makeupEntryPosition = mutableStateOf<LayoutCoordinates?>(null)
    /** The camera, asked for before the sticky makeup entry opens the buy sheet (as the buy sheet's own camera button asks). */
    private val permissionRequest = PermissionRequest(
        R.string.camera_permissions,
        R.string.dialog_permission_camera_title,
        R.string.camera_permissions,
        listOf(Manifest.permission.CAMERA)
    )
    /** Waits for the sale start of a goods whose sale starts later (DelayedRefresh). */
    private var saleStartJob: Job? = null

    val fragmentArgument: FragmentArgument
        get() = arguments?.getParcelable<FragmentArgument>("fragment-argument") ?: FragmentArgument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.frag_goods_detail_v3, container, false)
        loadingView = root.findViewById(R.id.progressBar)
        val banner = BannerItemBinding.bind(root.findViewById(R.id.include))
        bannerBinding = banner
        banner.banner.setCustomItemView<GoodsDetailViewModel.BannerData>(R.layout.goods_detail_item_goods_image) { page, _, item ->
            if (item != null) bindBannerPage(TagImageItemBinding3.bind(page), item, banner.banner)
        }
        banner.banner.registerOnPageChangeCallback(BannerPageChangeListener(this, banner.banner))
        val player = GoodsImagePlayerBinding.bind(root.findViewById(R.id.imagePlayer))
        playerBinding = player
        videoPlayer = YoutubePlayerController(player.playerView).apply { setListener(DialogCallback(this@GoodsDetailFragment)) }
        player.ivClose.setOnClickListener { closeVideo() }
        root.findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            isNestedScrollingEnabled = false
            adapter = detailAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = loadShownSections(recyclerView)
            })
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity postponed its enter transition for the shared image; it starts once the
        // page's view exists.
        if (fragmentArgument.hasSharedElement) {
            view.post { activity?.supportStartPostponedEnterTransition() }
            showCacheView()
        }
        playerBinding?.let { viewLifecycleOwner.lifecycle.addObserver(it.playerView) }
        // The sticky badges over the page: the makeup entry and the live badge (StickySpiritContent).
        goodsDetailActivity()?.stickySpiritView()?.setContent {
            StickySpiritLayout {
                with(StickySpiritContent(this@GoodsDetailFragment, makeupEntryPosition)) { drawStickySpiritLayout() }
            }
        }
        goodsDetailViewModel.fragmentArgument = fragmentArgument
        goodsDetailViewModel.addressSearchData = fragmentArgument.addressSearchData
        observeViewModel()
        showLoading()
        // The comment summary needs the page's sections, which the goods load tells; it is asked for once.
        viewLifecycleOwner.lifecycleScope.launch {
            goodsDetailViewModel.loadRealTimeInfo().join()
            if (!goodsDetailViewModel.isCommentLoaded) {
                goodsDetailViewModel.isCommentLoaded = true
                goodsDetailViewModel.loadAlleNix()
            }
        }
    }

    override fun onDestroyView() {
        loadingView = null
        videoPlayer?.stop()
        videoPlayer = null
        bannerBinding = null
        playerBinding = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun purchaseData(): PurchaseData? = purchaseData

    /**
     * The purchase dialog returns its edited copy here when it is dismissed, the add-on page its picks; the page's
     * add-on section gives way to the picks' sum (or comes back).
     */
    fun updatePurchaseData(data: PurchaseData) {
        purchaseData = data
        dispatcher.bindPromotionDetails(data)
        goodsDetailActivity()?.goodsTypeState()?.value =
            GoodsType.lookup.findByCode(data.goodsInfo.goodsType)
    }

    /** Goods that allow visitor purchase log in as a guest; all other goods need a member. */
    fun userType(): String =
        if (purchaseData?.goodsInfo?.isVisitorBuy == LoginStatus.GUEST.code) {
            LoginStatus.GUEST.code
        } else {
            LoginStatus.MEMBER.code
        }

    /**
     * Opens the purchase dialog for the given action. key names where the tap came from and is
     * sent with the dialog's events. Without purchase data nothing opens.
     */
    fun showPurchaseDialog(action: PurchaseDialog.PurchaseAction, key: String, buyFamilyGoods: Boolean) {
        if (purchaseData == null || !isAdded) {
            return
        }
        goodsDetailViewModel.handlePurchaseAction(action, PurchaseDialog.InitViewPosition.NONE, key)
    }

    fun updateStockNotice(status: StockNoticeStatus) {
        goodsDetailActivity()?.setStockNoticeStatus(status)
    }

    /** Pre-order goods take their order through the purchase dialog. */
    fun showCanOrderNotice() {
        showPurchaseDialog(PurchaseDialog.PurchaseAction.PURCHASE, "", false)
    }

    fun setOnAddToCartAnimationEnd(listener: () -> Unit) {
        onAddToCartAnimationEnd = listener
    }

    /**
     * The cart button in the bottom bar shakes (the activity's translation flag) and the stored
     * end listener runs once; it is cleared afterwards.
     */
    fun playAddToCartAnimation(animate: Boolean) {
        if (animate) {
            goodsDetailActivity()?.addImgCartAndBuyButtonTranslationYState()?.value = true
        }
        val listener = onAddToCartAnimationEnd
        onAddToCartAnimationEnd = {}
        listener.invoke()
    }

    /** Asks to flip the tracked flag of the goods (the answer comes as trackedLiveData); a guest is sent to login first. */
    fun addOrRemoveFavourite() {
        val goodsInfo = purchaseData?.goodsInfo ?: return
        val activity = goodsDetailActivity() ?: return
        if (!SessionManager.isLoggedIn()) {
            activity.goLogin(GoodsDetailFragment::class.java.simpleName)
            return
        }
        goodsDetailViewModel.updateTrackStatus(goodsInfo.tracked != true)
    }

    /** The read trial on show, whose track button follows the goods' tracked flag. */
    private var bookTrail: BookTrailDialog? = null

    /** A goods-detail update event asks the page to start over from its arguments. */
    fun resetController() {
        purchaseData = null
        hideLoading()
    }

    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    /**
     * The goods of the page's code (with their live stock) become the page's purchase data and are
     * shown; a failed load only ends the loading. The
     * purchase event opens the purchase dialog on the forms the view model merged.
     */
    private fun observeViewModel() {
        goodsDetailViewModel.goodsDetailLiveData.observe(viewLifecycleOwner) { goods ->
            goods ?: return@observe
            hideLoading()
            val previous = purchaseData
            updatePurchaseData(PurchaseData.Companion().create(goods).also { data ->
                // The same goods again (the purchase forms merged in) keeps its add-on goods and the picks.
                if (previous != null && previous.goodsInfo.goodsCode == goods.goodsCode) {
                    data.extraBuyGoodsList = previous.extraBuyGoodsList
                    data.extraBuyGoodsSelectionList = previous.extraBuyGoodsSelectionList
                    data.extraBuyGoodsPriceSum = previous.extraBuyGoodsPriceSum
                }
            })
            showGoods(goods)
            showSections()
            // The ask-the-shop icon of the page shows for the goods whose shop answers (zenraRelObject).
            goodsDetailActivity()?.setupAskIcon(goods)
        }
        goodsDetailViewModel.goodsDetailEvent.observe(viewLifecycleOwner) { hideLoading() }
        goodsDetailViewModel.trackedLiveData.observe(viewLifecycleOwner) { tracked ->
            purchaseData?.goodsInfo?.tracked = tracked
            bookTrail?.updateTrackedState(tracked, requireContext())
        }
        // A track the server refuses (a full wish list) shows its reason, as the goods lists show theirs.
        goodsDetailViewModel.trackFailureEvent.observe(viewLifecycleOwner) { message ->
            ConfirmDialogBuilder(requireContext())
                .setMessage(message)
                .addPositiveButton(getString(R.string.text_enter))
                .show()
        }
        // The add-on goods that the page's add-on section asked for (ItemActionHandler) fill that section.
        goodsDetailViewModel.additionalGoodsLiveData.observe(viewLifecycleOwner) { list ->
            val data = purchaseData ?: return@observe
            data.extraBuyGoodsList = list
            dispatcher.bindPromotion(data)
            updatePurchaseData(data)
        }
        goodsDetailViewModel.errorEvent.observe(viewLifecycleOwner) { hideLoading() }
        // The related categories that the page's category section asked for; a tapped step opens its action.
        goodsDetailViewModel.relatedCategoryLiveData.observe(viewLifecycleOwner) { list ->
            val goodsCode = Ref.ObjectRef<String>().apply { element = fragmentArgument.goodsCode }
            dispatcher.bindCategories(goodsCode.element, list, RelatedCategoryClickListener(list, this, goodsCode))
        }
        // The goods that a recommendation section asked for (its type with the answer) fill that section; a tapped goods opens its action.
        goodsDetailViewModel.recommendGoodsLiveData.observe(viewLifecycleOwner) { loaded ->
            val (type, answer) = loaded as? Pair<*, *> ?: return@observe
            val recommendType = type as? RecommendType ?: return@observe
            val rtnData = (answer as? GoodsInfoCommonResult)?.rtnData ?: return@observe
            val list = rtnData.goodsInfoList.orEmpty()
            dispatcher.bindRecommendResult(recommendType.code, list,
                RecommendItemClickListener(list, this, recommendType, rtnData.recomd_id.orEmpty()))
        }
        // The goods of a tag section that came into view: the spec section (GoodsDescriptionSection, which
        // asks for the DETAIL tab) lists the goods' spec forms, texts, pictures and spec FAQ row.
        goodsDetailViewModel.tagGoodsLiveData.observe(viewLifecycleOwner) { (tab, goods) ->
            val specs = goods.normDescription.orEmpty()
            if (tab == GoodsDetailTab.DETAIL) dispatcher.bindDetailSpecs(specs, SpecItemClickHandler(specs, this))
        }
        goodsDetailViewModel.goodsCommentSummaryLiveData.observe(viewLifecycleOwner) { section ->
            section?.let { showComments(it); dispatcher.bindComments(it) }
        }
        goodsDetailViewModel.openGoodsEvent.observe(viewLifecycleOwner) { goodsCode ->
            handleActionResult(ActionResult(type = PageType.GoodsInfo.code, value = goodsCode), true)
        }
        // The collocation section's goods (GoodsGroupSection, asked for as it comes into view), then the prices of
        // each of its pages as it turns to it.
        goodsDetailViewModel.recommendDressLiveData.observe(viewLifecycleOwner) { list ->
            dispatcher.bindGroupResult(goodsDetailViewModel.recommendDressType, list, RecommendItemClickHandler(list, this))
        }
        goodsDetailViewModel.instantGoodsLiveData.observe(viewLifecycleOwner) { list -> dispatcher.bindResultList(list) }
        goodsDetailViewModel.purchaseDialogEvent.observe(viewLifecycleOwner) { (action, initViewPosition, eventName) ->
            hideLoading()
            val data = purchaseData ?: return@observe
            PurchaseDialog.newInstance(
                action,
                data,
                initViewPosition,
                isFrom5H = fragmentArgument.addressSearchData.isFrom5HrSearch(),
                eventName = eventName
            ).show(childFragmentManager)
        }
    }

    /** Name, first picture, special and original price, promo text and each spec with its stock. */
    private fun showGoods(goods: GoodsInfoRtnGoodsData) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.goodsName).text = goods.goodsName?.toString().orEmpty()
        root.findViewById<TextView>(R.id.goodsPrice).text = GoodsInfoExtensionsKt.getSpecialPriceText(goods)
        val original = GoodsInfoExtensionsKt.findOriginalPriceForm(goods)
        root.findViewById<TextView>(R.id.tvPrice).apply {
            text = original?.formContent.orEmpty()
            visibility = if (original == null) View.GONE else View.VISIBLE
        }
        root.findViewById<TextView>(R.id.tvPromoInfo).text = goods.promotText.orEmpty()
        showBanner()
        // A book with preview pages opens its read-trial dialog from the banner's read-trial button.
        val data = purchaseData
        bannerBinding?.ivBookTrial?.let { trial ->
            trial.visibility = if (goods.bookPreviewData != null && data != null) View.VISIBLE else View.GONE
            if (data != null) trial.setOnClickListener(MainPhotoClickListener(Ref.LongRef(), 500L, this, goods, data))
        }
        waitForSaleStart(goods)
        val specs = root.findViewById<LinearLayout>(R.id.specContent)
        specs.removeAllViews()
        for (type in GoodsInfoExtensionsKt.getGoodsTypeInfoList(goods)) {
            val info = type as? GoodsInfoFormData.GoodsInfoGoodsTypeInfo ?: continue
            val soldOut = (info.goodsNum?.toIntOrNull() ?: 0) <= 0
            specs.addView(TextView(root.context).apply {
                text = if (soldOut) {
                    info.goodsType.orEmpty() + " " + getString(R.string.goods_detail_goods_txt_sold_out)
                } else {
                    info.goodsType.orEmpty()
                }
                isEnabled = !soldOut
            })
        }
    }

    /**
     * The sections of the page: the dispatcher's header (name row) from the page's arguments, then
     * the sections the goods name (price and spec forms, activities, gifts, tags); each load
     * builds them afresh.
     */
    private fun showSections() {
        val data = purchaseData ?: return
        detailAdapter.clear()
        dispatcher.initFromArguments(fragmentArgument)
        dispatcher.bindPurchaseData(data, null, view?.width ?: 0, ItemActionHandler(data, this, data.goodsInfo))
        view?.findViewById<RecyclerView>(R.id.rvList)?.let { list -> list.post { loadShownSections(list) } }
    }

    /**
     * A section's load marker (dispatcher.getBannerItems) within reach of the rows on screen runs its
     * load once: the tag tabs' goods, the related categories, the recommendations.
     */
    private fun loadShownSections(list: RecyclerView) {
        val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first < 0) return
        for (item in dispatcher.bannerItems) {
            val marker = item as VisibilityTrackedItem
            if (!marker.isAttached && marker.isInRange(first, last)) {
                marker.isAttached = true
                marker.performAction()
            }
        }
    }

    /** Opens the activity dialog on the goods' activity of that type at position, titled with the activity's tag. */
    fun bindSelection(position: Int, type: GoodsModuleType, title: String) {
        val goods = purchaseData?.goodsInfo ?: return
        GiftActivityDialog.COMPANION.create(goods, position, type, false, true, title, "").show(childFragmentManager, null)
    }

    /**
     * The comment section (CyleTorSection): the goods' rating overview and first comments. A
     * comment's like goes through the view model (a guest is sent to login first); "view all" opens
     * the review list of the goods (CyleTorActivity). Where the page's rows hold the rating tab's
     * comment section (CommentSectionItem, which bindComments fills), that one shows instead.
     */
    private fun showComments(section: GoodsCommentSection) {
        val composeView = view?.findViewById<ComposeView>(R.id.commentSection) ?: return
        composeView.visibility = if (detailAdapter.items.any { it is CommentSectionItem }) View.GONE else View.VISIBLE
        val goodsCode = fragmentArgument.goodsCode
        composeView.setContent {
            CyleTorSection(
                section = section,
                onLikeClick = { position ->
                    if (!SessionManager.isLoggedIn()) {
                        goodsDetailActivity()?.goLogin(GoodsDetailFragment::class.java.simpleName)
                    } else {
                        goodsDetailViewModel.likeComment(position)
                    }
                },
                onViewAllClick = { openReviews() },
                onInfoClick = {}
            )
        }
    }

    /** The review list of the goods (CyleTorActivity). */
    private fun openReviews() {
        startActivity(Intent(requireContext(), CyleTorActivity::class.java).apply {
            putExtra("RATE_GOODS_CODE", fragmentArgument.goodsCode)
        })
    }

    /** An action of the page (a link, a goods, a search) goes through the app's router. */
    fun handleActionResult(action: ActionResult, isTracking: Boolean) {
        PageType.handleAction(context, action, false, GoodsDetailFragment::class.java.simpleName, null, null)
    }

    /** The goods name's action on a page opened from the 5-hour search; it goes through the router as well. */
    fun openGalveRiaAction(addressSearchData: AddressSearchData?, action: ActionResult) {
        handleActionResult(action, true)
    }

    /** A goods' video (its vodUrl) plays where the phone opens that address, as the page's own video does. */
    fun playVideo(goods: GoodsInfoList) {
        goods.vodUrl?.takeIf { it.isNotEmpty() }?.let { AppLinkLauncher.openWebUrl(requireContext(), it) }
    }

    fun handleIconAction(action: ActionResult) {
        handleActionResult(action, true)
    }

    /** A goods action is an action of the same type and value. */
    fun handleGoodsAction(goodsAction: GoodsInfoGoodsAction) {
        handleActionResult(ActionResult(type = goodsAction.type, value = goodsAction.value), true)
    }

    /** A tap on the page, sent with the goods page's name, where it was (labels), what (actions) and the goods code. */
    fun trackEvent(labels: List<String>, actions: List<Pair<String?, String?>>, ext: String? = null) {
        AnalyticsTracker.instance.trackEvent(
            TrackAction.BtnClick,
            mapOf(
                PropertyKey.PageName to getString(R.string.ev_goods_page),
                PropertyKey.BtnLocation to labels.joinToString("_"),
                PropertyKey.BtnName to actions.firstOrNull()?.second.orEmpty(),
                PropertyKey.ItemId to ext.orEmpty()
            )
        )
    }

    /** Opens the purchase dialog at initViewPosition; trackLabel names the tapped row in the dialog's events. */
    fun openPurchaseDialog(
        action: PurchaseDialog.PurchaseAction,
        initViewPosition: PurchaseDialog.InitViewPosition = PurchaseDialog.InitViewPosition.NONE,
        trackLabel: String = "",
        goodsCode: String = ""
    ) {
        if (purchaseData == null || !isAdded) {
            return
        }
        goodsDetailViewModel.handlePurchaseAction(action, initViewPosition, trackLabel)
    }

    /**
     * A form row of the goods: its action, else its goods action. A book's author row with several
     * authors opens the author sheet instead (AuthorSheetBuilder: a row an author, each opening the
     * row's action for that author).
     */
    fun onFormItemClick(position: Int) {
        val form = purchaseData?.goodsInfo?.formData?.getOrNull(position) ?: return
        val authors = form.authorInfo.orEmpty()
        if (form.formType == GoodsInfoType.BOOK.code && authors.size > 1) {
            AStyleBottomSheet.Companion().newInstance(AuthorSheetBuilder(form, authors, this)).show(childFragmentManager, null)
            return
        }
        form.action?.let { handleActionResult(it, true) } ?: form.goodsAction?.let { handleGoodsAction(it) }
    }

    fun onDeliveryFormClick(position: Int) {
        onFormItemClick(position)
    }

    /**
     * A section of the goods' items (an option, a return notice, gift goods) at position: a goods
     * action that carries its page (the return notice, gift goods or gift activities of its extra
     * value) opens the collection page on it, another goes through the router.
     */
    fun onOptionItemClick(position: Int) {
        val goodsAction = purchaseData?.goodsInfo?.itemInfo?.getOrNull(position)?.goodsAction ?: return
        val extra = goodsAction.extraValue
        if (extra?.evsaRio != null || extra?.mineBex != null || extra?.giftActivity != null) {
            Navigator.GoodsNavigator.instance.openGoodsCollectionPage(requireContext(), goodsAction, true)
        } else {
            handleGoodsAction(goodsAction)
        }
    }

    /** The flagship row of the goods' items at position opens the store its goods action names. */
    fun openFlagshipStore(position: Int) {
        onOptionItemClick(position)
    }

    /** The goods' add-on goods are picked on their own page (ExtraBuyDialogFragment). */
    fun showGoodsSelector() {
        val data = purchaseData ?: return
        ExtraBuyDialogFragment.newInstance(data).show(childFragmentManager, ExtraBuyDialogFragment::class.java.simpleName)
    }

    /** The goods' activities, each title with its content, in one notice. */
    fun showActivities(activities: List<GoodsInfoActivitys>?) {
        val text = activities.orEmpty().joinToString("\n") { listOfNotNull(it.activityTitle, it.activityContent).joinToString(": ") }
        GoodsPushDialog.Launcher.show(requireActivity(), GoodsPushFeature(onSaleDescription = text, title = purchaseData?.goodsInfo?.activitysNavigationTitle))
    }

    /** The period purchase's declaration: its title and text. */
    fun showPeriodNotice() {
        val info = purchaseData?.goodsInfo?.periodInfo ?: return
        GoodsPushDialog.Launcher.show(requireActivity(), GoodsPushFeature(onSaleDescription = info.declarationTextArray.joinToString("\n"), action = info.action, title = info.declarationTitle))
    }

    /** A hot keyword was opened (handleActionResult): the tap is sent with its kind. */
    fun openHotKeyAction(extraValue: ExtraValueResult?, hotKeyType: String) {
        trackEvent(listOf(hotKeyType), listOf(null to extraValue?.hotKeyType), purchaseData?.goodsInfo?.goodsCode)
    }

    /** A spec form row of the spec section: its tap runs onClick (the form's action, then its event). */
    fun showSpecForm(form: GoodsInfoFormData, onClick: () -> Unit) {
        onClick()
    }

    /** The spec section's FAQ row opens the goods' spec FAQ (GoodsFaqActivity). */
    fun showFaq() {
        startActivity(Intent(requireContext(), GoodsFaqActivity::class.java).putExtra("bundle_goods_code", fragmentArgument.goodsCode))
    }

    /** The comments' pictures and one comment are seen in the review list. */
    fun openCommentImages() {
        openReviews()
    }

    fun openCommentDetail(position: Int) {
        openReviews()
    }

    /** An expandable list row opens or closes. */
    fun onExpandItemClick(item: ExpandListItem, animate: Boolean) {
        item.expanded = !item.expanded
    }

    private fun goodsDetailActivity(): GoodsDetailActivity? = activity as? GoodsDetailActivity

    /**
     * The book's read trial (BookTrailDialog): its preview pages, then its purchase page. Its
     * track, cart, notice and buy buttons act on this page.
     */
    private fun showMainPhoto(data: GoodsInfoRtnGoodsData) {
        val context = context ?: return
        var dialog: BookTrailDialog? = null
        dialog = BookTrailDialog(context, data, object : BookTrailActionListener {
            override fun onTrackClicked() {
                addOrRemoveFavourite()
            }

            override fun onCartClicked() {
                Navigator.CartNavigator.openCart(context, true)
            }

            override fun onNoticeClicked() {
                dialog?.dismiss()
                showCanOrderNotice()
            }

            override fun onPurchaseClicked() {
                dialog?.dismiss()
                openPurchaseDialog(PurchaseDialog.PurchaseAction.PURCHASE)
            }

            override fun onAddToCartClicked() {
                dialog?.dismiss()
                openPurchaseDialog(PurchaseDialog.PurchaseAction.ADD_TO_CART)
            }
        })
        bookTrail = dialog
        dialog.show()
    }

    /**
     * The photo banner over the goods' pictures (GoodsDetailViewModel.pages), from the page the page was opened at,
     * with its indicator.
     */
    private fun showBanner() {
        val banner = bannerBinding?.banner ?: return
        val pages = goodsDetailViewModel.pages
        val start = fragmentArgument.bannerStartIndex.coerceIn(0, maxOf(pages.size - 1, 0))
        banner.setData(pages, start)
        updatePageIndicator(start + 1, pages.size)
    }

    /**
     * A page of the banner: its picture and tags; a tap opens the gallery there. The page with the goods' 3D model
     * page has its 3D button, the one with the goods' video its play button.
     */
    private fun bindBannerPage(page: TagImageItemBinding3, item: GoodsDetailViewModel.BannerData, banner: MoMoBanner) {
        Glide.with(this).load(item.imgUrl).into(page.image)
        page.tagLayer.setTagImage(item.toGoodsTagImages())
        page.root.setOnClickListener(PhotoAreaClickListener(photoClickTime, 500L, this, banner))
        page.image3D.visibility = if (item.goods3DUrl.isEmpty()) View.GONE else View.VISIBLE
        page.image3D.setOnClickListener(Photo3DClickListener(photoClickTime, 500L, this, banner))
        page.playIcon.visibility = if (item.videoUrl.isEmpty()) View.GONE else View.VISIBLE
        page.playIcon.setOnClickListener(PhotoVideoClickListener(photoClickTime, 500L, this, item, banner))
    }

    /** The banner's indicator: the page shown of all (one-based, "2/3"). */
    fun updatePageIndicator(current: Int, total: Int) {
        val indicator = bannerBinding?.tvIndicatorNum ?: return
        indicator.text = if (total > 0) "$current/$total" else ""
        indicator.visibility = if (total > 0) View.VISIBLE else View.GONE
    }

    /** The gallery (GalleryActivityV2) over the goods' pictures with their spec names, at position. */
    private fun updateGallery(images: List<String>, names: List<String>, position: Int) {
        GalleryActivityV2.Companion.launch(requireContext(), images, position, names, false, "")
    }

    /** The 3D model page of the goods (the banner page's, else the first page that has one) in Goods3DViewerActivity. */
    private fun show3DView() {
        val pages = goodsDetailViewModel.pages
        val url = pages.getOrNull(bannerBinding?.banner?.getCurrentItem() ?: 0)?.goods3DUrl.takeUnless { it.isNullOrEmpty() }
            ?: pages.firstOrNull { it.goods3DUrl.isNotEmpty() }?.goods3DUrl ?: return
        startActivity(Intent(requireContext(), Goods3DViewerActivity::class.java).putExtra("bundle_url", url))
    }

    /** The video plays over the banner from where its status says. */
    private fun handlePlayerStatus(status: PlayerStatus) {
        val player = playerBinding ?: return
        playerStatus = status
        player.root.visibility = View.VISIBLE
        videoPlayer?.play(status)
    }

    /** Scrolling settled on the first page: a video stopped by a swipe plays on from where it stopped. */
    fun syncPlayerStatus() {
        val status = playerStatus ?: return
        if (playerBinding?.root?.visibility != View.VISIBLE) handlePlayerStatus(status)
    }

    /**
     * A drag on the banner: a video on show stops and keeps where it was (its player's status, once the player is
     * playing it; before that, where it was to start), and the pictures show again.
     */
    fun refreshIfReady() {
        val player = playerBinding ?: return
        if (player.root.visibility != View.VISIBLE) return
        if (isVideoPlaying) videoPlayer?.status?.let { playerStatus = it }
        videoPlayer?.stop()
        isVideoPlaying = false
        player.root.visibility = View.GONE
    }

    /** The player's close button: the video stops and is forgotten. */
    private fun closeVideo() {
        videoPlayer?.stop()
        isVideoPlaying = false
        playerStatus = null
        playerBinding?.root?.visibility = View.GONE
    }

    /** The video played to its end: the player gives way to the pictures, and the next play starts over. */
    private fun handleVideoEnded() {
        playerStatus = null
        playerBinding?.root?.visibility = View.GONE
    }

    /** The live badge: the live room of the goods' live show, through its player action and the app's router. */
    private fun openLiveRoom() {
        goodsDetailViewModel.realTimeInfoLiveData.value?.liveInfo?.playerAction?.let { handleActionResult(it, true) }
    }

    /**
     * The picture that the goods list's card flew in (the shared-element transition's cache view) covers the banner
     * until the banner's own pictures are there (CacheClearCoroutine).
     */
    private fun showCacheView() {
        val cache = bannerBinding?.ivCache ?: return
        cache.visibility = View.VISIBLE
        cache.transitionName = getString(R.string.transition_name_goods_image)
        GoodsDataCache.getData(fragmentArgument.goodsCode)?.imageUrl?.let { Glide.with(this).load(it).into(cache) }
        viewLifecycleOwner.lifecycleScope.launch(block = CacheClearCoroutine(this))
    }

    /** A goods whose sale starts later: the page asks for the goods again once it starts (DelayedRefresh). */
    private fun waitForSaleStart(goods: GoodsInfoRtnGoodsData) {
        saleStartJob?.cancel()
        val start = goods.onSaleTimestamp ?: 0L
        if (start <= System.currentTimeMillis() + AppConfig.lastSyncTime) return
        saleStartJob = viewLifecycleOwner.lifecycleScope.launch { DelayedRefresh(start) }
    }

    /** The sale start that the page waited for came: it reloads. */
    fun onTimeReached() {
        viewLifecycleOwner.lifecycleScope.launch { reloadCoroutine(this@GoodsDetailFragment) }
    }

    /** The goods and their live stock, asked for again, the loading shown meanwhile. */
    private fun reloadGoods() {
        showLoading()
        goodsDetailViewModel.loadRealTimeInfo()
    }

    companion object {
        @JvmStatic
        fun getPurchaseData(fragment: GoodsDetailFragment): PurchaseData? = fragment.purchaseData

        @JvmStatic
        fun getPhotoBanner(fragment: GoodsDetailFragment): MoMoBanner = fragment.bannerBinding!!.banner

        @JvmStatic
        fun getCacheView(fragment: GoodsDetailFragment): ImageView = fragment.bannerBinding!!.ivCache

        @JvmStatic
        fun getPermissionRequest(fragment: GoodsDetailFragment): PermissionRequest = fragment.permissionRequest

        @JvmStatic
        fun updateGallery(fragment: GoodsDetailFragment, images: List<String>, names: List<String>, position: Int) =
            fragment.updateGallery(images, names, position)

        @JvmStatic
        fun show3DView(fragment: GoodsDetailFragment) = fragment.show3DView()

        @JvmStatic
        fun handlePlayerStatus(fragment: GoodsDetailFragment, status: PlayerStatus) = fragment.handlePlayerStatus(status)

        @JvmStatic
        fun setVideoPlaying(fragment: GoodsDetailFragment, playing: Boolean) {
            fragment.isVideoPlaying = playing
        }

        @JvmStatic
        fun handleVideoEnded(fragment: GoodsDetailFragment) = fragment.handleVideoEnded()

        @JvmStatic
        fun openLiveRoom(fragment: GoodsDetailFragment) = fragment.openLiveRoom()

        @JvmStatic
        fun reloadGoods(fragment: GoodsDetailFragment) = fragment.reloadGoods()

        @JvmStatic
        fun openPurchaseDialog(fragment: GoodsDetailFragment, action: PurchaseDialog.PurchaseAction) =
            fragment.openPurchaseDialog(action)

        /**
         * A tap on the banner, sent as the goods page's other rows send theirs: the page, where (labels), what
         * (actions) and the goods code.
         */
        @JvmStatic
        fun trackPhotoEvent(fragment: GoodsDetailFragment, labels: List<String>, actions: List<Pair<String?, String?>>, goodsCode: String?) {
            ListTracker.trackListAction(fragment.getString(R.string.ev_goods_page), "", labels, actions, emptyList(),
                TrackAction.BtnClick, goodsCode.orEmpty())
        }

        /** The live badge's body: "LIVE" on red. */
        @JvmStatic
        @Composable
        fun bindOptionO3(fragment: GoodsDetailFragment) {
            Box(modifier = Modifier.background(Color(0xFFD32F2F), RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 4.dp)) {
                Text(text = stringResource(R.string.goods_detail_live_badge), color = Color.White, fontSize = 12.sp)
            }
        }

        /** The makeup entry's own icon, for goods whose makeup info names none. */
        @JvmStatic
        @Composable
        fun bindOptionP3(fragment: GoodsDetailFragment) {
            Image(painter = painterResource(R.drawable.makeup_entry_square), contentDescription = null, modifier = Modifier.size(48.dp))
        }

        /** A length in dp as pixels on the fragment's screen. */
        @JvmStatic
        fun dp(fragment: GoodsDetailFragment, dp: Int): Int = util.DimensionUtil.dp(dp)

        @JvmStatic
        fun showMainPhoto(fragment: GoodsDetailFragment, data: GoodsInfoRtnGoodsData) = fragment.showMainPhoto(data)

        /** A tap on the page's picture, sent as trackEvent sends it, with the goods code. */
        @JvmStatic
        fun trackClick(fragment: GoodsDetailFragment, labels: List<String>, actions: List<Pair<String?, String?>>, goodsId: String?) =
            fragment.trackEvent(labels, actions, goodsId)

        @JvmStatic
        fun newInstance(
            goodsCode: String,
            simOrderYn: String,
            categoryCode: String,
            addressSearchData: AddressSearchData,
            isFromCategory: Boolean,
            bannerStartIndex: Int,
            fromWhere: String,
            hasSharedElement: Boolean
        ): GoodsDetailFragment = GoodsDetailFragment().apply {
            arguments = bundleOf(
                "fragment-argument" to FragmentArgument(
                    goodsCode = goodsCode,
                    simOrderYn = simOrderYn,
                    categoryCode = categoryCode,
                    addressSearchData = addressSearchData,
                    isFromCategory = isFromCategory,
                    bannerStartIndex = bannerStartIndex,
                    fromWhere = fromWhere,
                    hasSharedElement = hasSharedElement
                )
            )
        }
    }
}
