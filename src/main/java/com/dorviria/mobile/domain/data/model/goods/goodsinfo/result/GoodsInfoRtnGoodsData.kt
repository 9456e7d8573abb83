package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult
import com.dorviria.mobile.domain.data.model.goods.GoodsTag
import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult
import com.dorviria.mobile.domain.data.model.goods.mainpage.AdInfoList
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 商品詳細資訊: the goods data of the goods detail response (rtnGoodsData). Every field is nullable
 * with a default, so Gson can leave out whatever the response lacks. The tracked flags and the
 * stock fields are refreshed from the real-time info through copy().
 */
@Parcelize
data class GoodsInfoRtnGoodsData(
    var goodsCode: String? = "",
    var goodsName: MoString? = MoString(),
    var goodsOriginalName: String? = "",
    var goodsType: String? = "",
    var marketType: String? = "",
    var brandNo: String? = "",
    var brandName: String? = "",
    var lastCategoryCode: String? = "",
    var categoryCodeArray: List<String>? = null,
    var categoryNameArray: List<String>? = null,
    var categoryCrumbs: List<CategoryCrumbsResult>? = null,
    // 庫存提示: "0" means sold out; callers compare it without a null check
    var canTipStock: String? = "",
    var goodsStock: String? = "",
    var onSaleTimestamp: Long? = 0,
    var goodsPaymentDescription: String? = "",
    var purchaseNumber: String? = "",
    var purchaseText: String? = "",
    var promotText: String? = "",
    var imgTagUrl: String? = "",
    var imgTypeUrlArray: List<String>? = null,
    /** The goods' video, played in the photo banner over its first picture. */
    var videoUrl: String? = "",
    /** The goods' 3D model page (Goods3DViewerActivity), opened from the photo banner's first picture. */
    var goods3DUrl: String? = "",
    var goodsIconUrl: List<String>? = null,
    @SerializedName("goodsIconAction")
    var goodsIconActionList: List<ActionResult>? = null,
    var goodsFeatureString: String? = "",
    var goodsFeatureColor: String? = "",
    var goodsFeatureUrl: String? = "",
    var hotKeyColumnTitle: String? = "",
    var hotKeywords: List<GoodsHotKeywordTag>? = null,
    var goodsIndex: Int? = 0,
    var oneGoodsRatio: String? = "",
    var needRecycle: String? = "",
    var hasInsurance: Boolean? = false,
    var insuranceUrl: String? = "",
    var insuranceUrlWithAnchor: String? = "",
    var isSpeedArrive: String? = "",
    var isNeedRecommend: Boolean? = false,
    var isRecommendDress: Boolean? = false,
    // 訪客購買: compared with the guest login status value
    var isVisitorBuy: String? = "",
    var isDescStyleComplex: Boolean? = false,
    var deliveryIconImageUrl: String? = "",
    var startSellingNotifyImage: String? = "",
    @SerializedName("isTracked")
    var tracked: Boolean? = false,
    @SerializedName("isBrandTracked")
    var brandTracked: Boolean? = false,
    @SerializedName("isPublishingHouseTracked")
    var publishingHouseTracked: Boolean? = false,
    var tag: List<GoodsInfoTag>? = null,
    var goodsTag: List<GoodsTag>? = null,
    var formData: List<GoodsInfoFormData>? = null,
    var itemInfo: List<GoodsInfoItemInfo>? = null,
    var normDescription: List<GoodsInfoNormDescription>? = null,
    var periodInfo: PeriodInfo? = null,
    var setGoods: List<GoodsInfoSetGoods>? = null,
    var setGoodsLayout: List<GoodsInfoSetGoods>? = null,
    var multiSetInfo: MultiSetInfo? = null,
    var simInfo: List<GoodsInfoSim>? = null,
    var buyTypes: List<GoodsType>? = null,
    var simTypes: List<GoodsType>? = null,
    var bookTypes: List<BookType>? = null,
    var bookPreviewData: List<String>? = null,
    var adInfoList: List<AdInfoList>? = null,
    var availableStore: List<GoodsInfoAvailableStore>? = null,
    var buyInstallData: GoodsBuyInstallData? = null,
    var filterGoodsName: FilterGoodsName? = null,
    var goodsAssess: List<GoodsAssess>? = null,
    var moFunInfo: MoFunInfo? = null,
    var makeupInfo: MakeupInfo? = null,
    var liveInfo: LiveInfo? = null,
    var nextLiveInfo: NextLiveInfo? = null,
    var activitys: List<GoodsInfoActivitys>? = null,
    var activitysNavigationTitle: String? = "",
    var gooImage: String? = "",
    var zenraRelObject: GoodsZenraRelObject? = null,
    @SerializedName("isShowChangeButton")
    var showChangeButton: Boolean? = false,
    @SerializedName("isRequireLogin")
    var requireLogin: Boolean? = false,
) : Parcelable {

    /** True only when isShowChangeButton is true: the purchase sheet offers its log-in-for-live button. */
    fun isShowChangeButton(): Boolean = showChangeButton == true

    /** True only when isRequireLogin is true: a member must log in even to add the goods to the cart. */
    fun isRequireLogin(): Boolean = requireLogin == true

    /** Whether the type picked of each part of a set follows the shade tried on: every part has a type with a shade. */
    fun needToSyncMakeupType(): Boolean =
        !setGoods.isNullOrEmpty() && setGoods!!.all { part -> part.setGoodsDetail?.any { !it.makeupCode.isNullOrEmpty() } == true }

    fun isTracked(): Boolean? = tracked

    fun isBrandTracked(): Boolean? = brandTracked

    fun isPublishingHouseTracked(): Boolean? = publishingHouseTracked

    /** The actions of the goods icons, in the order of goodsIconUrl. */
    fun getGoodsIconAction(): List<ActionResult>? = goodsIconActionList

    /** moFunInfo, or an empty one when the response has none. */
    val getMoFunInfo: MoFunInfo
        get() = moFunInfo ?: MoFunInfo()

    /** True only when isRecommendDress is true. */
    val getIsRecommendDress: Boolean
        get() = isRecommendDress == true

    /** True only when isDescStyleComplex is true: the delivery text is shown with its icon. */
    val getIsDescStyleComplex: Boolean
        get() = isDescStyleComplex == true

    /** deliveryIconImageUrl, or "" when the response has none. */
    val getDeliveryIconImageUrl: String
        get() = deliveryIconImageUrl.orEmpty()

    /** True when some itemInfo entry has the given itemType. */
    fun getItemTypeExist(itemType: String): Boolean =
        itemInfo?.any { it.itemType == itemType } == true

    /** A section of the detail page (itemType), with its title, description and content. */
    @Parcelize
    data class GoodsInfoItemInfo(
        var itemType: String? = "",
        var itemTitle: String? = "",
        var navigationTitle: String? = "",
        var itemDescription: String? = "",
        var itemDescriptionArray: List<GoodsInfoItemDescriptionArray>? = null,
        var itemImgUrl: String? = "",
        var goodsAction: GoodsInfoGoodsAction? = null,
        var goodsInfoList: List<GoodsInfoGoodsInfoList>? = null,
        var multiSetInfoList: MultiSetInfo? = null,
        /** How many goods the extra-buy section offers, e.g. "12". */
        var additionalGoodsCount: String? = "",
    ) : Parcelable

    @Parcelize
    data class GoodsInfoItemDescriptionArray(
        var descriptionText: String? = "",
    ) : Parcelable

    /** A goods shown in a section: extra-buy and related goods. */
    @Parcelize
    data class GoodsInfoGoodsInfoList(
        var goodsCode: String? = "",
        var goodsName: MoString? = MoString(),
        var goodsPrice: String? = "",
        var goodsCount: String? = "",
        var goodsStock: String? = "",
        var imgUrl: String? = "",
        var imgTagUrl: String? = "",
        var imgLongTagUrl: String? = "",
        var imgBottomTagUrl: String? = "",
        var imgTypeUrlArray: List<String>? = null,
        var goodsTypeInfo: List<GoodsTypeInfoResult>? = null,
        var addGoodsShoppingParam: String? = "",
        /** Where a tap on the goods goes (related goods). */
        var action: ActionResult? = null,
    ) : Parcelable

    /** A set of a set-goods: its title, content, icons and the goods it holds. */
    @Parcelize
    data class GoodsInfoSetGoods(
        var setGoodsCode: String? = "",
        var setGoodsIndex: String? = "",
        var setGoodsTitle: String? = "",
        var setGoodsContent: String? = "",
        var setGoodsIcon: String? = "",
        var setGoodsIconArray: List<String>? = null,
        var setGoodsInstallment: String? = "",
        var goodsCnt: String? = "",
        var shippingDate: String? = "",
        var singleSetGoodsTypeCode: String? = "",
        var notifyBuy: String? = "",
        var setGoodsDetail: List<GoodsInfoSetGoodsDetail>? = null,
    ) : Parcelable {

        /** One goods type of a set, with its amounts, price and shipping data. */
        @Parcelize
        data class GoodsInfoSetGoodsDetail(
            var setGoodsType: String? = "",
            var setGoodsTypeCode: String? = "",
            var setGoodsTypeImgUrl: String? = "",
            var setGoodsAmount: String? = "",
            var setGoodsRemainAmount: String? = "",
            var setGoodsSalePrice: String? = "",
            var goodsShippingData: List<GoodsInfoFormData.GoodsShippingDataResult>? = null,
            /** A [NotifyBuyType] value: whether this type can be notified when back in stock. */
            var isSetGoodsTypeNotifyBuy: String? = "",
            /** The makeup SDK's SKU guid (the shade) of this type, for a set whose goods can be tried on. */
            var makeupCode: String? = "",
        ) : Parcelable

        /** Whether a sold-out set can still be notified when it is back in stock. */
        enum class NotifyBuyType(val value: String) {
            NOT_ABLE_NOTIFIED("0"),
            ABLE_NOTIFIED("1"),
        }
    }

    @Parcelize
    data class SetInfoList(
        var goodsCode: String? = "",
        var setType: String? = "",
        var avgPrice: String? = "",
        var totalPrice: String? = "",
        var totalPriceColor: String? = "",
        var isHighlighted: Boolean? = false,
        var titleInfoList: List<String>? = null,
        var setInfoList: List<String>? = null,
        /** "1" when this set is ordered with a SIM card: the purchase dialog opens at its SIM type. */
        var simOrderYn: String? = "",
    ) : Parcelable

    @Parcelize
    data class MultiSetInfo(
        var titleInfoList: List<String>? = null,
        var totalPriceColor: String? = "",
        var setInfoList: List<SetInfoList>? = null,
    ) : Parcelable

    /** SIM card options of a phone plan goods. */
    @Parcelize
    data class GoodsInfoSim(
        var title: String? = "",
        var simType: String? = "",
        var simTypeInfo: List<GoodsSimTypeInfo>? = null,
    ) : Parcelable {

        @Parcelize
        data class GoodsSimTypeInfo(
            var simGoodsCode: String? = "",
            var simName: String? = "",
            var simNameType: String? = "",
            var projectPn: String? = "",
            var projectPrice: String? = "",
            var setGoodsTypeCode: String? = "",
            var setGoodsAmount: String? = "",
            var setGoodsSalePrice: String? = "",
            var goodsShippingData: List<GoodsInfoFormData.GoodsShippingDataResult>? = null,
            var noticeUrl: NoticeUrl? = null,
        ) : Parcelable

        /** The plan notice page for each apply type (new number, number transfer, renewal). */
        @Parcelize
        data class NoticeUrl(
            var NN: String? = "",
            var PN: String? = "",
            var CN: String? = "",
        ) : Parcelable
    }

    /** 規格說明 */
    @Parcelize
    data class GoodsInfoNormDescription(
        var title: String? = "",
        var text: String? = "",
        var format: List<String>? = null,
        var imgReportUrl: List<String>? = null,
        var commonProblemTitle: String? = "",
        var formDataWithPadding: List<GoodsInfoFormData>? = null,
    ) : Parcelable

    @Parcelize
    data class GoodsInfoTag(
        var tagName: String? = "",
        var tagType: String? = "",
        var tagUrl: String? = "",
    ) : Parcelable

    /** 商品評價 */
    @Parcelize
    data class GoodsAssess(
        var goodsImgUrl: String? = "",
        var goodsAssessUrl: String? = "",
    ) : Parcelable

    @Parcelize
    data class FilterGoodsName(
        var clickBrandName: String? = "",
        var changeClickBrandName: String? = "",
        var action: ActionResult? = null,
    ) : Parcelable

    @Parcelize
    data class GoodsHotKeywordTag(
        var text: String? = "",
        var action: ActionResult? = null,
        /** The keyword's kind, handed on with its action. */
        var hotKeyType: String? = "",
    ) : Parcelable

    @Parcelize
    data class BookType(
        var title: String? = "",
        var subTitle: String? = "",
        var action: ActionResult? = null,
    ) : Parcelable

    /** A buy type or a SIM type shown as a tag (see [GoodsTagType]). */
    @Parcelize
    data class GoodsType(
        var title: String? = "",
        var subTitle: String? = "",
        var tag: String? = "",
        var action: ActionResult? = null,
    ) : Parcelable

    /** Which list a [GoodsType] belongs to. */
    enum class GoodsTagType(private val value: String) {
        BuyType("buyType"),
        SimType("simType");

        fun getValue(): String = value
    }

    @Parcelize
    data class GoodsInfoCarColumn(
        var title: String? = "",
        var carIndexArray: List<GoodsInfoCarIndexArray>? = null,
    ) : Parcelable {

        @Parcelize
        data class GoodsInfoCarIndexArray(
            var carIndexName: String? = "",
            var carIndexValue: String? = "",
        ) : Parcelable
    }

    /** A store where the goods can be picked up. */
    @Parcelize
    data class GoodsInfoAvailableStore(
        var title: String? = "",
        var address: String? = "",
        var phone: String? = "",
        var availableTime: String? = "",
    ) : Parcelable

    /** 安裝服務 */
    @Parcelize
    data class GoodsBuyInstallData(
        var buyInstallTitle: String? = "",
        var buyInstallPrice: String? = "",
        var buyInstallDescriptionUrl: String? = "",
    ) : Parcelable

    @Parcelize
    data class MakeupInfo(
        var isMakeupEnable: Boolean? = false,
        var entryIconURL: String? = "",
        /** Opens the makeup screen; its value carries the purchase data as JSON. */
        var action: ActionResult? = null,
    ) : Parcelable

    /** The live stream or video card shown on the goods. */
    @Parcelize
    data class LiveInfo(
        var cardType: String? = "",
        var orientation: String? = "",
        var videoID: String? = "",
        var playerImage: String? = "",
        var playerAction: ActionResult? = null,
        var adImage: String? = "",
        var adAction: ActionResult? = null,
    ) : Parcelable

    /** The next live stream that sells the goods. */
    @Parcelize
    data class NextLiveInfo(
        var content: String? = "",
        var textColor: String? = "",
        var backgroundColor: String? = "",
        var gradientColors: List<String>? = null,
        var tagText: String? = "",
        var tagTextColor: String? = "",
        var tagImagView: String? = "",
        var buttonContent: String? = "",
        /** Opens the live stream. */
        var action: ActionResult? = null,
    ) : Parcelable
}
