package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.GoodsCommentApi
import api.service.ShopApi
import app.goods.comment.GoodsCommentSection
import app.goods.detail2.SetGoodsSection
import app.limitbuy2.StoreInfoItem
import app.model.product.DetailSection
import app.di.ApiServiceModule
import app.purchase.PromotionSection
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentLikeParam
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentParam
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.domain.data.model.limitbuy.detail.DaldeRexParameter
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import cyletor.CyleTorMapper
import dalderex.ContentLayoutProvider
import kotlinx.coroutines.launch
import mapper.DaldeRexListMapper
import mapper.LimitBuyFeatureListMapper
import java.util.Date

/**
 * State of the limit-buy detail screen (DaldeRexActivityV2): the detail of one limit-buy session
 * (fs code) with its goods, split into the lists the screen's four adapters show, the goods
 * comment section, and the purchase data the buy dialog edits.
 */
class LimitDetailViewModel(
    private val shopApi: ShopApi = ApiServiceModule.INSTANCE.provideInterceptedAppApiService(
        ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory()),
    private val commentApi: GoodsCommentApi = ApiServiceModule.INSTANCE.provideCommentApiService(
        ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory())
) : ViewModel() {

    private var fsResult = LimitBuyInfoResult()
    private var purchaseData = PurchaseData.Companion().create(GoodsInfoRtnGoodsData())
    private var loaded = false
    private var makeupPending = false

    private val topSections = MutableLiveData<List<ContentLayoutProvider>>()
    private val setGoodsSections = MutableLiveData<List<SetGoodsSection>>()
    private val promotionSections = MutableLiveData<List<PromotionSection>>()
    private val bottomSections = MutableLiveData<List<ContentLayoutProvider>>()
    private val syncEvent = MutableLiveData<Unit>()
    private val expectedDelivery = MutableLiveData<Pair<Boolean, String>>()
    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Boolean?>()
    private val fsState = MutableLiveData<Int?>()
    private val goodsCode = MutableLiveData<String?>()
    private val updatedSection = MutableLiveData<GoodsCommentSection>()
    private val likeResult = MutableLiveData<Boolean>()
    private val stickySpirit = MutableLiveData<Boolean?>()

    fun getTopSectionsLiveData(): LiveData<List<ContentLayoutProvider>> = topSections
    fun getSetGoodsSectionsLiveData(): LiveData<List<SetGoodsSection>> = setGoodsSections
    fun getPromotionSectionsLiveData(): LiveData<List<PromotionSection>> = promotionSections
    fun getBottomSectionsLiveData(): LiveData<List<ContentLayoutProvider>> = bottomSections
    fun getSyncEventLiveData(): LiveData<Unit> = syncEvent
    fun getExpectedDeliveryLiveData(): LiveData<Pair<Boolean, String>> = expectedDelivery
    fun getLoadingLiveData(): LiveData<Boolean> = loading
    fun getErrorLiveData(): LiveData<Boolean?> = error
    fun getFsStateLiveData(): LiveData<Int?> = fsState
    fun getGoodsCodeLiveData(): LiveData<String?> = goodsCode
    fun getUpdatedSectionLiveData(): LiveData<GoodsCommentSection> = updatedSection
    fun getLikeResultLiveData(): LiveData<Boolean> = likeResult
    fun getStickySpiritLiveData(): LiveData<Boolean?> = stickySpirit

    fun getFsResult(): LimitBuyInfoResult = fsResult

    fun getPurchaseData(): PurchaseData = purchaseData

    fun getGoodsCode(): String = goodsCode.value.orEmpty()

    fun isLoaded(): Boolean = loaded

    fun setLoaded(value: Boolean) {
        loaded = value
    }

    fun setMakeupPending(value: Boolean) {
        makeupPending = value
    }

    /** The info handed over by the list screen, shown until the detail request answers. */
    fun setLimitBuyInfo(info: LimitBuyInfoResult) {
        fsResult = info
        postFsSections(info)
    }

    fun setPurchaseData(data: PurchaseData) {
        purchaseData = data
    }

    /** The buy dialog hands back its edited copy; the promotion rows follow the new selection. */
    fun updatePurchaseData(data: PurchaseData) {
        purchaseData = data
        promotionSections.value = buildPromotionSections(data.goodsInfo)
    }

    /** The session has ended once its show end date lies in the past. */
    fun isExpired(): Boolean {
        val end = fsResult.endDate ?: return false
        return end.before(Date())
    }

    /** Loads the session's detail and goods by its fs code. */
    fun loadByFsCode(fsCode: String) {
        viewModelScope.launch {
            loading.value = true
            val result = shopApi.getDaldeRex(DaldeRexParameter(fsCode))
            loading.value = false
            val data = (result as? ApiResult.Success)?.data
            if (data == null || data.success == false) {
                error.value = true
                return@launch
            }
            error.value = false
            val info = data.limitBuyInfo ?: LimitBuyInfoResult(fsCode = fsCode)
            fsResult = info
            postFsSections(info)
            data.rtnGoodsData?.let { goods ->
                purchaseData = PurchaseData.Companion().create(goods)
                setGoodsSections.value = buildSetGoodsSections(goods)
                promotionSections.value = buildPromotionSections(goods)
                val text = goods.purchaseText.orEmpty()
                expectedDelivery.value = Pair(text.isNotEmpty(), text)
                stickySpirit.value = goods.makeupInfo?.isMakeupEnable == true
            }
            syncEvent.value = Unit
            fsState.value = info.fsType
            goodsCode.value = info.goods?.code ?: data.rtnGoodsData?.goodsCode
        }
    }

    /** Loads the goods' comment summary into the comment section of the top list. */
    fun loadGoods(goodsCode: String) {
        if (!fsResult.getCanCyleTor && !fsResult.getCanTotalSalesInfo && !fsResult.getCanGoodsComment) {
            return
        }
        viewModelScope.launch {
            val result = commentApi.getGoodsComment(
                GoodsCommentParam(goodsCode = goodsCode, custNo = SessionManager.getCustNo())
            )
            val failed = result !is ApiResult.Success
            val rateStatus = CyleTorMapper.Companion().resolveRateStatus(
                failed, fsResult.getCanCyleTor, fsResult.getCanTotalSalesInfo
            )
            updatedSection.value = if (result is ApiResult.Success) {
                CyleTorMapper.Companion().toUiModel(
                    result.data, false, false, rateStatus, fsResult.getCanGoodsComment
                )
            } else {
                CyleTorMapper.Companion().toUiModel(
                    GoodsCommentResult(), false, true, rateStatus, fsResult.getCanGoodsComment
                )
            }
        }
    }

    /** Likes, or takes back the like of, the comment at [position] of the comment section. */
    fun selectPosition(position: Int) {
        val comment = updatedSection.value?.userCommentWrapper?.commentList?.getOrNull(position) ?: return
        val isLike = comment.isLike != true
        viewModelScope.launch {
            val result = commentApi.setCommentLikeInfo(
                GoodsCommentLikeParam(
                    commentId = comment.commentId.orEmpty(),
                    goodsCode = getGoodsCode(),
                    custNo = SessionManager.getCustNo(),
                    isLike = isLike
                )
            )
            if (result is ApiResult.Success) {
                likeResult.value = isLike
                loadGoods(getGoodsCode())
            }
        }
    }

    /**
     * The content row that an expanded header of the bottom list inserts below itself. Its view
     * type is the one DetailSectionAdapter gives each content holder: the return notice, the
     * compliance page, the available stores, or else the spec text.
     */
    fun createSection(result: LimitBuyInfoResult, type: DetailSection): ContentLayoutProvider {
        val viewType = when (type) {
            DetailSection.Return -> 2147483635
            DetailSection.Compliance -> 2147483636
            DetailSection.AvailableStore -> 2147483637
            else -> 2147483638
        }
        return StoreInfoItem(result, viewType)
    }

    private fun postFsSections(info: LimitBuyInfoResult) {
        @Suppress("UNCHECKED_CAST")
        topSections.value = DaldeRexListMapper().buildItems(info) as List<ContentLayoutProvider>
        @Suppress("UNCHECKED_CAST")
        bottomSections.value = LimitBuyFeatureListMapper().buildItems(info) as List<ContentLayoutProvider>
    }

    /** A title row, one row per set goods, then a divider; nothing when the goods has no set. */
    private fun buildSetGoodsSections(goods: GoodsInfoRtnGoodsData): List<SetGoodsSection> {
        val setGoods = goods.setGoods.orEmpty()
        if (setGoods.isEmpty()) {
            return emptyList()
        }
        return listOf(SetGoodsSection.Placeholder) + setGoods.map {
            SetGoodsSection.Item(
                it,
                it.setGoodsIcon.orEmpty(),
                MoString(it.setGoodsTitle),
                it.setGoodsContent.orEmpty(),
                it.setGoodsInstallment.orEmpty(),
                null,
                R.drawable.bg_goods_spec_add_enable,
                R.drawable.ic_keyboard_arrow_right_cccccc_20dp
            )
        } + SetGoodsSection.Divider(10)
    }

    /**
     * Register, gift and insurance activities of the goods, each numbered from 0 on its own, under
     * a title and closed by a divider; nothing when the goods has none.
     */
    private fun buildPromotionSections(goods: GoodsInfoRtnGoodsData): List<PromotionSection> {
        val rows = mutableListOf<PromotionSection>()
        GoodsInfoExtensionsKt.collectRegisterActivities(goods).forEachIndexed { index, item ->
            val register = item as GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2
            rows += PromotionSection.RegisterItem(
                register.registerTag?.content.orEmpty(),
                register.registerTitles.orEmpty(),
                register.registerTag?.textColor.orEmpty(),
                register.registerTag?.bgColor.orEmpty(),
                index
            )
        }
        GoodsInfoExtensionsKt.collectGiftActivities(goods).forEachIndexed { index, item ->
            val gift = item as GoodsInfoGoodsAction.GoodsInfoGiftActivityV2
            rows += PromotionSection.GiftItem(
                gift.giftActivityTag.orEmpty(),
                gift.thresholdTitles.orEmpty(),
                index,
                PromotionSection.ThresholdInfo(gift.thresholds.orEmpty())
            )
        }
        GoodsInfoExtensionsKt.collectInsuranceActivities(goods).forEachIndexed { index, item ->
            val insurance = item as GoodsInfoGoodsAction.GoodsInsuranceActivity
            rows += PromotionSection.InsuranceItem(
                insurance.tag.orEmpty(),
                insurance.insuranceName.orEmpty(),
                index
            )
        }
        if (rows.isNotEmpty()) {
            rows.add(0, PromotionSection.Title("優惠活動"))
            rows.add(PromotionSection.Divider(10))
        }
        return rows
    }

}
