/*
 * Routes click callbacks from the goods-detail adapter rows to the fragment, its view model and
 * the analytics trackers. ItemActionHandler is itself a function of (item, view, position), so it
 * can be passed to the adapter as its click listener; invoke forwards to onItemAction, which
 * switches on the item's concrete type. Within a branch, position usually indexes a list on the
 * goods data (formData, bookTypes, hotKeywords and so on), and view is compared with view ids,
 * tag-type values or small integers to pick the sub-action. Most branches then navigate, open a
 * dialog or trigger a view-model load, and send a tracking event with the goods code as ext.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import app.action.PageType
import adapter.GoodsDetailAdapter
import goods2.GoodsDataCache
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.shoppingv2.android.R
import extensions.stringOf as getResString
import extensions.formatStringOf as getStringFormat
import goods.detail.items.AvailableStoreSection
import goods.detail.items.BankDiscountSection
import goods.detail.items.BrandTrackItem
import goods.detail.items.BuyTypeSection
import goods.detail.items.TitleSection as CarGooSection
import goods.detail.items.CarInfoSection
import goods.detail.items.CommentSectionItem
import goods.detail.items.DeliveryFormItem
import goods.detail.items.EbookListItem
import goods.detail.items.ExpandListItem as ExpandItem
import goods.detail.items.ExtraBuySection
import goods.detail.items.ExtraBuySummarySection
import goods.detail.items.FlagshipItem
import goods.detail.items.FormItem
import goods.detail.items.FormatMarketItem
import goods.detail.items.GiftActivityItem
import goods.detail.items.GoodsActivityItem
import goods.detail.items.GoodsDescriptionSection
import goods.detail.items.GoodsDetailSpecSection
import goods.detail.items.GoodsFormItem
import goods.detail.items.GoodsFormatItem
import goods.detail.items.GoodsGroupSection
import goods.detail.items.GoodsNameItem
import goods.detail.items.HotSearchTagSection
import goods.detail.items.InsuranceSection
import goods.detail.items.RelatedCategorySection as LoadMoreSection
import goods.detail.items.MultiSetInfoItem
import goods.detail.items.NextLiveInfoItem
import goods.detail.items.OptionItem
import goods.detail.items.PeriodFormItem
import goods.detail.items.PeriodNoticeSection
import goods.detail.items.PublisherTrackItem
import goods.detail.items.PurchaseGiftDelegate
import goods.detail.items.GiftSection as PurchaseNoticeSection
import goods.detail.items.RecommendSection
import goods.detail.items.RegisterGiftItem
import goods.detail.items.RelatedGoodsAdapter
import goods.detail.items.EvsaRioItem
import goods.detail.items.SetGoodsItem2
import goods.detail.items.SimFormItem
import goods.detail.items.SimilarGoodsSection
import goods.detail.items.SizeReportItem
import goods.detail.items.SpecialPriceItem
import alarm.ActionResults
import push.GoodsPushDialog
import app.session.SessionManager
import ads.AnalyticsTracker
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailTab as DetailTab
import ads.AnalyticsTracker2

/**
 * Keeps no state beyond the three constructor references. Branches read goods data from two
 * places, purchaseData.getGoodsInfo() and the goodsInfo passed in here, so a change to one source
 * does not carry over to branches that read the other. Implementing the three-argument function
 * type lets an instance be handed over wherever a (AdapterItem, Any, Int) -> Unit callback is
 * expected.
 */
class ItemActionHandler(
    private val purchaseData: PurchaseData,
    private val goodsDetailFragment: GoodsDetailFragment,
    private val goodsInfo: GoodsInfoRtnGoodsData,
) : (GoodsDetailAdapter.AdapterItem, Any, Int) -> Unit {
    /**
     * Lets the adapter call the handler as a function; the arguments are passed through unchanged.
     */
    override fun invoke(item: GoodsDetailAdapter.AdapterItem, view: Any, position: Int) {
        onItemAction(item, view, position)
    }

    /**
     * The view argument is typed Any because branches read it as a view id, a tag-type value or a
     * plain integer code, depending on the item type. Most list lookups use getOrNull, so an
     * out-of-range position leaves that branch with nothing to do. Item types with no branch fall
     * through to the empty else and are ignored.
     */
    fun onItemAction(item: GoodsDetailAdapter.AdapterItem, view: Any, position: Int) {
        when (item) {
            is GoodsNameItem -> {
                // Nothing happens when the goods name has no action. When isFrom5HrSearch is true,
                // the action goes to openGalveRiaAction with a null first argument; otherwise it
                // goes through the normal handleActionResult path with tracking turned on.
                purchaseData.getGoodsInfo().filterGoodsName?.action?.let { actionResult ->
                    if (goodsDetailFragment.fragmentArgument.addressSearchData.isFrom5HrSearch()) {
                        goodsDetailFragment.openGalveRiaAction(null, actionResult)
                    } else {
                        goodsDetailFragment.handleActionResult(actionResult, true)
                    }
                }
            }
            is EbookListItem -> {
                // position picks the book type entry; entries without an action are ignored.
                purchaseData.getGoodsInfo().bookTypes?.getOrNull(position)?.action?.let {
                    goodsDetailFragment.handleActionResult(it, true)
                }
            }
            is BuyTypeSection -> {
                // Here view holds a tag-type value, not a view id. BuyType reads from buyTypes and
                // SimType from simTypes, and any other value is ignored. For example, the SimType
                // value with position 2 runs simTypes[2].action.
                if (view == GoodsInfoRtnGoodsData.GoodsTagType.BuyType.getValue()) {
                    purchaseData.getGoodsInfo().buyTypes?.getOrNull(position)?.action?.let {
                        goodsDetailFragment.handleActionResult(it, true)
                    }
                } else if (view == GoodsInfoRtnGoodsData.GoodsTagType.SimType.getValue()) {
                    purchaseData.getGoodsInfo().simTypes?.getOrNull(position)?.action?.let {
                        goodsDetailFragment.handleActionResult(it, true)
                    }
                }
            }
            is GoodsActivityItem -> {
                // The activities come from the constructor's goodsInfo, while the tracked goods
                // code comes from purchaseData.
                goodsDetailFragment.showActivities(goodsInfo.activitys)
                goodsDetailFragment.trackEvent(
                    labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_main_photo_area)),
                    actions = listOf(null to goodsDetailFragment.getResString(R.string.ev_goods_discount_new)),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is SpecialPriceItem -> {
                // view is a view id here. An id other than the three listed does nothing.
                when (view) {
                    R.id.ivIcon -> {
                        // ivIcon maps to the icon action at index 1 and ivIcon1 to index 0. A list
                        // shorter than needed skips the call.
                        goodsInfo.getGoodsIconAction()?.getOrNull(1)?.let {
                            goodsDetailFragment.handleIconAction(it)
                        }
                    }
                    R.id.ivIcon1 -> {
                        goodsInfo.getGoodsIconAction()?.getOrNull(0)?.let {
                            goodsDetailFragment.handleIconAction(it)
                        }
                    }
                    R.id.tvDiscount -> {
                        // Uses the first content entry of the special-price form that has a
                        // goodsAction. If the form or such an entry is missing, nothing happens.
                        GoodsInfoExtensionsKt.findSpecialPriceForm(goodsInfo)?.formContentArray?.find { it.goodsAction != null }?.goodsAction?.let {
                            goodsDetailFragment.handleGoodsAction(it)
                        }
                    }
                }
            }
            is GoodsFormatItem -> {
                // Opens the purchase dialog in NORMAL mode before the tracking event is sent.
                goodsDetailFragment.openPurchaseDialog(PurchaseDialog.PurchaseAction.NORMAL)
                goodsDetailFragment.trackEvent(
                    labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_main_photo_area_table)),
                    actions = listOf(null to goodsDetailFragment.getResString(R.string.ev_goods_table_product_spec)),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is SetGoodsItem2 -> {
                // Taps on the action icon, name or image select that set item. Any other view id
                // opens the purchase dialog instead.
                if (view == R.id.ivAction || view == R.id.tvName || view == R.id.ivImage) {
                    // The set's code, icon and title go into GoodsDataCache, and the icon is
                    // preloaded, before selectSetGoods runs. A position beyond setGoodsLayout
                    // skips the whole block, tracking included.
                    goodsInfo.setGoodsLayout?.getOrNull(position)?.let { goods ->
                        GoodsDataCache.putData(
                            goods.setGoodsCode,
                            goods.setGoodsIcon,
                            goods.setGoodsTitle.toString(),
                        )
                        GoodsDataCache.preloadImage(
                            goodsDetailFragment.context,
                            goods.setGoodsIcon,
                        )
                        // A null set code is passed as an empty string, not skipped.
                        goodsDetailFragment.getViewModel().selectSetGoods(goods.setGoodsCode ?: "")
                        goodsDetailFragment.trackEvent(
                            labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_set_goods)),
                            actions = listOf(null to goods.setGoodsTitle.toString()),
                            ext = purchaseData.getGoodsInfo().goodsCode
                        )
                    }
                } else {
                    // The track label is the page string, "_", the set-goods string and the
                    // floating string, joined with no separator after the underscore.
                    goodsDetailFragment.openPurchaseDialog(
                        PurchaseDialog.PurchaseAction.NORMAL,
                        trackLabel = goodsDetailFragment.getResString(R.string.ev_goods_page) + "_" +
                            goodsDetailFragment.getResString(R.string.ev_goods_set_goods) +
                            goodsDetailFragment.getResString(R.string.ev_goods_floating)
                    )
                    goodsDetailFragment.trackEvent(
                        labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_set_goods)),
                        actions = listOf(
                            null to goodsDetailFragment.getResString(R.string.ev_goods_set_goods) +
                                goodsDetailFragment.getResString(R.string.ev_goods_floating)
                        ),
                        ext = purchaseData.getGoodsInfo().goodsCode
                    )
                }
            }
            is GoodsFormItem, is FormatMarketItem, is FormItem -> {
                // The click always reaches onFormItemClick. Tracking is sent only when the form
                // entry at position has an action or a goodsAction, and its form name becomes the
                // action label.
                goodsDetailFragment.onFormItemClick(position)
                purchaseData.getGoodsInfo().formData?.getOrNull(position)?.let { formData ->
                    if (formData.action != null || formData.goodsAction != null) {
                        goodsDetailFragment.trackEvent(
                            labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_main_photo_area_table)),
                            actions = listOf(null to formData.formName),
                            ext = purchaseData.getGoodsInfo().goodsCode
                        )
                    }
                }
            }
            is BrandTrackItem -> {
                // Only the tvBrandTrack view changes brand tracking. Every other view id is
                // handled as a plain form click.
                when (view) {
                    R.id.tvBrandTrack -> {
                        // An empty token means the user is not logged in
                        if (SessionManager.getToken().isNullOrEmpty()) {
                            // A null token or an empty one sends the user to login. If the
                            // fragment has no activity, nothing happens at all.
                            goodsDetailFragment.activity?.let { ActionResults.navigateToLogin(it) }
                        } else {
                            // The brand number comes from the form entry's action extraValue, and
                            // an empty string is used when any link in that chain is null. It is
                            // passed together with the tracked flag currently held by
                            // purchaseData.
                            goodsDetailFragment.getViewModel().updateTrackBrand(
                                purchaseData.getGoodsInfo().formData?.getOrNull(position)?.action?.extraValue?.brandNo
                                    ?: "",
                                purchaseData.isBrandTracked(),
                            )
                            // The event label is the brand-track format string filled with the
                            // entry's formContent, which may be null.
                            AnalyticsTracker2.sendLabeledEvent(
                                goodsDetailFragment.getStringFormat(
                                    R.string.ev_brand_track_goods,
                                    purchaseData.getGoodsInfo().formData?.getOrNull(position)?.formContent,
                                ),
                                goodsDetailFragment.getResString(R.string.ga_category_brand_track),
                                goodsDetailFragment.getResString(R.string.ga_action_click))
                        }
                    }
                    else -> goodsDetailFragment.onFormItemClick(position)
                }
            }
            is PublisherTrackItem -> {
                // Follows the same flow as the brand branch, but passes isPublishingHouseTracked
                // and a trailing false to updateTrackBrand. The number is still read from brandNo
                // on the form action.
                when (view) {
                    R.id.tvBrandTrack -> {
                        // An empty token means the user is not logged in
                        if (SessionManager.getToken().isNullOrEmpty()) {
                            goodsDetailFragment.activity?.let { ActionResults.navigateToLogin(it) }
                        } else {
                            goodsDetailFragment.getViewModel().updateTrackBrand(
                                purchaseData.getGoodsInfo().formData?.getOrNull(position)?.action?.extraValue?.brandNo
                                    ?: "",
                                purchaseData.isPublishingHouseTracked(),
                                false,
                            )
                            AnalyticsTracker2.sendLabeledEvent(
                                goodsDetailFragment.getStringFormat(
                                    R.string.ev_brand_track_goods,
                                    purchaseData.getGoodsInfo().formData?.getOrNull(position)?.formContent,
                                ),
                                goodsDetailFragment.getResString(R.string.ga_category_brand_track),
                                goodsDetailFragment.getResString(R.string.ga_action_click))
                        }
                    }
                    else -> goodsDetailFragment.onFormItemClick(position)
                }
            }
            is DeliveryFormItem -> {
                // The tracking action label is the form name at position. It may be null when the
                // entry is missing, and the event is still sent.
                goodsDetailFragment.onDeliveryFormClick(position)
                goodsDetailFragment.trackEvent(
                    labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_main_photo_area_table)),
                    actions = listOf(null to purchaseData.getGoodsInfo().formData?.getOrNull(position)?.formName),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is SizeReportItem -> {
                // Reads formData from the constructor's goodsInfo and passes the action to
                // handleIconAction. The tracking event below is sent even when there is no action.
                goodsInfo.formData?.getOrNull(position)?.action?.let {
                    goodsDetailFragment.handleIconAction(it)
                }
                goodsDetailFragment.trackEvent(
                    labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_main_photo_area_table)),
                    actions = listOf(null to goodsDetailFragment.getResString(R.string.ev_goods_detail_table_common_size)),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is SimFormItem -> {
                // Opens the purchase dialog scrolled to the SIM type section.
                goodsDetailFragment.openPurchaseDialog(PurchaseDialog.PurchaseAction.NORMAL, PurchaseDialog.InitViewPosition.SIM_TYPE)
            }
            is PeriodFormItem -> {
                // Opens the purchase dialog scrolled to the period type section.
                goodsDetailFragment.openPurchaseDialog(PurchaseDialog.PurchaseAction.NORMAL, PurchaseDialog.InitViewPosition.PERIOD_TYPE)
            }
            is PeriodNoticeSection -> {
                // The tracking label is the period declaration title, or an empty string when
                // periodInfo or the title is missing.
                goodsDetailFragment.showPeriodNotice()
                goodsDetailFragment.trackEvent(
                    labels = listOf(goodsInfo.periodInfo?.declarationTitle ?: ""),
                    actions = listOf(null to goodsDetailFragment.getResString(R.string.ev_goods_see_more)),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is PurchaseGiftDelegate,
            is SimilarGoodsSection,
            is OptionItem -> goodsDetailFragment.onOptionItemClick(position)
            is EvsaRioItem -> {
                // Handled like an option click, with an extra tracking event that uses the same
                // string as both label and action.
                goodsDetailFragment.onOptionItemClick(position)
                goodsDetailFragment.trackEvent(
                    labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_option_return_notice)),
                    actions = listOf(null to goodsDetailFragment.getResString(R.string.ev_goods_option_return_notice)),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is RegisterGiftItem -> {
                // Reads the tag content of the register activity at position. The tag is an empty
                // string when the index is out of range, the entry is not a
                // GoodsInfoRegisterActivityV2, or the tag is absent.
                val tag = (GoodsInfoExtensionsKt.collectRegisterActivities(goodsInfo).getOrNull(position) as? GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2)?.registerTag?.content ?: ""
                // Only an exact match on the literal tag selects REGISTER_FREE. Any other tag, the
                // empty one included, selects REGISTER, and the tag is passed along as the
                // selection text.
                when (tag) {
                    "免登記" -> goodsDetailFragment.bindSelection(position, GoodsModuleType.REGISTER_FREE, tag)
                    else -> goodsDetailFragment.bindSelection(position, GoodsModuleType.REGISTER, tag)
                }
                val sectionName = goodsDetailFragment.getResString(R.string.ev_goods_page) + "_" + goodsDetailFragment.getResString(R.string.ev_goods_discount)
                val pageName = goodsDetailFragment.getResString(R.string.ev_goods_page)
                // index is 1-based. For example, position 0 gives the event name pageName + "_1-"
                // + the discount string, and the title pair ("1", tag).
                val index = position + 1
                AnalyticsTracker2.trackSectionAction(
                    className = sectionName,
                    eventName = pageName + "_" + index + "-" + goodsDetailFragment.getResString(R.string.ev_goods_discount),
                    title = listOf(Pair(index.toString(), tag)),
                    actions = listOf(Pair(null, tag)),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is GiftActivityItem -> {
                // The event content is a fixed resource string, so every gift row reports the same
                // text and only the position differs.
                val eventContent = goodsDetailFragment.getResString(R.string.ev_goods_gift)
                goodsDetailFragment.bindSelection(position, GoodsModuleType.ACTIVITY, eventContent)
                val sectionName = goodsDetailFragment.getResString(R.string.ev_goods_page) + "_" + goodsDetailFragment.getResString(R.string.ev_goods_discount)
                // This event name has no page prefix: position 2 gives "3-" + the discount string.
                // The index is placed in the action pair, while the title pair has a null index,
                // which is the reverse of the register branch.
                AnalyticsTracker2.trackSectionAction(
                    className = sectionName,
                    eventName = (position + 1).toString() + "-" + goodsDetailFragment.getResString(R.string.ev_goods_discount),
                    title = listOf(Pair(null, eventContent)),
                    actions = listOf(Pair((position + 1).toString(), eventContent)),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is InsuranceSection -> {
                // Uses the title of the insurance activity at position, or an empty string when
                // the entry is missing or of another type. This branch sends no tracking event.
                val eventContent = (GoodsInfoExtensionsKt.collectInsuranceActivities(goodsInfo).getOrNull(position) as? GoodsInfoGoodsAction.GoodsInsuranceActivity)?.getTitle ?: ""
                goodsDetailFragment.bindSelection(position, GoodsModuleType.INSURANCE, eventContent)
            }
            is FlagshipItem -> {
                // Opens the flagship store for this position and then tracks the click.
                goodsDetailFragment.openFlagshipStore(position)
                goodsDetailFragment.trackEvent(
                    labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_flag_ship)),
                    actions = listOf(null to goodsDetailFragment.getResString(R.string.search_flag_ship_inside)),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is ExtraBuySection -> {
                // rvList loads more additional goods and viewItem opens the goods selector. The
                // tracking call below runs for any view id, including ids that matched neither
                // case.
                when (view) {
                    R.id.rvList -> {
                        goodsDetailFragment.getViewModel().loadAdditionalGoods()
                    }
                    R.id.viewItem -> {
                        goodsDetailFragment.showGoodsSelector()
                    }
                }
                goodsDetailFragment.trackEvent(
                    labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_discount_buy_goods)),
                    actions = listOf(null to goodsDetailFragment.getResString(R.string.ev_goods_all_goods)),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is HotSearchTagSection -> {
                // Rows whose keyword or action is missing do nothing.
                goodsInfo.hotKeywords?.getOrNull(position)?.let { hotKeyword ->
                    val hotKeyType = hotKeyword.hotKeyType ?: ""
                    // The keyword's hotKeyType, or an empty string, is written into the action's
                    // extraValue before the action is handled. When extraValue is null the write
                    // is skipped, but both calls still run.
                    hotKeyword.action?.let { action ->
                        action.extraValue?.hotKeyType = hotKeyType
                        // The action goes through handleActionResult with tracking off before
                        // openHotKeyAction receives the same extraValue and type.
                        goodsDetailFragment.handleActionResult(action, false)
                        goodsDetailFragment.openHotKeyAction(
                            action.extraValue,
                            hotKeyword.hotKeyType ?: "",
                        )
                    }
                }
            }
            is ExtraBuySummarySection -> {
                // Always reopens the goods selector, whatever view was tapped.
                goodsDetailFragment.showGoodsSelector()
                goodsDetailFragment.trackEvent(
                    labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_discount_buy_goods)),
                    actions = listOf(null to goodsDetailFragment.getResString(R.string.ev_goods_re_select)),
                    ext = purchaseData.getGoodsInfo().goodsCode
                )
            }
            is RecommendSection -> {
                // view holds a RecommendType value here. Each match loads that recommendation
                // type, and any other value is ignored.
                if (view == RecommendType.GUESS_YOU_LIKE.getValue()) {
                    goodsDetailFragment.getViewModel().loadRecommendDress(RecommendType.GUESS_YOU_LIKE)
                } else if (view == RecommendType.OTHERS_ALSO_BUY.getValue()) {
                    goodsDetailFragment.getViewModel().loadRecommendDress(RecommendType.OTHERS_ALSO_BUY)
                } else if (view == RecommendType.HOT_SALE.getValue()) {
                    goodsDetailFragment.getViewModel().loadRecommendDress(RecommendType.HOT_SALE)
                }
            }
            is GoodsGroupSection -> {
                // Any click on the group section reloads the recommendation list; view and
                // position are not used.
                goodsDetailFragment.getViewModel().loadRecommendDressList()
            }
            is BankDiscountSection -> {
                // Only the first adInfoList group is consulted, and position indexes its adInfo
                // entries. Both navigation and tracking are skipped when that entry has no action.
                goodsInfo.adInfoList?.getOrNull(0)?.adInfo?.getOrNull(position)?.action?.let { action ->
                    goodsDetailFragment.handleActionResult(action, true)
                    // For position 0 the event name becomes the bank-discount string + "_1". The
                    // mdiv value sent in the title and action pairs may be null.
                    val sectionName = goodsDetailFragment.getResString(R.string.ev_goods_page) + "_" + goodsDetailFragment.getResString(R.string.ev_goods_bank_discount)
                    val eventContent = goodsDetailFragment.getResString(R.string.ev_goods_bank_discount)
                    AnalyticsTracker2.trackSectionAction(
                        className = sectionName,
                        eventName = eventContent + "_" + (position + 1).toString(),
                        title = listOf(Pair((position + 1).toString(), action.extraValue?.mdiv)),
                        actions = listOf(Pair(null, action.extraValue?.mdiv)),
                        ext = purchaseData.getGoodsInfo().goodsCode
                    )
                }
            }
            is RelatedGoodsAdapter -> {
                // Takes the related goods entry at position and treats it as a
                // GoodsInfoGoodsInfoList.
                val goodsData = GoodsInfoExtensionsKt.getRelatedGoodsList(goodsInfo)[position] as GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList
                // Returns from onItemAction when the related goods has no action, so no tracking
                // is sent.
                val action = goodsData.action ?: return
                // Only actions that target the goods-info page type fill GoodsDataCache and
                // preload the image; other action types go straight to handleActionResult.
                if (action.type == PageType.GoodsInfo.code) {
                    GoodsDataCache.putData(
                        goodsData.goodsCode,
                        goodsData.imgUrl,
                        goodsData.goodsName?.toString(),
                    )
                    GoodsDataCache.preloadImage(
                        goodsDetailFragment.context,
                        goodsData.imgUrl,
                    )
                }
                goodsDetailFragment.handleActionResult(
                    action = action,
                    isTracking = true
                )
                // ext here is the related item's goods code, not the code of the goods being
                // viewed.
                goodsDetailFragment.trackEvent(
                    labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_related_goods)),
                    actions = listOf(null to (position + 1).toString()),
                    ext = goodsData.goodsCode,
                )
            }
            is MultiSetInfoItem -> {
                // A simOrderYn of "1" sets the fragment's initViewPosition to SIM_TYPE; any other
                // value, null included, sets NONE. The value is then read back for the dialog, so
                // a null purchaseData on the fragment falls back to NONE.
                GoodsInfoExtensionsKt.getMultiSetInfo(goodsInfo)?.setInfoList?.getOrNull(position)?.let { setInfoList ->
                    goodsDetailFragment.purchaseData?.initViewPosition = if ("1" == setInfoList.simOrderYn) {
                        PurchaseDialog.InitViewPosition.SIM_TYPE
                    } else {
                        PurchaseDialog.InitViewPosition.NONE
                    }
                    // Opens the dialog for the set's own goods code, or an empty string when it is
                    // missing, with a floating track label.
                    goodsDetailFragment.openPurchaseDialog(
                        PurchaseDialog.PurchaseAction.NORMAL,
                        goodsDetailFragment.purchaseData?.initViewPosition ?: PurchaseDialog.InitViewPosition.NONE,
                        goodsDetailFragment.getResString(R.string.ev_goods_page) + "_" + goodsDetailFragment.getResString(R.string.ev_goods_detail_multi_set_info_floating),
                        setInfoList.goodsCode ?: ""
                    )
                    // Unlike most events in this handler, this one carries no ext goods code.
                    goodsDetailFragment.trackEvent(
                        labels = listOf(goodsDetailFragment.getResString(R.string.ev_goods_detail_multi_set_info)),
                        actions = listOf(null to setInfoList.setType),
                    )
                }
            }
            is GoodsDetailSpecSection -> goodsDetailFragment.getViewModel().loadTagGoods(DetailTab.SPECIFICATION)
            is PurchaseNoticeSection -> goodsDetailFragment.getViewModel().loadTagGoods(DetailTab.PURCHASE_NOTICE)
            is GoodsDescriptionSection -> goodsDetailFragment.getViewModel().loadTagGoods(DetailTab.DETAIL)
            is LoadMoreSection -> goodsDetailFragment.getViewModel().loadRelatedCategory()
            is CarGooSection -> goodsDetailFragment.getViewModel().loadTagGoods(DetailTab.CAR_GOO)
            is ExpandItem -> {
                // An empty expand list ignores the click. Otherwise the item itself is passed with
                // false as the second argument.
                if (item.expandList.isNotEmpty()) {
                    goodsDetailFragment.onExpandItemClick(item, false)
                }
            }
            is CarInfoSection -> goodsDetailFragment.getViewModel().loadTagGoods(DetailTab.CAR_INFO)
            is AvailableStoreSection -> goodsDetailFragment.getViewModel().loadTagGoods(DetailTab.AVAILABLE_STORE)
            is CommentSectionItem -> {
                // view is an integer code here: 0 shows all comments, 1 opens the comment images,
                // 2 shows the rating rules, and 3 opens a comment's details. Any other code does
                // nothing.
                when (view) {
                    0 -> goodsDetailFragment.getViewModel().showAllComments()
                    1 -> goodsDetailFragment.openCommentImages()
                    2 -> {
                        // requireActivity throws if the fragment is no longer attached to an
                        // activity.
                        val activity = goodsDetailFragment.requireActivity()
                        val title = goodsDetailFragment.getResString(R.string.goods_rate_rule_info)
                        val content = goodsDetailFragment.getViewModel().getRateRuleContent()
                        // Shows the rating-rule text in a GoodsPushDialog, with a default
                        // ActionResult as its action.
                        GoodsPushDialog.Launcher.show(
                            activity,
                            GoodsPushFeature(onSaleDescription = content, action = ActionResult(), title = title)
                        )
                        // The tracked category string depends on isFrom5HrSearch, while the action
                        // type and label are the same in both cases.
                        if (goodsDetailFragment.fragmentArgument.addressSearchData.isFrom5HrSearch()) {
                            AnalyticsTracker2.trackAction(
                                goodsDetailFragment.getResString(R.string.momowa_5hr_comments_text),
                                AnalyticsTracker2.ActionType.Click,
                                goodsDetailFragment.getResString(R.string.goods_rate_rule_info)
                            )
                        } else {
                            AnalyticsTracker2.trackAction(
                                goodsDetailFragment.getResString(R.string.momowa_goods_comments_text),
                                AnalyticsTracker2.ActionType.Click,
                                goodsDetailFragment.getResString(R.string.goods_rate_rule_info)
                            )
                        }
                    }
                    // Here position selects which comment's details to open.
                    3 -> goodsDetailFragment.openCommentDetail(position)
                }
            }
            is NextLiveInfoItem -> {
                // Nothing happens without a next-live action. When there is one, it is handled
                // with tracking on, and a live-list click is also recorded.
                purchaseData.getGoodsInfo().nextLiveInfo?.action?.let { action ->
                    goodsDetailFragment.handleActionResult(action, true)
                    AnalyticsTracker2.trackAction(
                        goodsDetailFragment.getResString(R.string.ev_goods_page) + "_" + goodsDetailFragment.getResString(R.string.ev_cat_live),
                        AnalyticsTracker2.ActionType.Click,
                        goodsDetailFragment.getResString(R.string.ev_label_live_list)
                    )
                }
            }
            else -> {}
        }
    }
}
