/*
 * Backs the goods detail page: it builds request parameters from fragmentArgument,
 * addressSearchData and the member record read through userDao, calls the goods, shop, comment and
 * marketing services inside viewModelScope, and posts each successful result to its own LiveData
 * for the page to observe. fragmentArgument and addressSearchData have to be set before loads
 * start, since most requests read the goods code, category and flags from them when the coroutine
 * builds its parameters. loadRealTimeInfo is the main load: it fills goodsDetailLiveData and sets
 * the module flags that loadAlleNix checks. handlePurchaseAction, loadRelatedCategory and
 * loadAdditionalGoods stop early while that detail is still null. Most failed calls leave their
 * LiveData untouched; a few report through one-shot SingleLiveEvent streams such as
 * goodsDetailEvent, errorEvent and trackFailureEvent.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.GoodsApi
import api.service.GoodsCommentApi
import api.service.MarCoEventApi
import api.service.SearchAndAdApi
import api.service.ShopApi
import util.isNotNullOrEmpty
import com.galsaro.molog.MoLog
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentLikeParam
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentParam
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentResult
import com.dorviria.mobile.domain.data.model.goods.GoodsTrafficStatusParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsTrafficStatusResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoParameter
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.RecommendDressParameter
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsSaleNotifySwitch
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.RecommendDressResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.GoodsDetailParams
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.RealTimeInfoResult
import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam
import com.dorviria.mobile.domain.data.model.marco.MarCoLinkIdParam
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusParam
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.BrandTrackUpdate
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoType as FormType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailFragment
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailTab
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsModuleType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GroupType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.NoticeType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RecommendType as RecommendationType
import app.core.AppConfig
import app.common.result.ApiResultHandler.ResultCode
import app.text.observeJob
import app.alarm.db.BuyAlarmDao
import livedata.SingleLiveEvent
import cyletor.CyleTorMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ads.AdConversionTracker
import app.goods.banner.CardData
import app.goods.comment.GoodsCommentSection as GoodsRateUiModel
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.RealTimeInfoParams
import app.sync.GoodsTrackUpdater
import app.sync.TrackResult

/**
 * Services are injected through the constructor; remoteConfig defaults to the Firebase instance
 * and is read once, when recommendDressType is initialized.
 */
class GoodsDetailViewModel(
    private val userDao: BuyAlarmDao,
    private val appCloudService: GoodsApi,
    private val moecAppApiService: ShopApi,
    private val moecApiService: SearchAndAdApi,
    private val marCoApiService: MarCoEventApi,
    private val awsCommentService: GoodsCommentApi,
    private val trackUseCase: GoodsTrackUpdater,
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
) : ViewModel() {

    /**
     * The page must assign this before loads run; goodsCode, categoryCode and simOrderYn for most
     * requests are read from it when each request is built, not captured at construction.
     */
    var fragmentArgument: GoodsDetailFragment.FragmentArgument = GoodsDetailFragment.FragmentArgument()
    /**
     * When isFrom5HrSearch() is true, fetchGoodsDetail, handlePurchaseAction and loadPayWays add
     * hour = "five" and this address to their requests, loadRelatedCategory posts an empty list,
     * and loadAdditionalGoods does nothing.
     */
    var addressSearchData: AddressSearchData = AddressSearchData()

    /**
     * Main goods record; null until loadRealTimeInfo succeeds, and also null if that response has
     * no goods data. handlePurchaseAction later replaces it with a copy that has spec fields
     * merged in.
     */
    private val _goodsDetailLiveData = MutableLiveData<GoodsInfoRtnGoodsData?>()
    val goodsDetailLiveData: LiveData<GoodsInfoRtnGoodsData?> get() = _goodsDetailLiveData

    /**
     * One-shot signal that the main load failed, either in transport or because the server
     * answered success != true.
     */
    private val _goodsDetailEvent = SingleLiveEvent<Unit>()
    val goodsDetailEvent: LiveData<Unit> get() = _goodsDetailEvent

    /**
     * Carries action, start position and event name for opening the purchase dialog. Its retained
     * value also tells handlePurchaseAction that spec data was already merged, so later taps skip
     * the request.
     */
    private val _purchaseDialogEvent =
        SingleLiveEvent<Triple<PurchaseDialog.PurchaseAction, PurchaseDialog.InitViewPosition, String>>()
    val purchaseDialogEvent: LiveData<Triple<PurchaseDialog.PurchaseAction, PurchaseDialog.InitViewPosition, String>>
        get() = _purchaseDialogEvent

    /**
     * Each result is tagged with the tab it was requested for, so the observer can tell which
     * tab's data arrived.
     */
    private val _tagGoodsLiveData = MutableLiveData<Pair<GoodsDetailTab, GoodsInfoRtnGoodsData>>()
    val tagGoodsLiveData: LiveData<Pair<GoodsDetailTab, GoodsInfoRtnGoodsData>> get() = _tagGoodsLiveData

    private val _goodsInfoCommonLiveData = MutableLiveData<GoodsInfoCommonResult>()
    val goodsInfoCommonLiveData: LiveData<GoodsInfoCommonResult> get() = _goodsInfoCommonLiveData

    private val _saleNoticeLiveData = MutableLiveData<GoodsSaleNotifySwitch>()
    val saleNoticeLiveData: LiveData<GoodsSaleNotifySwitch> get() = _saleNoticeLiveData

    /**
     * Paired with the goods code that was asked for, because loadTrafficStatus takes the code as
     * an argument rather than from fragmentArgument.
     */
    private val _trafficStatusLiveData = MutableLiveData<Pair<String, GoodsTrafficStatusResult>>()
    val trafficStatusLiveData: LiveData<Pair<String, GoodsTrafficStatusResult>> get() = _trafficStatusLiveData

    private val _additionalGoodsLiveData = MutableLiveData<List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList>>()
    val additionalGoodsLiveData: LiveData<List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList>>
        get() = _additionalGoodsLiveData

    private val _relatedCategoryLiveData = MutableLiveData<List<GoodsInfoRtnData.GoodsInfoRelatedCategory>>()
    val relatedCategoryLiveData: LiveData<List<GoodsInfoRtnData.GoodsInfoRelatedCategory>>
        get() = _relatedCategoryLiveData

    /**
     * Holds a Pair of the RecommendType and the raw response, typed Any?, so observers have to
     * cast it.
     */
    private val _recommendGoodsLiveData = MutableLiveData<Any?>()
    val recommendGoodsLiveData: LiveData<Any?> get() = _recommendGoodsLiveData

    /**
     * Set by loadRecommendDressList; loadInstantGoodsStatus and hasEnoughRecommendDress read its
     * current value.
     */
    private val _recommendDressLiveData = MutableLiveData<List<RecommendDressResult.ContentInfoResult>>()
    val recommendDressLiveData: LiveData<List<RecommendDressResult.ContentInfoResult>>
        get() = _recommendDressLiveData

    /**
     * The same item objects as recommendDressLiveData after loadInstantGoodsStatus has written the
     * latest prices and tags into them.
     */
    private val _instantGoodsLiveData = MutableLiveData<List<RecommendDressResult.ContentInfoResult>>()
    val instantGoodsLiveData: LiveData<List<RecommendDressResult.ContentInfoResult>>
        get() = _instantGoodsLiveData

    private val _payWaysLiveData = MutableLiveData<List<GoodsInfoRtnData.GoodsInfoPayWay>>()
    val payWaysLiveData: LiveData<List<GoodsInfoRtnData.GoodsInfoPayWay>> get() = _payWaysLiveData

    /**
     * COUPON_INFO_EMPTY is always paired with null; COUPON_INFO always with a non-null rtnData.
     */
    private val _couponLiveData = MutableLiveData<Pair<CustomInfoData.CreateDataType, GoodsInfoRtnData?>>()
    val couponLiveData: LiveData<Pair<CustomInfoData.CreateDataType, GoodsInfoRtnData?>> get() = _couponLiveData

    private val _trackedLiveData = MutableLiveData<Boolean>()
    val trackedLiveData: LiveData<Boolean> get() = _trackedLiveData

    private val _trackCountLiveData = MutableLiveData<BrandTrackUpdate>()
    val trackCountLiveData: LiveData<BrandTrackUpdate> get() = _trackCountLiveData

    /**
     * Passed to observeJob by handlePurchaseAction and loadPayWays.
     */
    private val _jobs = SingleLiveEvent<Boolean>()
    val jobs: LiveData<Boolean> get() = _jobs

    private val _errorEvent = SingleLiveEvent<Unit>()
    val errorEvent: LiveData<Unit> get() = _errorEvent

    /**
     * Set only through updateSwitch; no request in this class reads it.
     */
    private val _switchLiveData = MutableLiveData<Boolean>()
    val switchLiveData: LiveData<Boolean> get() = _switchLiveData

    /**
     * Comment section model; built by loadAlleNix and rebuilt optimistically by likeComment before
     * its request is sent.
     */
    private val _goodsCommentSummaryLiveData = MutableLiveData<GoodsRateUiModel?>()
    val goodsCommentSummaryLiveData: LiveData<GoodsRateUiModel?> get() = _goodsCommentSummaryLiveData

    private var _likeStateLiveData = MutableLiveData<Boolean>()
    val likeStateLiveData: LiveData<Boolean> get() = _likeStateLiveData

    /**
     * Carries the data of a failed track update from trackUseCase.
     */
    private var _trackFailureEvent = SingleLiveEvent<String>()
    val trackFailureEvent: LiveData<String> get() = _trackFailureEvent

    /**
     * Set only by loadRealTimeInfo from the module types listed in the goods response; all false
     * until then, which keeps loadAlleNix from requesting anything.
     */
    private var hasCyleTor = false
    private var hasTotalSale = false
    private var hasGoodsComment = false

    /**
     * Filled from a successful comment response in loadAlleNix; a failed load does not change it.
     */
    var noticeInfoUrl: String = ""
    var isLoading = false
    var goodsList: List<String> = mutableListOf()
    var isCommentLoaded = false
    var isTracked = false

    private val _realTimeInfoLiveData = MutableLiveData<RealTimeInfoResult.Result>()
    val realTimeInfoLiveData: LiveData<RealTimeInfoResult.Result> get() = _realTimeInfoLiveData

    private val _realTimeInfoUpdateLiveData = MutableLiveData<RealTimeInfoResult.Result>()
    val realTimeInfoUpdateLiveData: LiveData<RealTimeInfoResult.Result> get() = _realTimeInfoUpdateLiveData

    /**
     * Read once at construction: true on the remote flag picks group B, otherwise A. Its code is
     * sent as abTestingGroup by loadRecommendDressList.
     */
    val recommendDressType: GroupType =
        if (remoteConfig.getBoolean("isNewRecommendDressList"))
            GroupType.B
        else
            GroupType.A

    /**
     * Builds the v5 detail request for one tab; the tab's code goes as sourcePage, so the same
     * call serves the main page (loadRealTimeInfo) and the tag tabs (loadTagGoods).
     */
    private suspend fun fetchGoodsDetail(tab: GoodsDetailTab): ApiResult<GoodsInfoResult> {
        val goodsDetail = GoodsDetailParams.Data(
            categoryCode = fragmentArgument.categoryCode,
            fgDiscount = AppConfig.fgDiscount,
            goodsCode = fragmentArgument.goodsCode,
            simOrderYn = fragmentArgument.simOrderYn,
            sourcePage = tab.code
        )
        if (addressSearchData.isFrom5HrSearch()) {
            goodsDetail.hour = "five"
            goodsDetail.addressData = addressSearchData
        }
        return appCloudService.getGoodsDetailV5(GoodsDetailParams(goodsDetail))
    }

    /**
     * Nothing is posted on failure or when the response has no rtnGoodsData.
     */
    fun loadTagGoods(tagType: GoodsDetailTab): Job = viewModelScope.launch {
        val request = fetchGoodsDetail(tagType)
        if (request is ApiResult.Success) {
            request.data.rtnGoodsData?.run {
                _tagGoodsLiveData.value = tagType to this
            }
        }
    }

    /**
     * Delegates to trackUseCase; the else branch covers any other TrackResult subtype and changes
     * nothing.
     */
    fun updateTrackStatus(isTracked: Boolean): Job = viewModelScope.launch {
        val goodsCode = fragmentArgument.goodsCode
        when (val result = trackUseCase.updateTrackStatus(goodsCode, isTracked)) {
            is TrackResult.Success -> _trackedLiveData.value = result.data
            is TrackResult.Failure -> _trackFailureEvent.value = result.data
            else -> Unit
        }
    }

    /**
     * isBrandTracked is the current state, so the request asks for the opposite: true sends
     * UnTrack, false sends Track. A missing customer number is sent as an empty string.
     */
    fun updateTrackBrand(brandCode: String, isBrandTracked: Boolean, showResult: Boolean = true): Job =
        viewModelScope.launch {
            val custNo = userDao.clearAll().userCustNo ?: ""
            val param = AddTrackBrandParam(
                custNo = custNo,
                brandCode = listOf(brandCode),
                brandStatus = if (isBrandTracked) AddTrackBrandParam.PostStatus.UnTrack.value
                else AddTrackBrandParam.PostStatus.Track.value
            )
            val request = moecAppApiService.addTrackBrand(param)
            // Requires both a transport success and success == true in the body; a missing total
            // count becomes 0, and showResult is passed through to BrandTrackUpdate unchanged.
            if (request is ApiResult.Success && request.data.success == true) {
                _trackCountLiveData.value = BrandTrackUpdate(request.data.totalTrackCount ?: 0, showResult)
            }
        }

    fun updateSwitch(isOn: Boolean) {
        _switchLiveData.value = isOn
    }

    /**
     * Starts the v5 detail request and the real-time info request concurrently with async, then
     * waits for both; if either fails, only goodsDetailEvent fires and no other state changes.
     */
    fun loadRealTimeInfo(): Job = viewModelScope.launch {
        val main = async { fetchGoodsDetail(GoodsDetailTab.MAIN) }
        val realTime = async {
            moecAppApiService.getGoodsRealTimeInfo(RealTimeInfoParams(goodsCode = fragmentArgument.goodsCode))
        }
        val mainResponse = main.await()
        val realTimeInfoResponse = realTime.await()
        if (mainResponse is ApiResult.Success && realTimeInfoResponse is ApiResult.Success) {
            val goodsInfoResult = mainResponse.data
            // A delivered response whose success flag is not true is treated like a failure, and
            // the module flags keep their earlier values.
            if (goodsInfoResult.success != true) {
                _goodsDetailEvent.call()
                return@launch
            }
            // The static detail is copied with the live fields (track states, stock, sale time,
            // payment text, live info) taken from the real-time result. If the real-time body has
            // no rtnGoodsData, neither detail nor real-time LiveData is set, yet the flags below
            // are still updated.
            realTimeInfoResponse.data.rtnGoodsData?.let { realTimeInfo ->
                _goodsDetailLiveData.value = goodsInfoResult.rtnGoodsData?.copy(
                    tracked = realTimeInfo.isTracked,
                    brandTracked = realTimeInfo.isBrandTracked,
                    publishingHouseTracked = realTimeInfo.isPublishingHouseTracked,
                    canTipStock = realTimeInfo.canTipStock,
                    goodsStock = realTimeInfo.goodsStock,
                    onSaleTimestamp = realTimeInfo.onSaleTimestamp,
                    goodsPaymentDescription = realTimeInfo.goodsPaymentDescription,
                    liveInfo = realTimeInfo.liveInfo,
                    nextLiveInfo = realTimeInfo.nextLiveInfo
                )
                _realTimeInfoLiveData.value = realTimeInfo
                _realTimeInfoUpdateLiveData.value = realTimeInfo
            }
            // These flags gate loadAlleNix, so that method does nothing until this load has
            // succeeded. A null rtnGoodsData counts as false.
            hasCyleTor = goodsInfoResult.rtnGoodsData
                ?.getItemTypeExist(GoodsModuleType.GOODS_RATE.code) == true
            hasTotalSale = goodsInfoResult.rtnGoodsData
                ?.getItemTypeExist(GoodsModuleType.TOTAL_SALE.code) == true
            hasGoodsComment = goodsInfoResult.rtnGoodsData
                ?.getItemTypeExist(GoodsModuleType.GOODS_COMMENT.code) == true
        } else {
            _goodsDetailEvent.call()
        }
    }

    /**
     * The result is posted whole whenever the call succeeds in transport, without checking its
     * success flag.
     */
    fun loadGoodsInfoCommon(
        goodsReceiveCode: String,
        goodsNum: String,
        goodsTypeCode: String,
        setGoods: List<GoodsInfoData.GoodsInfoSetGoods>
    ): Job = viewModelScope.launch {
        val moecAppMember = userDao.clearAll()
        val params = GoodsInfoData(
            custNo = moecAppMember.userCustNo,
            goodsCode = fragmentArgument.goodsCode,
            jsessionid = moecAppMember.jSessionId,
            goodsReceiveCode = goodsReceiveCode,
            goodsNum = goodsNum,
            goodsTypeCode = goodsTypeCode,
            setGoods = setGoods
        ).let { GoodsInfoParameter(it) }
        val request = moecAppApiService.goodsStockReplenishmentNotify(params)
        if (request is ApiResult.Success) {
            _goodsInfoCommonLiveData.value = request.data
        }
    }

    fun loadCouponInfo(): Job = viewModelScope.launch {
        val moecAppMember = userDao.clearAll()
        val couponInfoParams = GoodsInfoData().apply {
            custNo = moecAppMember.userCustNo
            jsessionid = moecAppMember.jSessionId
            goodsCode = fragmentArgument.goodsCode
            simOrderYn = fragmentArgument.simOrderYn
        }.let { GoodsInfoParameter(it) }
        val request = moecAppApiService.getCouponDetail(couponInfoParams)
        if (request is ApiResult.Success) {
            // The no-coupon result code is checked before rtnData, so that code always yields
            // COUPON_INFO_EMPTY; any other code without rtnData posts nothing.
            if (request.data.resultCode == ResultCode.GoodsDetailNoCouponDetail.getCodeString()) {
                _couponLiveData.value = CustomInfoData.CreateDataType.COUPON_INFO_EMPTY to null
            } else {
                request.data.rtnData?.let {
                    _couponLiveData.value = CustomInfoData.CreateDataType.COUPON_INFO to it
                }
            }
        }
    }

    /**
     * isSaleNoticed true sends the SaleNotice code, false the CancelNotice code; failures post
     * nothing.
     */
    fun updateSaleNotice(isSaleNoticed: Boolean): Job = viewModelScope.launch {
        val moecAppMember = userDao.clearAll()
        val goodsNoticeInfo = GoodsInfoData(
            custNo = moecAppMember.userCustNo,
            goodsCode = fragmentArgument.goodsCode,
            jsessionid = moecAppMember.jSessionId,
            isSwitch = if (isSaleNoticed) NoticeType.SaleNotice.code else NoticeType.CancelNotice.code
        ).let { GoodsInfoParameter(it) }

        when (val result = moecAppApiService.onSaleNotifySwitch(goodsNoticeInfo)) {
            is ApiResult.Success -> _saleNoticeLiveData.value = result.data
            else -> Unit
        }
    }

    /**
     * Unlike most loads, the goods code comes from the argument, so traffic status can be asked
     * for goods other than the one on the page.
     */
    fun loadTrafficStatus(goodsCode: String): Job = viewModelScope.launch {
        val goodsTrafficStatusParameter = GoodsTrafficStatusParameter(
            data = GoodsTrafficStatusParameter.TrafficStatusData(goodsCode)
        )
        val request = moecAppApiService.getGoodsTrafficStatus(goodsTrafficStatusParameter)
        if (request is ApiResult.Success) {
            _trafficStatusLiveData.value = goodsCode to request.data
        }
    }

    /**
     * Requests the comment summary only when the goods listed at least one of the rating,
     * total-sale or comment modules. Success maps the response with the module flags; failure maps
     * an empty GoodsCommentResult with the failure flag set and hasGoodsComment forced to false.
     * Example: hasCyleTor true, the others false, and a failed call gives resolveRateStatus(true,
     * true, false).
     */
    fun loadAlleNix() {
        if (hasCyleTor || hasTotalSale || hasGoodsComment) {
            viewModelScope.launch {
                _goodsCommentSummaryLiveData.value = postGoodsComment().let { response ->
                    if (response is ApiResult.Success) {
                        noticeInfoUrl = response.data.getNoticeInfoUrl
                        CyleTorMapper.Companion().toUiModel(
                            response.data, false, false,
                            CyleTorMapper.Companion().resolveRateStatus(false, hasCyleTor, hasTotalSale),
                            hasGoodsComment
                        )
                    } else {
                        CyleTorMapper.Companion().toUiModel(
                            GoodsCommentResult(), false, true,
                            CyleTorMapper.Companion().resolveRateStatus(true, hasCyleTor, hasTotalSale),
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the goods code and the customer number from the member record; that number may be null
     * here, unlike in likeComment.
     */
    private suspend fun postGoodsComment(): ApiResult<GoodsCommentResult> {
        val goodsCode = fragmentArgument.goodsCode
        val moecAppMember = userDao.clearAll()
        return awsCommentService.getGoodsComment(
            GoodsCommentParam(goodsCode = goodsCode, custNo = moecAppMember.userCustNo)
        )
    }

    /**
     * position indexes commentItems; a missing section, an out-of-range position or an item that
     * is not a CardInfo ends the coroutine with no change.
     */
    fun likeComment(position: Int) {
        viewModelScope.launch {
            val commentSection = _goodsCommentSummaryLiveData.value?.userCommentWrapper ?: return@launch
            val comment = commentSection.commentItems.getOrNull(position) as? CardData.CardInfo ?: return@launch
            val isLike = !comment.isLike()
            // Toggles against the current card: an unliked card with 5 likes becomes liked with 6,
            // a liked one with 5 becomes unliked with 4.
            val likeCount = if (isLike) comment.getLikeCount() + 1 else comment.getLikeCount() - 1
            // 先更新畫面上的按讚狀態，再送出請求
            _goodsCommentSummaryLiveData.value = _goodsCommentSummaryLiveData.value?.let { uiModel ->
                commentSection.commentItems = commentSection.commentItems.mapIndexed { index, item ->
                    if (position == index) with(comment) {
                        // Rebuilds the card with every field copied except isLike and likeCount,
                        // which take the toggled values.
                        CardData.CardInfo(
                            customName, date, goodsType, score, this.comment, videoThumbnailImg, videoUrl,
                            imageUrlList, replyDate, replyContent, isLike, isShowLike, likeCount, commentId
                        )
                    } else item
                }
                // The items were reassigned on the same section object the current model holds;
                // copyWith wraps it in a new model so the LiveData receives a new value.
                uiModel.copyWith(
                    uiModel.isLoading, uiModel.isCommentLoadFail, uiModel.overviewWrapper, commentSection,
                    uiModel.viewAllCommentWrapper
                )
            }
            val commentId = comment.getCommentId()
            val goodsCode = fragmentArgument.goodsCode
            val custNo = userDao.clearAll().userCustNo ?: ""
            val request = awsCommentService.setCommentLikeInfo(
                GoodsCommentLikeParam(commentId = commentId, goodsCode = goodsCode, custNo = custNo, isLike = isLike)
            )
            // The screen already shows the new state; likeStateLiveData only reports a confirmed
            // change, and a failed request leaves the toggled card as it is.
            if (request is ApiResult.Success) {
                _likeStateLiveData.value = isLike
            }
        }
    }

    private val _openGoodsEvent = SingleLiveEvent<String>()
    /** A goods picked on the page (a part of a set): the page opens that goods' page. */
    val openGoodsEvent: LiveData<String> get() = _openGoodsEvent

    fun selectSetGoods(goodsCode: String) {
        _openGoodsEvent.value = goodsCode
    }

    /**
     * The rating row's first showing (code 0; the page builds its rows afresh on each load, and a new row
     * shows loading): the comment summary is asked for, which the row then shows.
     */
    fun showAllComments() {
        loadAlleNix()
    }

    /** The rating rules shown by the comment section's info button: the notice page the comment load gave. */
    fun getRateRuleContent(): String = noticeInfoUrl

    fun handlePurchaseAction(
        actionType: PurchaseDialog.PurchaseAction,
        initViewPosition: PurchaseDialog.InitViewPosition,
        eventName: String
    ) {
        // Once the dialog event holds a value, later calls re-emit it with the new arguments and
        // send no request.
        val job = viewModelScope.launch {
            // 已有購買資料時直接開啟購買視窗
            if (_purchaseDialogEvent.value != null) {
                _purchaseDialogEvent.value = Triple(actionType, initViewPosition, eventName)
                return@launch
            }
            // Spec data is merged into the loaded goods, so nothing happens before
            // loadRealTimeInfo has posted them.
            if (_goodsDetailLiveData.value == null) return@launch
            // Same parameters as fetchGoodsDetail for the MAIN tab, sent to the spec endpoint
            // instead.
            val data = GoodsDetailParams.Data(
                categoryCode = fragmentArgument.categoryCode,
                fgDiscount = AppConfig.fgDiscount,
                goodsCode = fragmentArgument.goodsCode,
                simOrderYn = fragmentArgument.simOrderYn,
                sourcePage = GoodsDetailTab.MAIN.code
            )
            if (addressSearchData.isFrom5HrSearch()) {
                data.hour = "five"
                data.addressData = addressSearchData
            }
            val request = moecAppApiService.getGoodsSpecSplitInfo(data)
            if (request is ApiResult.Success) {
                request.data.rtnGoodsData?.let { rtnGoodsData ->
                    var isMultiSetInfo = false
                    // 以最新的配送方式與商品規格表單取代目前的表單
                    var formDataList: List<GoodsInfoFormData>? =
                        _goodsDetailLiveData.value?.formData?.map { formData ->
                            when (FormType.Companion().fromCode(formData.formType)) {
                                // Each current form is matched by its type: DELIVERY takes the new
                                // form with formType 4 and GOODS_TYPE the one with formType 5,
                                // keeping the old form when none is found; other types stay as
                                // they are. A MULTI_SET_INFO_CHOOSE form is only noted.
                                FormType.DELIVERY ->
                                    rtnGoodsData.formData?.firstOrNull { it.formType == 4 } ?: formData
                                FormType.GOODS_TYPE ->
                                    rtnGoodsData.formData?.firstOrNull { it.formType == 5 } ?: formData
                                FormType.MULTI_SET_INFO_CHOOSE -> {
                                    isMultiSetInfo = true
                                    formData
                                }
                                else -> formData
                            }
                        }
                    // Without a multi-set form, a new form with formType 21, if any, is appended
                    // at the end; nothing is appended when the current detail had no form list at
                    // all.
                    if (!isMultiSetInfo) {
                        rtnGoodsData.formData?.firstOrNull { it.formType == 21 }?.let { formData ->
                            formDataList = formDataList?.toMutableList()?.apply { add(formData) }
                        }
                    }
                    // Only the listed spec, set, insurance and category fields are replaced;
                    // everything else from the main load stays.
                    _goodsDetailLiveData.value = _goodsDetailLiveData.value?.copy(
                        goodsPaymentDescription = rtnGoodsData.goodsPaymentDescription,
                        formData = formDataList,
                        setGoods = rtnGoodsData.setGoods,
                        setGoodsLayout = rtnGoodsData.setGoodsLayout,
                        simInfo = rtnGoodsData.simInfo,
                        categoryCodeArray = rtnGoodsData.categoryCodeArray,
                        categoryNameArray = rtnGoodsData.categoryNameArray,
                        brandNo = rtnGoodsData.brandNo,
                        makeupInfo = rtnGoodsData.makeupInfo,
                        hasInsurance = rtnGoodsData.hasInsurance,
                        insuranceUrl = rtnGoodsData.insuranceUrl,
                        insuranceUrlWithAnchor = rtnGoodsData.insuranceUrlWithAnchor
                    )
                    // Fires after the merge, so the dialog reads the updated forms. If
                    // rtnGoodsData is null, neither the merge nor the dialog happens and no error
                    // is signalled.
                    _purchaseDialogEvent.value = Triple(actionType, initViewPosition, eventName)
                }
            } else {
                // Only a failed request reaches errorEvent.
                _errorEvent.call()
            }
        }
        job.observeJob(_jobs)
    }

    /**
     * One banner page; of the pages getter's output, only the first page gets tag, video and 3D
     * values.
     */
    data class BannerData(
        val imgUrl: String,
        var tagImgUrl: String = "",
        var videoUrl: String = "",
        var goods3DUrl: String = "",
        var imgLongTagUrl: String = "",
        var imgBottomTagUrl: String = "",
    ) {
        /**
         * Argument order is long tag, bottom tag, then tagImgUrl.
         */
        fun toGoodsTagImages(): GoodsTagImages =
            GoodsTagImages(imgLongTagUrl, imgBottomTagUrl, tagImgUrl)
    }

    /**
     * The photo banner's pages: one a picture of the loaded goods, in their order; the first carries the goods'
     * tag, video and 3D model page. Empty until the goods have loaded.
     */
    val pages: List<BannerData>
        get() {
            val goods = _goodsDetailLiveData.value ?: return emptyList()
            // Example: three image URLs give three pages in the same order; only index 0 carries
            // imgTagUrl, videoUrl and goods3DUrl, each empty when absent.
            return goods.imgTypeUrlArray.orEmpty().mapIndexed { index, url ->
                if (index > 0) BannerData(url)
                else BannerData(url, goods.imgTagUrl.orEmpty(), goods.videoUrl.orEmpty(), goods.goods3DUrl.orEmpty())
            }
        }

    /**
     * True at six or more items; a null list counts as 0.
     */
    fun hasEnoughRecommendDress(): Boolean = (_recommendDressLiveData.value?.size ?: 0) >= 6

    /**
     * Fetches link ids for the brand and sends one event per id, each on its own coroutine, with
     * the id inserted after every "link_id=" in the url. Example: ids a and b turn "x?link_id=&y"
     * into "x?link_id=a&y" and "x?link_id=b&y". Nothing is sent on failure or an empty id list.
     */
    fun sendLinkIdEvents(url: String, param: MarCoEventParam, brandNo: String): Job = viewModelScope.launch {
        val request = moecAppApiService.getMarcoLinkIdV2(MarCoLinkIdParam(brandNo))
        if (request is ApiResult.Success) {
            if (request.data.linkId.isNotNullOrEmpty()) {
                request.data.linkId?.forEach { linkId ->
                    sendMarCoEvent(url.replace("link_id=", "link_id=$linkId"), param)
                }
            }
        }
    }

    /**
     * The response is not read. The user agent and public IP come from AdConversionTracker and
     * MoLog at send time.
     */
    private fun sendMarCoEvent(url: String, param: MarCoEventParam): Job = viewModelScope.launch {
        marCoApiService.postMarCoEvent(
            AdConversionTracker.userAgent,
            MoLog.publicIp,
            url,
            param
        )
    }

    /**
     * The response is posted together with its type, so one observer can tell which recommendation
     * block it fills.
     */
    fun loadRecommendDress(recommendType: RecommendationType): Job = viewModelScope.launch {
        val request = moecAppApiService.getRecommendGoods(
            GoodsInfoParameter(GoodsInfoData(goodsCode = fragmentArgument.goodsCode, recommendType = recommendType.code))
        )
        if (request is ApiResult.Success) {
            _recommendGoodsLiveData.value = recommendType to request.data
        }
    }

    /**
     * Sends the given codes, but updates only the items already in recommendDressLiveData; with no
     * list there, an empty list is posted.
     */
    fun loadInstantGoodsStatus(goodsCodeList: List<String>): Job = viewModelScope.launch {
        val request = moecAppApiService.getInstantGoodsStatus(
            InstantGoodsStatusParam(
                columnType = "",
                goodsCodes = goodsCodeList
            )
        )
        if (request is ApiResult.Success) {
            val list = mutableListOf<RecommendDressResult.ContentInfoResult>()
            // Each item is looked up by goods code in the status map and its fields are written in
            // place; items not in the map are kept unchanged, in the same order.
            _recommendDressLiveData.value?.forEach { item ->
                request.data.rtnGoods
                    ?.get(item.getGoodsCode)?.run {
                        // Joins the first two price parts: ["$", "199"] gives "$199", a
                        // one-element array gives that element, and a null array gives "".
                        item.goodsPrice = adPriceString?.getOrNull(0).orEmpty() + adPriceString?.getOrNull(1).orEmpty()
                        item.marketPrice = marketPrice
                        item.imgTagUrl = imgTagUrl
                        item.imgLongTagUrl = imgLongTagUrl
                        item.imgBottomTagUrl = imgBottomTagUrl
                    }
                list.add(item)
            }
            _instantGoodsLiveData.value = list
        }
    }

    /**
     * Success without rtnData posts nothing.
     */
    fun loadRecommendDressList(): Job = viewModelScope.launch {
        val params = RecommendDressParameter(
            data = RecommendDressParameter.RecommendDressGoods(
                goodsCode = fragmentArgument.goodsCode,
                abTestingGroup = recommendDressType.code
            )
        )
        val request = moecAppApiService.getRecommendDressList(params)
        if (request is ApiResult.Success) {
            request.data.rtnData?.let {
                _recommendDressLiveData.value = it.getContentInfo.ifEmpty { emptyList() }
            }
        } else {
            // A failed call posts an empty list, which also makes hasEnoughRecommendDress false.
            _recommendDressLiveData.value = emptyList()
        }
    }

    /**
     * Five-hour-search pages get an empty list at once, even before the goods have loaded.
     */
    fun loadRelatedCategory(): Job = viewModelScope.launch {
        if (addressSearchData.isFrom5HrSearch()) {
            _relatedCategoryLiveData.value = emptyList()
            return@launch
        }
        // Requires the loaded goods; isAdult is sent as its string form.
        if (_goodsDetailLiveData.value == null) return@launch
        val moecAppMember = userDao.clearAll()
        val parameter = GoodsInfoData().apply {
            custNo = moecAppMember.userCustNo
            jsessionid = moecAppMember.jSessionId
            goodsCode = fragmentArgument.goodsCode
            isAdult = AppConfig.isAdult.toString()
            categoryCode = fragmentArgument.categoryCode
        }.let { GoodsInfoParameter(it) }
        val request = appCloudService.getGoodsRelatedCategory(parameter)
        if (request is ApiResult.Success) {
            request.data.rtnData?.let {
                it.relatedCategory?.let { relatedCategory ->
                    _relatedCategoryLiveData.value = relatedCategory
                }
            }
        }
    }

    /**
     * Five-hour-search pages and pages whose goods have not loaded skip the request entirely.
     */
    fun loadAdditionalGoods(): Job = viewModelScope.launch {
        if (addressSearchData.isFrom5HrSearch()) return@launch
        if (_goodsDetailLiveData.value == null) return@launch
        val moecAppMember = userDao.clearAll()
        val goodsInfoArgs = GoodsInfoData().apply {
            custNo = moecAppMember.userCustNo
            jsessionid = moecAppMember.jSessionId
            goodsCode = fragmentArgument.goodsCode
        }.let { GoodsInfoParameter(it) }
        val request = appCloudService.getAdditionalGoodsInfo(goodsInfoArgs)
        if (request is ApiResult.Success) {
            request.data.rtnData?.let {
                it.additionalGoodsInfoList?.let { list ->
                    if (list.isNotEmpty()) {
                        // An empty or missing list posts nothing, so observers keep any earlier
                        // value.
                        _additionalGoodsLiveData.value = list
                    }
                }
            }
        }
    }

    /**
     * Sends the five-hour fields under the same rule as fetchGoodsDetail; the job is tracked
     * through _jobs like handlePurchaseAction's.
     */
    fun loadPayWays() {
        val job = viewModelScope.launch {
            val moecAppMember = userDao.clearAll()
            val params = GoodsInfoParameter(
                GoodsInfoData().apply {
                    custNo = moecAppMember.userCustNo
                    jsessionid = moecAppMember.jSessionId
                    goodsCode = fragmentArgument.goodsCode
                    simOrderYn = fragmentArgument.simOrderYn
                    if (addressSearchData.isFrom5HrSearch()) {
                        hour = "five"
                        addressData = addressSearchData
                    }
                }
            )
            // Only a success that carries payWays is posted; failures are dropped.
            val result = moecAppApiService.getGoodsPayWay(params)
            if (result is ApiResult.Success) {
                result.data.rtnData?.payWays?.run {
                    _payWaysLiveData.value = this
                }
            }
        }
        job.observeJob(_jobs)
    }
}
