/*
 * Shows a purchase-options dialog for one goods item and keeps the shopper's choices in a single
 * mutable PurchaseData. Two RecyclerViews carry the rows: the header list uses scopeHolder's
 * adapter and the option list uses PurchaseItemDispatcher. Each row click goes to a handler that
 * changes PurchaseData and then calls the matching notify* method so the affected rows redraw. The
 * buy buttons run a fixed chain: click → validateSelection → login check → proceedSimNumberCheck →
 * proceedQuantityCheck → proceedPurchase, which posts the cart request and opens the returned URL.
 * purchaseData must be set through newInstance or setFragmentArgs before the view is created,
 * because onViewCreated calls setViewData, which does nothing while it is null. On dismiss the
 * data goes back to the host fragment or activity, and a fragment result is posted.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import app.action.PageType
import adapter.GoodsDetailAdapter
import app.fivehours.address.AddressDialogUtils
import app.analytics.Analytics
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.api.request.ApiRequests
import app.base.BaseDrawerActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.result.Buy1Get1FreeQtyResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.common.IxlatiaEventParemContent
import com.dorviria.mobile.domain.data.model.common.SendIxlatiaEventResult
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsSaleNotifySwitch
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.GoodsDetailParams
import com.dorviria.mobile.domain.data.model.marco.MarCoProductInfo
import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam
import com.dorviria.mobile.domain.data.model.sim.NpParameter
import com.dorviria.mobile.domain.data.model.sim.NpResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.makeup.FenneRoActivity
import com.dorviria.mobile.shoppingv2.android.modules.common.gallery.GalleryActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.DaldeRexActivityV2
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import app.core.AppConfig
import app.core.TrackingParams
import app.binding.PurchaseDialogBinding
import app.text.ConfirmDialogBuilder
import app.view.hide
import androidx.core.content.ContextCompat
import app.view.show
import goods.detail.items.BuyInstallItem
import goods.detail.items.TravelCardSection2 as ButtonBannerItem
import goods.detail.items.ExtraBuySummaryItem as ExtraBuyHeaderItem
import goods.detail.items.ExtraBuyGoodsItem as ExtraBuyItem
import goods.detail.items.PurchaseQuantityItem as GoodsCountItem
import goods.detail.items.PurchaseHeaderItem as GoodsImageItem
import goods.detail.items.ReceiveSelectorAdapter as GoodsReceiveItem
import goods.detail.items.SpecItemBuilder as GoodsTypeAItem
import goods.detail.items.PurchaseSpecSection as GoodsTypeBItem
import goods.detail.items.GoodsTypeSelectionSection as GoodsTypeItem
import goods.detail.items.AgreementType
import goods.detail.items.InsuranceAgreementItem as InsuranceItem
import goods.detail.items.PurchaseSectionBuilder as MultiTypeHeaderItem
import goods.detail.items.PeriodSummaryItem as PeriodTermsItem
import goods.detail.items.PurchaseItemDispatcher
import goods.detail.items.RecycleOptionList as RecycleItem
import goods.detail.items.PeriodTypeGroup as SelectOptionItem
import goods.detail.items.SetGoodsItems as SetGoodsHeaderItem
import goods.detail.items.SetGoodsItem
import goods.detail.items.SetInfoSection as SetInfoItem
import goods.detail.items.ShipDateSection as ShipDateItem
import goods.detail.items.SimTypeSection as SimApplyTypeItem
import goods.detail.items.PhoneNumberItem as SimPhoneNumberItem
import goods.detail.items.SimProjectItem
import goods.detail.items.TravelCardSection as TravelCardItem
import goods.detail.items.GoodsTypeSectionBuilder as TypeHeaderItem
import app.intent.GoodsSalsAlarmHelper
import app.intent.JsonUtils
import navigation.Navigator
import app.intent.ToastHelper
import java.net.URLDecoder
import kotlinx.parcelize.Parcelize
import logging.Logger
import message.MessageBuilder
import message.MessageShower
import notify.SaleNotifyHelper
import permission.PermissionRequest
import app.prefs2.AppPrefs
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoType as PriceType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseAction as PurchaseActionCode
import app.tracking.ProductEventTracker
import app.common.result.ApiResultHandler
import app.net.DisposableHolder
import app.listener.ApiObserver
import app.session.SessionManager
import ads.AdConversionTracker
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import util.ViewUtils

class PurchaseDialog : GoodsDetailBaseDialog<PurchaseDialogBinding>() {
    /**
     * The one selection state shared by every handler; nearly every method returns early when it
     * is null. newInstance stores purchaseData.copy(), setFragmentArgs stores the object it is
     * given, and setPurchaseData and the makeup result can replace it later.
     */
    var purchaseData: PurchaseData? = null
    /**
     * Read only by proceedPurchase, which takes the category code from its extraValue.
     */
    var actionResult: ActionResult? = null
    /**
     * Assigned in onViewCreated. launchMakeup reads it inside the permission-granted callback, so
     * a grant that arrives before the view is created would hit an uninitialized lateinit.
     */
    lateinit var makeupLauncher: ActivityResultLauncher<Intent>
    /**
     * setViewData seeds it with the first type image (or ""), setPurchaseData updates it, and
     * proceedPurchase hands it to the companion callback before opening the cart page.
     */
    var selectedImageUrl: String? = null

    /**
     * Scoped to the parent fragment when there is one, otherwise to the activity, so
     * purchaseDataCache and savePurchaseData outlive this dialog and are shared with its host.
     */
    val purchaseViewModel: PurchaseViewModel by viewModels(ownerProducer = {
        if (parentFragment != null) {
            requireParentFragment()
        } else {
            requireActivity()
        }
    })

    /**
     * Owns the option list's adapter, rebuilds rows through its notify* methods and reports row
     * indexes such as periodInfoIndex and periodSummaryIndex, which are used for scrolling.
     */
    val purchaseManager = PurchaseItemDispatcher(GoodsDetailAdapter())

    /**
     * Camera permission for the makeup feature; onRequestPermissionsResult forwards grant results
     * here so its callback can fire.
     */
    val permissionHelper = PermissionRequest(
        R.string.camera_permissions,
        R.string.dialog_permission_camera_title,
        R.string.camera_permissions,
        listOf(Manifest.permission.CAMERA)
    )

    /**
     * Falls back to PURCHASE when no argument bundle was stored, because fragmentArgument then
     * returns a default FragmentArgument.
     */
    val action: PurchaseAction
        get() = fragmentArgument.actionType

    /**
     * Reads the bundle again on every access. With no arguments the defaults apply: PURCHASE,
     * InitViewPosition.NONE, isFrom5H false and an empty liveId.
     */
    val fragmentArgument: FragmentArgument
        get() = arguments?.getParcelable<FragmentArgument>("fragment-argument") ?: FragmentArgument()

    /**
     * Builds both lists from purchaseData and wires every row click, then brings the image, scroll
     * position, ship-date state, delivery frame and bottom buttons in line with the current
     * selection. It runs from onViewCreated, again after the makeup screen returns new data, and
     * after changeSetInfo restores a cached goods.
     */
    fun setViewData() {
        val data = purchaseData ?: return
        // An empty or missing image array gives "", which setPurchaseData treats as "no image to
        // match".
        selectedImageUrl = data.goodsInfo.imgTypeUrlArray?.getOrNull(0).orEmpty()

        // Tapping the main image opens the gallery
        scopeHolder.bindPurchaseData(data) { item, _, _ ->
            if (item is GoodsImageItem) {
                // The gallery opens at the index setPurchaseData last derived from the selected
                // type image, and at 0 if none was set.
                val imageIndex = purchaseData?.typeGalleryInitIndex ?: 0
                完成開啟相簿(imageIndex, data.goodsInfo.imgTypeUrlArray ?: emptyList(), data.typeNameList)
            }
        }

        // The last flag is true only for LIMIT_BUY. The callback gets the item, a click type (a
        // view id or an enum ordinal, depending on the row) and a row position, all typed Any?.
        // The two casts below throw if the dispatcher passes anything but Int.
        purchaseManager.populateItems(data, action == PurchaseAction.LIMIT_BUY) { item: Any?, typeArg: Any?, positionArg: Any? ->
            val type = typeArg as Int
            val position = positionArg as Int
            when (item) {
                is GoodsReceiveItem -> changeReceive(position)
                is GoodsTypeItem, is GoodsTypeAItem, is GoodsTypeBItem -> changeGoodsType(item, position)
                is TypeHeaderItem, is MultiTypeHeaderItem -> {
                    // tvLink follows the goods-type form's action. openAction ignores a null
                    // action, so a form without one does nothing.
                    if (type == R.id.tvLink) {
                        openAction(GoodsInfoExtensionsKt.findGoodsTypeForm(data.goodsInfo)?.action)
                    } else if (type == R.id.icCamera) {
                        // The makeup screen opens only after camera permission is granted. The two
                        // tracking calls send the same title with different labels: first
                        // pathEventName, then the goods code.
                        launchMakeup()
                        AnalyticsTracker.INSTANCE.trackCategoryClick(
                            getString(R.string.makeup_title),
                            AnalyticsTracker2.ActionType.Click,
                            pathEventName
                        )
                        AnalyticsTracker.INSTANCE.trackCategoryClick(
                            getString(R.string.makeup_title),
                            AnalyticsTracker2.ActionType.Click,
                            purchaseData?.goodsInfo?.goodsCode ?: ""
                        )
                    }
                }

                is SetGoodsHeaderItem -> {
                    // Set-goods headers launch the same makeup flow but send only the
                    // pathEventName tracking call.
                    if (type == R.id.icCameraSet) {
                        launchMakeup()
                        AnalyticsTracker.INSTANCE.trackCategoryClick(
                            getString(R.string.makeup_title),
                            AnalyticsTracker2.ActionType.Click,
                            pathEventName
                        )
                    }
                }

                is GoodsCountItem -> {
                    // Both count buttons go through helpers that enforce the upper and lower
                    // limits and the extra-buy ratio check.
                    if (type == R.id.ivPlus) {
                        增加商品數量()
                    } else if (type == R.id.ivMinus) {
                        減少商品數量()
                    }
                }

                is SetGoodsItem -> {
                    // Here position is the set index. A tap on the image opens that set's icon
                    // gallery. Any other click calls changeSetGoodsType with type as its setIndex
                    // and position as its typeIndex.
                    if (type == R.id.ivImage) {
                        // Only a null list falls back to 0; a list that exists but is shorter than
                        // position makes get throw.
                        val imageIndex = purchaseData?.setGoodsGalleryInitIndexList?.get(position) ?: 0
                        val icons = data.goodsInfo.setGoodsLayout?.getOrNull(position)?.setGoodsIconArray
                        完成開啟相簿(imageIndex, icons ?: emptyList(), data.setGoodsTypeNameList[position])
                    } else {
                        changeSetGoodsType(type, position)
                    }
                }

                is SimApplyTypeItem -> changeSimApplyType(position)
                is SimPhoneNumberItem -> updateSimPhoneNumber()
                is SimProjectItem -> {
                    if (type == R.id.tvName) {
                        changeSimProject(position)
                    } else if (type == R.id.ivNotice) {
                        openSimNotice(position)
                    }
                }

                is SelectOptionItem -> changeOption(position)
                is PeriodTermsItem -> {
                    // Click types for this item are ordinals of PeriodTermsItem.TermsAction.
                    if (type == PeriodTermsItem.TermsAction.Checkbox.ordinal) {
                        // Copies the checkbox state from the dispatcher into PurchaseData and
                        // redraws the summary row.
                        updatePeriodTermsChecked()
                    } else if (type == PeriodTermsItem.TermsAction.Terms.ordinal) {
                        openAction(data.goodsInfo.periodInfo?.goodsPeriodTypeInfo?.periodServiceAction)
                    }
                }

                is BuyInstallItem -> setBuyInstall(
                    if (data.buyInstallType == InstallOption.BUY_INSTALL_NO) {
                        InstallOption.BUY_INSTALL_YES
                    } else {
                        InstallOption.BUY_INSTALL_NO
                    }
                )

                is RecycleItem -> changeRecycle(RecycleItem.options[position])
                is TravelCardItem -> 購買按下時()
                is ButtonBannerItem -> {
                    // Only the button view follows the travel-card form's action. It is passed as
                    // a button action (isButtonAction = true).
                    if (type == R.id.ivButton) {
                        openAction(GoodsInfoExtensionsKt.findTravelCardForm(data.goodsInfo)?.action, true)
                    }
                }

                is ExtraBuyHeaderItem -> {
                    if (type == R.id.tvRemoveAll) {
                        全部刪除時()
                    }
                }

                is ExtraBuyItem -> {
                    if (type == R.id.ivDelete) {
                        removeExtraBuy(item)
                    }
                }

                is ShipDateItem -> changeShipDate(position)
                is SetInfoItem -> changeSetInfo(position)
                is InsuranceItem -> {
                    // Click types are AgreementType ordinals. Checkbox syncs the insurance flag.
                    // AnchoredAgreement and Agreement open insuranceUrlWithAnchor and insuranceUrl
                    // respectively, each with an empty ActionResult and the same layer title.
                    if (type == AgreementType.Checkbox.ordinal) {
                        updateInsuranceChecked()
                    } else if (type == AgreementType.AnchoredAgreement.ordinal) {
                        Navigator.GoodsNavigator.openGoodsByPushFeature(
                            requireActivity(),
                            GoodsPushFeature(
                                goodsFeatureUrl = data.goodsInfo.insuranceUrlWithAnchor,
                                action = ActionResult(),
                                title = getString(R.string.goods_split_insurance_agreement_layer_title)
                            )
                        )
                    } else if (type == AgreementType.Agreement.ordinal) {
                        Navigator.GoodsNavigator.openGoodsByPushFeature(
                            requireActivity(),
                            GoodsPushFeature(
                                goodsFeatureUrl = data.goodsInfo.insuranceUrl,
                                action = ActionResult(),
                                title = getString(R.string.goods_split_insurance_agreement_layer_title)
                            )
                        )
                    }
                }
            }
        }

        // Resolves the header image from the first selection that exists, checked in order: single
        // type, then type A, then type B. With no selection made, the header keeps its initial
        // image and setPurchaseData is not called.
        if (data.typeSingleIndex != -1) {
            scopeHolder.updateImageForPosition(data) {
                setPurchaseData(it, data)
            }
        } else if (data.typeAIndex != -1) {
            scopeHolder.resolveTypeImage(data, true) {
                setPurchaseData(it, data)
            }
        } else if (data.typeBIndex != -1) {
            scopeHolder.resolveTypeImage(data, false) {
                setPurchaseData(it, data)
            }
        }

        // Scrolls to the section the caller asked for. scrollToFormPositionSafe ignores -1, the
        // index for a section that is not in the list.
        when (fragmentArgument.initViewPosition) {
            InitViewPosition.PERIOD_TYPE -> scrollToFormPositionSafe(purchaseManager.periodInfoIndex)
            InitViewPosition.SIM_TYPE -> scrollToFormPositionSafe(purchaseManager.simPurchaseIndex)
            else -> {}
        }

        val goodsDetailActivity = getGoodsDetailActivity()
        // The host activity is told only when the goods has SIM info and this dialog sits in a
        // GoodsDetailActivity.
        if (goodsDetailActivity != null && data.goodsInfo.simInfo.isNullOrEmpty().not()) {
            goodsDetailActivity.onSimGoodsLoaded()
        }

        // Ship-date state matters only when the ship-date form lists dates. With a goods type code
        // chosen, refreshShipDate re-checks the stored date index. Otherwise a previously chosen
        // index only gets its row redrawn.
        if (GoodsInfoExtensionsKt.findShipDateForm(data.goodsInfo)?.goodsShippingDates.isNullOrEmpty().not()) {
            if (data.goodsTypeInfo?.goodsTypeCode.isNullOrEmpty().not()) {
                refreshShipDate(null)
            } else if (data.shippingDateIndex != -1) {
                purchaseManager.notifyDeliveryChanged(data)
            }
        }
        // These refreshes run after every selection-dependent step above, and updateBottomBtn
        // comes last so the footer reflects the final stock status.
        updateDeliveryFrame()
        purchaseManager.notifyAddToCart(data)
        purchaseManager.notifyColor(data)
        purchaseManager.notifyGoodsType(data)
        updateBottomBtn()
    }

    /**
     * Removes any earlier add of this same instance, then adds it under the class's simple name.
     * commitAllowingStateLoss does not throw after the host saved its state, but the transaction
     * can be lost if the state is restored.
     */
    fun show(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().remove(this).add(this, PurchaseDialog::class.java.simpleName).commitAllowingStateLoss()
    }

    fun getGoodsDetailActivity(): GoodsDetailActivity? = activity as? GoodsDetailActivity

    /**
     * Returns without a dialog when the fragment is detached. An empty title leaves the dialog
     * untitled, and only the positive button runs confirmListener.
     */
    fun 完成顯示警告提醒(title: String = "", message: String = "", confirmListener: () -> Unit = {}) {
        val context = context ?: return
        val builder = ConfirmDialogBuilder(context)
        if (title.isNotEmpty()) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
            .setPositiveButton(R.string.text_sure) { _, _ -> confirmListener() }
            .show()
    }

    /**
     * On grant it writes the whole purchaseData as JSON into the makeup action's value, which
     * changes the action object held inside goodsInfo. It then dispatches the action with
     * makeupLauncher, so the result comes back to the callback registered in onViewCreated. A
     * goods without makeupInfo passes a null action.
     */
    fun launchMakeup() {
        permissionHelper.request(this, object : PermissionRequest.Callback {
            override fun onGranted() {
                val makeupAction = purchaseData?.goodsInfo?.makeupInfo?.action
                makeupAction?.value = JsonUtils.getGson().toJson(purchaseData)
                PageType.handleAction(
                    context,
                    makeupAction,
                    false,
                    PurchaseDialog::class.java.simpleName,
                    null,
                    makeupLauncher
                )
            }
        })
    }

    /**
     * True only when isVisitorBuy equals the GUEST code exactly; null or any other value counts as
     * not guest.
     */
    fun isGuestBuy(): Boolean {
        return purchaseData?.goodsInfo?.isVisitorBuy == LoginStatus.GUEST.code
    }

    /**
     * Lists each removed item as "n. name", numbering from 1. The name is looked up in
     * extraBuyGoodsList by goodsIndex, and an index that is out of range prints "null". For
     * example, two removed items give the lines "1. …" and "2. …" under a header that states the
     * count 2. An empty list shows nothing.
     */
    fun showRemovedExtraBuyDialog(list: List<PurchaseData.ExtraBuyGoods>) {
        val data = purchaseData ?: return
        val context = context ?: return
        if (list.isEmpty()) {
            return
        }
        val names = list.mapIndexed { index, goods ->
            "${index + 1}. ${data.extraBuyGoodsList.getOrNull(goods.goodsIndex)?.goodsName}"
        }
        val message = "已移除${names.size}件加購品：\n\n" + names.joinToString("\n")
        ConfirmDialogBuilder(context)
            .setTitle("加購品已被移除")
            .setMessage(message)
            .addCloseButton(R.string.text_enter)
            .show()
    }

    /**
     * Only ON_NOTICE starts an arrival-notice request; every other status is ignored.
     */
    fun handleNoticeClick(type: StockNoticeStatus) {
        if (StockNoticeStatus.ON_NOTICE == type) {
            requestArrivalNotice()
        }
    }

    /**
     * Picks the notice URL for the chosen SIM project by the region code of the selected apply
     * type. UNKNOWN shows a toast and gives "", so no browser opens. A position beyond simTypeInfo
     * also gives "".
     */
    fun openSimNotice(position: Int) {
        val data = purchaseData ?: return
        val url = when (RegionCode.lookup.findByCode(data.applySimTypeInfo?.simNameType)) {
            RegionCode.NN -> GoodsInfoExtensionsKt.findProjectSim(data.goodsInfo)?.simTypeInfo?.getOrNull(position)?.noticeUrl?.NN ?: ""
            RegionCode.PN -> GoodsInfoExtensionsKt.findProjectSim(data.goodsInfo)?.simTypeInfo?.getOrNull(position)?.noticeUrl?.PN ?: ""
            RegionCode.CN -> GoodsInfoExtensionsKt.findProjectSim(data.goodsInfo)?.simTypeInfo?.getOrNull(position)?.noticeUrl?.CN ?: ""
            RegionCode.UNKNOWN -> {
                showToast("請先選擇申辦類型")
                ""
            }
        }
        if (url.isNotEmpty()) {
            val result = WebPageURLResult()
            result.isFootbar = false
            result.url = url
            // Opens the page without a footer bar; -1 is passed as the request code argument.
            Navigator.WebPageNavigator.openBrowser(context, result, -1)
        }
    }

    /**
     * The quantity never drops below 1. If the extra-buy total would exceed the lower limit, the
     * shopper must confirm, and confirming clears every extra buy; cancelling keeps the old
     * quantity. Example: ratio 2, quantity 3 → new count 2, limit 4, extras totalling 5 → the
     * dialog appears.
     */
    fun 減少商品數量() {
        val data = purchaseData ?: return
        if (data.quantity <= 1) {
            return
        }
        val buyCount = data.quantity - 1
        if (isCountOverLimit(buyCount)) {
            showConfirmDialogDefault(R.string.goods_detail_goods_count_change_dialog_content) {
                addSetGoodsAndSave(emptyList(), "", "")
                // The alert has to run before setCountAndSaveWith, because it compares
                // data.quantity with the new count. Once the quantity is saved, the two are equal
                // and no alert would show.
                showCountChangeAlert(buyCount, R.string.goods_detail_buy_install_change_goods_count_alert_massage)
                setCountAndSaveWith(buyCount)
            }
            return
        }
        showCountChangeAlert(buyCount, R.string.goods_detail_buy_install_change_goods_count_alert_massage)
        setCountAndSaveWith(buyCount)
    }

    /**
     * Duration 0 is passed to ToastHelper.
     */
    fun showToast(message: String) {
        ToastHelper.instance.showToast(context, message, 0)
    }

    /**
     * Builds a Live action (video type "0", the argument's liveId as both value and video info),
     * serializes it with Gson and navigates to a Login action that carries that JSON as its value.
     */
    fun loginForLive() {
        val liveId = fragmentArgument.liveId
        val extraValue = ExtraValueResult(videoType = "0", videoInfo = liveId)
        val liveAction = ActionResult(
            type = PageType.Live.code,
            value = fragmentArgument.liveId,
            extraValue = extraValue
        )
        val loginAction = ActionResult(
            type = PageType.Login.code,
            value = Gson().toJson(liveAction)
        )
        PageType.navigate(
            requireContext(),
            loginAction,
            false,
            PurchaseDialog::class.java.simpleName
        )
    }

    /**
     * Derives the footer from stockNoticeStatus. Exactly one of the order-notice, sold-out and
     * coming-soon buttons matches each of those statuses. The pair of cart and buy buttons shows
     * only for a NORMAL dialog whose status is not ON_NOTICE. The sale-notice buttons are
     * refreshed last.
     */
    fun updateBottomBtn() {
        val data = purchaseData ?: return
        val status = data.stockNoticeStatus
        binding.btnOrderNotice.apply {
            if (status == StockNoticeStatus.ON_NOTICE) show() else hide()
        }
        binding.btnSoldOut.apply {
            if (status == StockNoticeStatus.SOLD_OUT) show() else hide()
        }
        binding.btnComingSoon.apply {
            if (status == StockNoticeStatus.COMING_SOON) show() else hide()
        }
        val isShowChange = data.goodsInfo.isShowChangeButton()
        binding.btnGoActivity.apply {
            if (isShowChange) show() else hide()
        }
        binding.llDoubleBtn.apply {
            if (action == PurchaseAction.NORMAL) {
                if (status == StockNoticeStatus.ON_NOTICE) hide() else show()
            } else {
                hide()
            }
        }
        更新通知按鈕(status)
    }

    /** Shows the bottom buttons for a new goods-level notice status. */
    fun updateStockNoticeStatus(type: StockNoticeStatus) {
        purchaseData?.goodsInfo?.canTipStock = type.code
        updateBottomBtn()
    }

    /**
     * Validates the selection, then requires login; if login is needed, the listener calls this
     * method again afterwards. The request carries the session, receive code, quantity, type code
     * and set goods. The response message shows as a success or error message on the activity's
     * content view. The dialog closes only when both the message and that view exist.
     */
    fun requestArrivalNotice() {
        if (!validateSelection()) {
            return
        }
        if (!isLoginCheck(StockNoticeStatus.ON_NOTICE) { requestArrivalNotice() }) {
            return
        }
        val data = purchaseData ?: return
        val goodsInfo = data.goodsInfo
        val param = GoodsInfoData()
        param.custNo = SessionManager.getCustNo()
        param.jsessionid = SessionManager.getJsessionId()
        param.goodsCode = goodsInfo.goodsCode
        // A deliveryTypeIndex of -1 or one out of range sends an empty receive code.
        param.goodsReceiveCode = (GoodsInfoExtensionsKt.getGoodsReceiveList(goodsInfo) as List<GoodsInfoFormData.GoodsInfoGoodsReceive>).getOrNull(data.deliveryTypeIndex)?.goodsReceiveCode ?: ""
        param.goodsNum = data.quantity.toString()
        param.goodsTypeCode = data.goodsTypeInfo?.goodsTypeCode ?: ""
        param.setGoods = data.setGoodsList
        queryAddToCart(param) { result ->
            val alertMessage = result.rtnData?.alertMessage ?: return@queryAddToCart
            val view = activity?.findViewById<View>(android.R.id.content) ?: return@queryAddToCart
            if (ApplyResult.SUCCESS.code == result.rtnData?.alertType) {
                MessageShower.show(MessageBuilder.Success(message = alertMessage), view)
            } else {
                MessageShower.show(MessageBuilder.Error(message = alertMessage), view)
            }
            dismiss()
        }
    }

    /**
     * The checkbox state is held by the dispatcher; it is copied here before the insurance row
     * redraws.
     */
    fun updateInsuranceChecked() {
        val data = purchaseData ?: return
        data.isNeedInsurance = purchaseManager.isInsuranceEnabled
        purchaseManager.notifyInsurance(data)
    }

    /**
     * Requires login for the given status. Turning the notice on schedules a local alarm
     * (onSaleTimestamp, or 0 when missing), then switches the server notice on; on "200" the
     * button changes to cancel. Cancelling first asks for confirmation, then removes the alarm and
     * switches the server notice off.
     */
    fun onSaleNoticeClick(status: StockNoticeStatus) {
        if (!isLoginCheck(status)) {
            return
        }
        if (status == StockNoticeStatus.ON_SALE_NOTICE) {
            purchaseData?.goodsInfo?.let { goodsInfo ->
                GoodsSalsAlarmHelper.scheduleGoodsSalsAlarm(
                    context,
                    goodsInfo.goodsCode,
                    goodsInfo.goodsName.toString(),
                    goodsInfo.startSellingNotifyImage,
                    goodsInfo.onSaleTimestamp ?: 0L
                ) {}
            }
            queryGoodsNotice(true) { result ->
                result.alertMessage?.let { alertMessage ->
                    SaleNotifyHelper.showNotifyMessage(requireView(), alertMessage)
                }
                handleSaleNotifyResult(result, StockNoticeStatus.CANCEL_SALE_NOTICE)
            }
        } else if (status == StockNoticeStatus.CANCEL_SALE_NOTICE) {
            SaleNotifyHelper.showCancelConfirm(context) {
                GoodsSalsAlarmHelper.instance.cancelGoodsSalsAlarm(context, purchaseData?.goodsInfo?.goodsCode)
                queryGoodsNotice(false) { result ->
                    handleSaleNotifyResult(result, StockNoticeStatus.ON_SALE_NOTICE)
                }
            }
        }
    }

    /**
     * Shows the frame only when a payment description exists. The complex style adds an icon
     * loaded with Glide and a 26 dp start margin on the text. The background drawable is reset on
     * every call.
     */
    fun updateDeliveryFrame() {
        val data = purchaseData ?: return
        val description = data.goodsPaymentDescription
        binding.includeFrame.apply {
            root.background = ContextCompat.getDrawable(requireContext(), R.drawable.gradient_dialog_white_bg)
            llDeliveryBg.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
            if (description.isNullOrEmpty().not()) {
                txtExpectedDeliveryDay.text = description
                if (data.goodsInfo.isDescStyleComplex == true) {
                    ivGoodsIcon.show()
                    Glide.with(ivGoodsIcon.context)
                        .load(data.goodsInfo.deliveryIconImageUrl)
                        .fitCenter()
                        .into(ivGoodsIcon)
                    txtExpectedDeliveryDay.gravity = Gravity.START
                    txtExpectedDeliveryDay.layoutParams = (txtExpectedDeliveryDay.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        marginStart = ViewUtils.dpToPx(26f).toInt()
                    }
                }
                root.show()
            } else {
                root.hide()
            }
        }
    }

    /**
     * Selecting the current receive type does nothing. With extra buys present, the shopper
     * confirms and the server re-checks those extras against the new receive type. A NO answer
     * leaves everything unchanged; otherwise the extras are saved with the new price sum and then
     * the receive type is switched.
     */
    fun changeReceive(position: Int) {
        val data = purchaseData ?: return
        if (data.deliveryTypeIndex == position) {
            return
        }
        if (data.extraBuyGoodsSelectionList.isNotEmpty()) {
            showReceiveChangeDialog(position) {
                queryCheckExtraBuy(data.extraBuyGoodsSelectionList, position, data.quantity) { checkResult ->
                    if (YesNo.lookup.findByCode(checkResult.addtionSuccess) == YesNo.NO) {
                        return@queryCheckExtraBuy
                    }
                    addSetGoodsAndSave(data.extraBuyGoodsSelectionList, checkResult.priceSum, checkResult.nextAddtionAlertMessage)
                    setReceive(position)
                }
            }
            return
        }
        setReceive(position)
    }

    /**
     * Like the insurance checkbox, the accepted state lives in the dispatcher and is copied into
     * PurchaseData here.
     */
    fun updatePeriodTermsChecked() {
        val data = purchaseData ?: return
        data.isPeriodTermsAccepted = purchaseManager.isPeriodSummaryEnabled
        purchaseManager.notifyPeriodSummary(data)
    }

    /**
     * Works on copies made with copyWith, so the current selection stays untouched until the
     * server accepts the change. It lowers the tapped item's quantity by one and drops the item at
     * 0 (2 → 1 keeps it, 1 → 0 removes it). An empty result is saved without a server check.
     */
    fun removeExtraBuy(item: ExtraBuyItem) {
        val data = purchaseData ?: return
        val list = data.extraBuyGoodsSelectionList.map { it.copyWith(it.goodsIndex, it.typeIndex, it.quantity, it.isDataChecked) }.toMutableList()
        val goods = list.firstOrNull { it.goodsIndex == item.goodsIndex } ?: return
        goods.quantity = goods.quantity - 1
        if (goods.quantity <= 0) {
            list.remove(goods)
        }
        if (list.isEmpty()) {
            addSetGoodsAndSave(list, "", "")
            purchaseManager.notifyExtraBuyEvent(item)
            return
        }
        queryCheckExtraBuy(list, data.deliveryTypeIndex, data.quantity) { checkResult ->
            if (YesNo.lookup.findByCode(checkResult.addtionSuccess) == YesNo.NO) {
                return@queryCheckExtraBuy
            }
            addSetGoodsAndSave(list, checkResult.priceSum, checkResult.nextAddtionAlertMessage)
            purchaseManager.notifyExtraBuyEvent(item)
        }
    }

    fun 更新通知按鈕(status: StockNoticeStatus) {
        SaleNotifyHelper.updateNotifyButtons(binding.btnCanSaleNotice, binding.btnCancelNotice, status)
    }

    /**
     * After confirmation, saves an empty extra-buy list with empty price and message.
     */
    fun 全部刪除時() {
        val context = context ?: return
        ConfirmDialogBuilder(context)
            .setMessage("確定刪除全部加購商品？")
            .setPositiveButton(R.string.text_delete) { _, _ ->
                addSetGoodsAndSave(emptyList(), "", "")
            }
            .setNegativeButton(R.string.text_cancel, null)
            .show()
    }

    /**
     * "200" applies the new notice status to the buttons and to canTipStock. Any other code
     * reopens the goods page and finishes the current activity when the host is a
     * GoodsDetailActivity. The dialog is dismissed in either case.
     */
    fun handleSaleNotifyResult(result: GoodsSaleNotifySwitch, status: StockNoticeStatus) {
        if ("200" == result.resultCode) {
            更新通知按鈕(status)
            purchaseData?.goodsInfo?.canTipStock = status.code
        } else {
            if (activity is GoodsDetailActivity) {
                Navigator.GoodsNavigator.openGoodsByGoodsDetailActivity(context, purchaseData?.goodsInfo?.goodsCode, null, null, null, false)
                getGoodsDetailActivity()?.finish()
            }
            dismiss()
        }
    }

    /**
     * Does nothing unless the ship-date form has dates. With no goods type code, all shipping
     * state is cleared. With a chosen date index, the date is kept only if getShippingDate still
     * returns the same date, and then its stock count is reloaded; otherwise the index resets to
     * -1. A non-null item gets an item-specific notify.
     */
    fun refreshShipDate(item: GoodsDetailAdapter.AdapterItem?) {
        val data = purchaseData ?: return
        val shipDateForm = data.goodsInfo.formData?.firstOrNull {
            it.formType == PriceType.SHIP_DATE.code
        }
        if (shipDateForm?.goodsShippingDates.isNullOrEmpty()) {
            return
        }
        if ((data.goodsTypeInfo?.goodsTypeCode ?: "").isEmpty()) {
            data.goodsShippingEnable?.clear()
            data.shippingDateIndex = -1
            data.shippingDateCount = 0
            data.shippingDateNone = false
        } else if (data.shippingDateIndex != -1) {
            val form = data.goodsInfo.formData?.firstOrNull {
                it.formType == PriceType.SHIP_DATE.code
            }
            val shipDate = form?.goodsShippingDates?.getOrNull(data.shippingDateIndex) ?: ""
            if (shipDate == data.getShippingDate(shipDate)) {
                data.shippingDateCount = data.getShippingStockCount(shipDate)
            } else {
                data.shippingDateIndex = -1
                data.shippingDateCount = 0
            }
        }
        if (item != null) purchaseManager.notifyDeliveryEvent(data, item) else purchaseManager.notifyDeliveryChanged(data)
    }

    /**
     * Re-selecting the active option of the same kind does nothing. When extra buys exist and the
     * quantity is above 1, the shopper must confirm, which clears the extras before the new type
     * is applied. The direct path re-checks the ship date after the selection is applied.
     */
    fun changeGoodsType(item: GoodsDetailAdapter.AdapterItem, position: Int) {
        val data = purchaseData ?: return
        when (item) {
            is GoodsTypeItem -> if (data.typeSingleIndex == position) return
            is GoodsTypeAItem -> if (data.typeAIndex == position) return
            is GoodsTypeBItem -> if (data.typeBIndex == position) return
        }
        if (data.extraBuyGoodsSelectionList.isNotEmpty() && data.quantity > 1) {
            showConfirmDialogDefault(R.string.goods_detail_goods_spec_change_dialog_content) {
                addSetGoodsAndSave(emptyList(), "", "")
                selectGoodsType(item, position)
            }
            return
        }
        selectGoodsType(item, position)
        refreshShipDate(item)
    }

    /**
     * The dispatcher holds the typed number; this copies it into PurchaseData for validation and
     * the number check.
     */
    fun updateSimPhoneNumber() {
        val data = purchaseData ?: return
        data.simApplyPNPhoneNum = purchaseManager.getSimPhoneNumber()
    }

    /**
     * Switches the dialog to another goods in a multi-set. Under a GoodsDetailFragment, the
     * current data is first handed back and cached under its goods code. Cached data for the
     * target code is restored and redrawn. Otherwise the view model fetches that goods with empty
     * extra arguments and the goods-page tracking code.
     */
    fun changeSetInfo(position: Int) {
        val data = purchaseData ?: return
        val setInfo = (GoodsInfoExtensionsKt.getMultiSetInfoChooseList(data.goodsInfo) as List<GoodsInfoRtnGoodsData.SetInfoList>).getOrNull(position) ?: return
        if (parentFragment is GoodsDetailFragment) {
            (parentFragment as? GoodsDetailFragment)?.updatePurchaseData(data)
            purchaseViewModel.savePurchaseData(data.goodsInfo.goodsCode, purchaseData)
        }
        if (purchaseViewModel.purchaseDataCache[setInfo.goodsCode] != null) {
            purchaseData = purchaseViewModel.purchaseDataCache[setInfo.goodsCode]
            setViewData()
        } else {
            purchaseViewModel.fetchGoodsInfo(
                setInfo.goodsCode ?: "",
                "",
                "",
                TrackingPage.GOODS_PAGE.code
            )
        }
    }

    /**
     * The message joins a header string, the name of the target receive type ("" if the index is
     * out of range) and a closing string.
     */
    fun showReceiveChangeDialog(position: Int, confirmListener: () -> Unit) {
        val data = purchaseData ?: return
        val context = context ?: return
        val header = getString(R.string.goods_detail_receive_change_dialog_content_header)
        val receiveType = (GoodsInfoExtensionsKt.getGoodsReceiveList(data.goodsInfo) as List<GoodsInfoFormData.GoodsInfoGoodsReceive>).getOrNull(position)?.goodsReceiveType ?: ""
        val footer = getString(R.string.goods_detail_receive_change_dialog_content_finish)
        ConfirmDialogBuilder(context)
            .setMessage(header + receiveType + footer)
            .setPositiveButton(R.string.goods_detail_change_dialog_enter) { _, _ -> confirmListener() }
            .setNegativeButton(R.string.text_cancel, null)
            .show()
    }

    /**
     * Stores the new date, loads that date's stock count and writes it into purchaseNumber, which
     * 增加商品數量 uses as its cap. A null goods type code takes the else branch just like a non-empty
     * one. The quantity then resets to 1.
     */
    fun changeShipDate(position: Int) {
        val data = purchaseData ?: return
        if (data.shippingDateIndex == position) {
            return
        }
        data.shippingDateIndex = position
        val shipDateForm = data.goodsInfo.formData?.firstOrNull {
            it.formType == PriceType.SHIP_DATE.code
        }
        val shipDate = shipDateForm?.goodsShippingDates?.getOrNull(position)
        data.shippingDateCount = data.getShippingStockCount(shipDate ?: "")
        data.goodsInfo.purchaseNumber = data.shippingDateCount.toString()
        val goodsTypeCode = data.goodsTypeInfo?.goodsTypeCode
        if (goodsTypeCode != null && goodsTypeCode.isEmpty()) {
            purchaseManager.notifyDeliveryChanged(data)
        } else {
            if (data.goodsShippingEnable?.isEmpty() == true) {
                // An empty enabled-date list is filled with every date of the form before the row
                // redraws.
                data.goodsShippingEnable?.addAll(shipDateForm?.goodsShippingDates ?: emptyList())
                purchaseManager.notifyDeliveryChanged(data)
            } else {
                purchaseManager.notifyDeliveryChanged(data)
            }
        }
        setCountAndSaveWith(1)
        purchaseManager.notifyQuantity(data)
    }

    /**
     * Toggles the travel card. Turning it on with a quantity above 1 first shows an alert, and on
     * confirm sets the quantity to 1. If the extras exceed the limit for a quantity of 1, a second
     * confirmation clears them first. Turning it off, or turning it on with a quantity of 1,
     * applies at once.
     */
    fun 購買按下時() {
        val data = purchaseData ?: return
        val newStatus = !data.isUseTravelCard
        if (newStatus && data.quantity > 1) {
            完成顯示警告提醒(
                getString(R.string.goods_detail_dialog_national_title),
                getString(R.string.msg_travel_card_alert)
            ) {
                if (isCountOverLimit(1)) {
                    showConfirmDialogDefault(R.string.goods_detail_goods_count_change_dialog_content) {
                        addSetGoodsAndSave(emptyList(), "", "")
                        setCountAndSaveWith(1)
                        同意排黑名單(newStatus)
                    }
                    return@完成顯示警告提醒
                }
                setCountAndSaveWith(1)
                同意排黑名單(newStatus)
            }
            return
        }
        同意排黑名單(newStatus)
    }

    /**
     * Passing 0 to overridePendingTransition turns off the enter and exit animations for the
     * gallery.
     */
    fun 完成開啟相簿(index: Int, mediaList: List<String>, descList: List<String>) {
        GalleryActivityV2.Companion.launch(requireContext(), mediaList, index, descList, false, "")
        activity?.overridePendingTransition(0, 0)
    }

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, PurchaseDialogBinding> {
        return PurchaseDialogBinding::inflate
    }

    /**
     * Travel-card orders are fixed at one item, so an increase there only shows an alert.
     * Otherwise the quantity rises by one while it stays below both goodsNum and purchaseNumber. A
     * non-numeric purchaseNumber counts as 0 and blocks every increase. Example: goodsNum 5,
     * purchaseNumber "3", quantity 3 → no change.
     */
    fun 增加商品數量() {
        val data = purchaseData ?: return
        if (data.isUseTravelCard) {
            完成顯示警告提醒(
                title = getString(R.string.goods_detail_dialog_national_title),
                message = "每次只能訂購1樣商品且數量只能為1個"
            )
            return
        }
        val maxCount = data.goodsNum
        val purchaseNumber = data.goodsInfo.purchaseNumber?.toIntOrNull() ?: 0
        if (data.quantity < maxCount && data.quantity < purchaseNumber) {
            val currentCount = data.quantity + 1
            showCountChangeAlert(currentCount, R.string.goods_detail_buy_install_change_goods_count_alert_massage)
            setCountAndSaveWith(currentCount)
        }
    }

    /**
     * LIMIT_BUY needs only a login and then returns the data to the host. Otherwise an empty
     * isVisitorBuy counts as member. Guests go straight to the SIM check. Members must log in for
     * PURCHASE, for goods that require login, or when isFrom5H, and after login the listener
     * resumes the SIM check. Any other isVisitorBuy value does nothing.
     */
    fun click(actionType: PurchaseAction) {
        val data = purchaseData ?: return
        if (!validateSelection()) {
            return
        }
        if (actionType == PurchaseAction.LIMIT_BUY) {
            if (isLoginCheck()) {
                返回購買資訊()
            }
            return
        }
        val visitorBuy = data.goodsInfo.isVisitorBuy
        val loginStatus = if (visitorBuy.isNullOrEmpty()) {
            LoginStatus.MEMBER.code
        } else {
            data.goodsInfo.isVisitorBuy
        }
        if (loginStatus == LoginStatus.GUEST.code) {
            proceedSimNumberCheck(actionType)
        } else if (loginStatus == LoginStatus.MEMBER.code) {
            val needLogin = actionType == PurchaseAction.PURCHASE ||
                data.goodsInfo.isRequireLogin() ||
                fragmentArgument.isFrom5H
            if (needLogin && !isLoginCheck(loginListener = { proceedSimNumberCheck(actionType) })) {
                return
            }
            proceedSimNumberCheck(actionType)
        }
    }

    /**
     * Sends the add-to-cart event to several trackers. The price is parsed from the special price
     * text and becomes 0.0 when unparsable, and the conversion value is quantity × price. The
     * analytics log needs at least one category. The category code prefers the second entry and
     * falls back to the first.
     */
    fun proceedEventTrack() {
        val data = purchaseData ?: return
        val context = context ?: return
        val goodsCode = data.goodsInfo.goodsCode ?: ""
        val goodsName = data.goodsInfo.goodsName?.toString() ?: ""
        val quantity = data.quantity
        val price = GoodsInfoExtensionsKt.stripNonNumeric(GoodsInfoExtensionsKt.getSpecialPriceText(data.goodsInfo)).toDoubleOrNull() ?: 0.0

        AnalyticsTracker.trackAddToCart(
            listOf(
                SendIxlatiaEventResult.Contents(
                    goodsCode,
                    goodsName,
                    price.toString(),
                    quantity.toString(),
                    data.goodsInfo.brandName,
                    category = data.goodsInfo.categoryNameArray ?: emptyList()
                )
            )
        )

        AdConversionTracker.sendProductEvent(
            AdConversionTracker.ConversionEvent.AddToCart,
            data.goodsInfo,
            MarCoProductInfo(goodsCode, goodsName, quantity = quantity, value = (quantity * price).toFloat())
        ) { url: Any?, marCoEventParam: Any?, _: Any? ->
            viewModel.add(
                ApiRequests.sendMarCoEvent(url as String, marCoEventParam as MarCoEventParam).subscribeWith(object : ApiObserver<String>() {
                    // The response body is ignored; only the request matters.
                    override fun onResult(result: String) {
                    }
                })
            )
        }

        val categories = data.goodsInfo.categoryNameArray ?: emptyList()
        if (categories.isNotEmpty() && quantity >= 0 && price >= 0.0) {
            Analytics.logAddToCart(goodsCode, goodsName, categories, quantity, price)
        }

        var categoryCode = data.goodsInfo.categoryCodeArray?.getOrNull(1) ?: ""
        if (categoryCode.isEmpty()) {
            categoryCode = data.goodsInfo.categoryCodeArray?.getOrNull(0) ?: ""
        }
        val contents = arrayListOf(IxlatiaEventParemContent(goodsCode, quantity.toString(), categoryCode))
        ProductEventTracker(context, arrayOf(goodsCode), contents, "product", "TWD").trackAddToCart(price.toString())

        Logger.instance.info(
            "track add to cart event, goodsCode = $goodsCode, goodsName = $goodsName, quantity = $quantity" +
                ", price = $price, category[${categories.size}]"
        )
    }

    /**
     * Each listener keeps its own last-click time in a captured local, so the buttons are
     * throttled independently. For example, a tap at 1000 ms is accepted, one at 1500 ms is
     * dropped and one at 1700 ms is accepted.
     */
    override fun initView() {
        // Every button ignores repeated taps within 700 ms
        binding.rvHeader.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
            adapter = scopeHolder.adapter
        }
        var realNoticeLastClick = 0L
        // Tapping this button only records the timestamp; no other action runs.
        binding.btnSoldOut.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - realNoticeLastClick >= 700L) {
                realNoticeLastClick = now
            }
        }
        var quickBuyLastClick = 0L
        binding.btnComingSoon.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - quickBuyLastClick >= 700L) {
                quickBuyLastClick = now
            }
        }
        var closeLastClick = 0L
        binding.viewEmpty.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - closeLastClick >= 700L) {
                closeLastClick = now
                dismiss()
            }
        }
        binding.rvList.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
            adapter = purchaseManager.adapter
        }
        binding.btnConfirm.apply {
            // NORMAL dialogs use the cart and buy pair instead of the confirm button. The confirm
            // button runs click with this dialog's own action.
            if (action == PurchaseAction.NORMAL) hide() else show()
        }
        var addToCartLastClick = 0L
        binding.btnAddToCart.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - addToCartLastClick >= 700L) {
                addToCartLastClick = now
                click(PurchaseAction.ADD_TO_CART)
            }
        }
        var purchaseLastClick = 0L
        binding.btnPurchase.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - purchaseLastClick >= 700L) {
                purchaseLastClick = now
                click(PurchaseAction.PURCHASE)
            }
        }
        var addLastClick = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - addLastClick >= 700L) {
                addLastClick = now
                click(action)
            }
        }
        var quickNoticeLastClick = 0L
        binding.btnOrderNotice.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - quickNoticeLastClick >= 700L) {
                quickNoticeLastClick = now
                requestArrivalNotice()
            }
        }
        var changeSetGoodsLastClick = 0L
        binding.btnGoActivity.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - changeSetGoodsLastClick >= 700L) {
                changeSetGoodsLastClick = now
                loginForLive()
            }
        }
        var saleNoticeLastClick = 0L
        binding.btnCanSaleNotice.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - saleNoticeLastClick >= 700L) {
                saleNoticeLastClick = now
                onSaleNoticeClick(StockNoticeStatus.ON_SALE_NOTICE)
            }
        }
        var cancelSaleNoticeLastClick = 0L
        binding.btnCancelNotice.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - cancelSaleNoticeLastClick >= 700L) {
                cancelSaleNoticeLastClick = now
                onSaleNoticeClick(StockNoticeStatus.CANCEL_SALE_NOTICE)
            }
        }
        // Runs after the listeners are set so the footer and delivery frame match purchaseData
        // when the dialog first appears.
        updateBottomBtn()
        updateDeliveryFrame()
    }

    /**
     * Used only by LIMIT_BUY. It dismisses first, which also fires onDismiss and its hand-back,
     * then passes purchaseData to a DaldeRexActivityV2 or FenneRoActivity host.
     */
    fun 返回購買資訊() {
        dismiss()
        val data = purchaseData ?: return
        // Hosts other than DaldeRexActivityV2 and FenneRoActivity receive nothing.
        if (activity is DaldeRexActivityV2) {
            (activity as? DaldeRexActivityV2)?.onPurchaseResult(data)
        } else {
            Logger.instance.debug("!! ${purchaseData?.goodsInfo?.setGoods?.size}")
            (activity as? FenneRoActivity)?.onPurchaseConfirm(data)
        }
    }

    /**
     * ADD_TO_CART and PURCHASE map to their cart action codes, and every other action sends "".
     * For isFrom5H, the saved search address (or a new one) gets the local warehouse code and is
     * stored on the data before fillGoodsInfoData copies it into the request. Tracking runs right
     * after the request is queued, whatever its outcome.
     */
    fun proceedPurchase(actionType: PurchaseAction) {
        val data = purchaseData ?: return
        val param = GoodsInfoData()
        param.goShoppingCart = when (actionType) {
            PurchaseAction.ADD_TO_CART -> PurchaseActionCode.ADD_TO_SHOPPING_CART.code
            PurchaseAction.PURCHASE -> PurchaseActionCode.PURCHASE.code
            else -> ""
        }
        actionResult?.let {
            param.categoryCode = it.extraValue?.categoryCode
        }
        param.needInsurance = data.needInsurance
        if (fragmentArgument.isFrom5H) {
            val address = AddressDialogUtils.parseSearchAddress() ?: AddressSearchData()
            address.whCode = AppPrefs.getLocalWhCode()
            data.addressSearchData = address
        }
        data.fillGoodsInfoData(param)
        viewModel.add(
            ApiRequests.goodsShoppingCart(param).subscribeWith(object : ApiObserver<GoodsInfoCommonResult>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    (activity as? BaseDrawerActivity)?.dismissLoadingDialog()
                    showToast("系統異常，請稍後再試")
                    dismiss()
                }

                // A result that ApiResultHandler rejects shows a toast, but the checks below still
                // run on the same result.
                override fun onResult(result: GoodsInfoCommonResult) {
                    if (!ApiResultHandler.handleResult(context, result, false)) {
                        showToast("系統異常，請稍後再試")
                    }
                    // Offers to switch to the first receive type, which the positive button label
                    // names. Confirming applies changeReceive(0) and submits the same action
                    // again.
                    if (result.rtnData?.goodsReceiveUnavailable == true) {
                        val builder = ConfirmDialogBuilder(requireContext())
                        val alertTitle = result.rtnData?.alertTitle
                        if (alertTitle != null && alertTitle.isNullOrEmpty().not()) {
                            builder.setTitle(result.rtnData?.alertTitle)
                        }
                        val messageBuilder = builder.setMessage(result.rtnData?.alertMessage)
                        val receiveTypeShort =
                            (GoodsInfoExtensionsKt.getGoodsReceiveList(data.goodsInfo) as List<GoodsInfoFormData.GoodsInfoGoodsReceive>).getOrNull(0)?.goodsReceiveTypeShort ?: ""
                        val positiveText = getString(R.string.option_change_to_shopCart, receiveTypeShort)
                        messageBuilder
                            .setPositiveButton(positiveText) { _, _ ->
                                changeReceive(0)
                                proceedPurchase(actionType)
                            }
                            .setNegativeButton(R.string.text_cancel, null)
                            .show()
                    }
                    // Only an http(s) URL continues. It is URL-decoded and given tracking
                    // parameters; if that throws, the raw URL is used.
                    if (result.rtnData?.shoppingCartUrl?.startsWith("http") == true) {
                        var url = result.rtnData?.shoppingCartUrl
                        try {
                            url = TrackingParams.appendTrackingParams(URLDecoder.decode(url, "UTF-8"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A guest who is not logged in and buys from a GoodsDetailActivity goes to
                        // the host's checkout. Every other case invokes the companion callback
                        // with the selected image and loads the URL in a new MomoWebView.
                        if (activity is GoodsDetailActivity && actionType == PurchaseAction.PURCHASE &&
                            isGuestBuy() && !SessionManager.isLoggedIn()
                        ) {
                            (activity as GoodsDetailActivity).openCheckout(url)
                            dismiss()
                        } else {
                            callback?.invoke(selectedImageUrl)
                            context?.let {
                                MomoWebView(it).loadUrl(url ?: "")
                            }
                            dismiss()
                        }
                    }
                }
            })
        )
        proceedEventTrack()
    }

    /**
     * Only buy-one-get-one-free goods ask the server for a quantity check. Adjusted or
     * zero-quantity statuses show the server message, and purchase goes ahead only on confirm. A
     * successful call with any other status, a failed status or a network error all go straight to
     * purchase.
     */
    fun proceedQuantityCheck(actionType: PurchaseAction) {
        val data = purchaseData ?: return
        if (data.goodsInfo.marketType == PromotionType.BUY_ONE_GET_ONE_FREE.code) {
            (activity as? BaseDrawerActivity)?.showLoadingDialog()
            viewModel.add(
                ApiRequests.getBuy1Get1FreeQty(data.toBuy1Get1FreeQtyParam())
                    .subscribeWith(object : ApiObserver<Buy1Get1FreeQtyResult>() {
                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            (activity as? BaseDrawerActivity)?.dismissLoadingDialog()
                            proceedPurchase(actionType)
                        }

                        override fun onResult(result: Buy1Get1FreeQtyResult) {
                            (activity as? BaseDrawerActivity)?.dismissLoadingDialog()
                            if (ApiStatus.lookup.findByCode(result.result) == ApiStatus.SUCCESS) {
                                when (StockStatus.lookup.findByCode(result.buy1Get1FreeQtyStatus)) {
                                    StockStatus.STATUS_ADJUST_QTY, StockStatus.STATUS_NO_QTY -> {
                                        // If the fragment is detached when the answer arrives, no
                                        // dialog shows and the purchase does not go ahead.
                                        val context = context ?: return
                                        ConfirmDialogBuilder(context)
                                            .setMessage(result.buy1Get1FreeQtyMsg)
                                            .setPositiveButton(R.string.text_sure) { _, _ ->
                                                proceedPurchase(actionType)
                                            }
                                            .setNegativeButton(R.string.text_cancel, null)
                                            .show()
                                    }

                                    else -> proceedPurchase(actionType)
                                }
                            } else {
                                proceedPurchase(actionType)
                            }
                        }
                    })
            )
        } else {
            proceedPurchase(actionType)
        }
    }

    /**
     * Maps simApplyTypeIndex 0, 1 and 2 to the NN, PN and CN codes, and any other index to "". The
     * number check runs only when the goods has SIM info and the chosen apply type is PN. A
     * non-success answer shows a fixed alert and stops. This observer overrides only onResult.
     */
    fun proceedSimNumberCheck(actionType: PurchaseAction) {
        val data = purchaseData ?: return
        val simType = when (data.simApplyTypeIndex) {
            0 -> RegionCode.NN.code
            1 -> RegionCode.PN.code
            2 -> RegionCode.CN.code
            else -> ""
        }
        val param = NpParameter(data.simApplyPNPhoneNum, simType, "")
        val isPortNumber = GoodsInfoExtensionsKt.hasSimInfo(data.goodsInfo) &&
            RegionCode.lookup.findByCode(data.applySimTypeInfo?.simNameType) == RegionCode.PN
        if (isPortNumber) {
            viewModel.add(
                ApiRequests.checkNp(param).subscribeWith(object : ApiObserver<NpResult>() {
                    override fun onResult(result: NpResult) {
                        if (ApiStatus.lookup.findByCode(result.code) == ApiStatus.SUCCESS) {
                            proceedQuantityCheck(actionType)
                        } else {
                            完成顯示警告提醒(message = "門號資料有誤，請洽台哥大客服：0809-000-852")
                        }
                    }
                })
            )
            return
        }
        proceedQuantityCheck(actionType)
    }

    /**
     * Sends the current goods, receive code and count together with every extra-buy selection to
     * the server. If any selection points at a goods or type index that does not exist, the return
     * inside map leaves the whole method: no request is sent, no loading is shown and the listener
     * is never called.
     */
    fun queryCheckExtraBuy(
        list: List<PurchaseData.ExtraBuyGoods>,
        receiveIndex: Int,
        count: Int,
        listener: (GoodsInfoRtnData) -> Unit
    ) {
        val data = purchaseData ?: return
        val param = GoodsInfoData()
        param.custNo = SessionManager.getCustNo()
        param.jsessionid = SessionManager.getJsessionId()
        param.goodsCode = data.goodsInfo.goodsCode
        param.goodsReceiveCode = (GoodsInfoExtensionsKt.getGoodsReceiveList(data.goodsInfo) as List<GoodsInfoFormData.GoodsInfoGoodsReceive>).getOrNull(receiveIndex)?.goodsReceiveCode ?: ""
        param.goodsNum = count.toString()
        param.addtionalGoods = list.map { goods ->
            val goodsInfo = data.extraBuyGoodsList.getOrNull(goods.goodsIndex) ?: return
            val typeInfo = goodsInfo.goodsTypeInfo?.getOrNull(goods.typeIndex) ?: return
            GoodsInfoData.GoodsInfoAddtionalGoods(
                goodsInfo.goodsCode,
                typeInfo.goodsTypeCode,
                goods.quantity.toString(),
                goodsInfo.addGoodsShoppingParam
            )
        }
        (activity as? BaseDrawerActivity)?.showLoadingDialog()
        viewModel.add(
            ApiRequests.checkExtraBuy(param).subscribeWith(object : ApiObserver<GoodsInfoCommonResult>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    (activity as? BaseDrawerActivity)?.dismissLoadingDialog()
                }

                // The loading dialog closes on both success and error. The listener runs only when
                // rtnData is non-null.
                override fun onResult(result: GoodsInfoCommonResult) {
                    (activity as? BaseDrawerActivity)?.dismissLoadingDialog()
                    result.rtnData?.let { listener(it) }
                }
            })
        )
    }

    /**
     * An empty URL leaves purchaseData as it is and only records the URL. Otherwise purchaseData
     * becomes a copy whose typeGalleryInitIndex is the position of the code found after the key in
     * the URL. The key is the first set-goods code for single-set or period goods, and the goods
     * code for everything else.
     */
    fun setPurchaseData(selectedImageUrl: String, data: PurchaseData) {
        if (selectedImageUrl.isNotEmpty()) {
            val setGoodsCode = if (GoodsInfoExtensionsKt.hasSingleSetGoodsOrPeriodCode(data.goodsInfo)) {
                data.goodsInfo.setGoods?.getOrNull(0)?.setGoodsCode
            } else {
                data.goodsInfo.goodsCode
            }
            purchaseData = data.copy().also {
                it.typeGalleryInitIndex = GoodsInfoExtensionsKt.indexOfCodeInListOrZero(
                    data.goodsInfo.imgTypeUrlArray, GoodsInfoExtensionsKt.extractCodeAfterKey(selectedImageUrl, setGoodsCode)
                )
            }
        }
        this.selectedImageUrl = selectedImageUrl
    }

    /**
     * The server switch is turned on or off for the current goods code. Only onResult is
     * overridden, so resultListener runs only when the call succeeds.
     */
    fun queryGoodsNotice(isNotifyOn: Boolean, resultListener: (result: GoodsSaleNotifySwitch) -> Unit) {
        val data = purchaseData ?: return
        val param = SaleNotifyHelper.buildParam(isNotifyOn, data.goodsInfo.goodsCode)
        viewModel.add(
            ApiRequests.switchSaleNotify(param).subscribeWith(object : ApiObserver<GoodsSaleNotifySwitch>() {
                override fun onResult(result: GoodsSaleNotifySwitch) {
                    resultListener(result)
                }
            })
        )
    }

    /**
     * Despite its name, this sends requestStockNotice and forwards the result;
     * requestArrivalNotice is its caller.
     */
    fun queryAddToCart(param: GoodsInfoData, resultListener: (result: GoodsInfoCommonResult) -> Unit) {
        viewModel.add(
            ApiRequests.requestStockNotice(param).subscribeWith(object : ApiObserver<GoodsInfoCommonResult>() {
                override fun onResult(result: GoodsInfoCommonResult) {
                    resultListener(result)
                }
            })
        )
    }

    fun openAction(result: ActionResult?, isButtonAction: Boolean = false) {
        if (result == null) {
            return
        }
        PageType.navigate(context, result, isButtonAction, PurchaseDialog::class.java.simpleName)
    }

    /**
     * Returns when detached, when the index is -1 or when the list has no layout manager.
     * SNAP_TO_START scrolls until the target row sits at the top of the list.
     */
    fun scrollToFormPositionSafe(position: Int) {
        val context = context ?: return
        if (position == -1) {
            return
        }
        val layoutManager = binding.rvList.layoutManager
        if (layoutManager != null) {
            val scroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
            scroller.targetPosition = position
            layoutManager.startSmoothScroll(scroller)
        }
    }

    /**
     * Changing the install option redraws only the buy-install row.
     */
    fun setBuyInstall(option: InstallOption) {
        val data = purchaseData ?: return
        data.buyInstallType = option
        purchaseManager.notifyBuyInstall(data)
    }

    /**
     * Redraws only the add-to-cart row; any extra-buy re-check has to be done by the caller first,
     * as changeReceive does.
     */
    fun setReceive(position: Int) {
        val data = purchaseData ?: return
        data.deliveryTypeIndex = position
        purchaseManager.notifyAddToCart(data)
    }

    /**
     * Null price sum and alert message are stored as "". The selection list is replaced, not
     * merged, so passing an empty list clears every extra buy.
     */
    fun addSetGoodsAndSave(list: List<PurchaseData.ExtraBuyGoods>, priceSum: String?, alertMessage: String?) {
        val data = purchaseData ?: return
        data.extraBuyGoodsPriceSum = priceSum ?: ""
        data.extraBuyGoodsFullAlertMessage = alertMessage ?: ""
        data.extraBuyGoodsSelectionList = list
        purchaseManager.notifyExtraBuyUpdated(data)
    }

    /**
     * Posts the goods code and name under fixed keys, with null values sent as "". Nothing is
     * posted when purchaseData or its goodsInfo is null.
     */
    fun sendAddCartResult(requestKey: String) {
        purchaseData?.goodsInfo?.let { goodsInfo ->
            setFragmentResult(
                requestKey,
                bundleOf(
                    "key_add_cart_goods_code" to (goodsInfo.goodsCode ?: ""),
                    "key_add_cart_goods_name" to (goodsInfo.goodsName?.toString() ?: "")
                )
            )
        }
    }

    /**
     * Each of the three item kinds has its own selection handler; other item kinds are ignored.
     */
    fun selectGoodsType(item: GoodsDetailAdapter.AdapterItem, position: Int) {
        when (item) {
            is GoodsTypeItem -> changeSelectionNN(position)
            is GoodsTypeAItem -> changeSelectionPN(position)
            is GoodsTypeBItem -> changeSelectionCN(position)
        }
    }

    /**
     * Hands the final data back: to a GoodsDetailFragment parent (also cached in the view model
     * under the goods code) and to a DaldeRexActivityV2 or FenneRoActivity host. The dismiss
     * result is posted with an empty bundle even when purchaseData is null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        purchaseData?.let { data ->
            if (parentFragment is GoodsDetailFragment) {
                (parentFragment as? GoodsDetailFragment)?.updatePurchaseData(data)
                purchaseViewModel.savePurchaseData(data.goodsInfo.goodsCode, data)
            }
            if (activity is DaldeRexActivityV2) {
                (activity as? DaldeRexActivityV2)?.setPurchaseData(data)
            }
            if (activity is FenneRoActivity) {
                (activity as? FenneRoActivity)?.updatePurchaseData(data)
            }
        }
        setFragmentResult("request_key_purchase_dismiss", bundleOf())
    }

    /**
     * Stores the new type A index. If it forms no valid combination with the chosen type B, B
     * resets to -1, a toast names the A option and isGoodsTypeReset is set. Example: A becomes 2
     * with B at 1 and no (2, 1) entry → B = -1. The quantity then resets to 1, with the
     * buy-install alert shown first.
     */
    fun changeSelectionPN(type: Int) {
        val data = purchaseData ?: return
        if (data.typeAIndex == type) {
            return
        }
        data.typeAIndex = type
        // The chosen type may not combine with the type already selected
        if (data.typeBIndex != -1 &&
            GoodsInfoExtensionsKt.findMultipleTypeInfo(data.goodsInfo, data.typeAIndex, data.typeBIndex) == null
        ) {
            data.typeBIndex = -1
            showToast("\"${(GoodsInfoExtensionsKt.getGoodsTypeANames(data.goodsInfo) as List<String>)[type]}\"與其已選規格無法組成，請重選!")
            data.isGoodsTypeReset = true
        }
        scopeHolder.resolveTypeImage(data, true) {
            setPurchaseData(it, data)
        }
        purchaseManager.notifyGoodsType(data)
        purchaseManager.notifyQuantity(data)
        purchaseManager.notifyPeriodSummary(data)
        showCountChangeAlert(1, R.string.goods_detail_buy_install_change_goods_type_alert_massage)
        setCountAndSaveWith(1)
        updateBottomBtn()
        updateDeliveryFrame()
    }

    /**
     * Entering picture-in-picture closes the dialog; leaving it does nothing.
     */
    override fun onPictureInPictureModeChanged(isEnabled: Boolean) {
        if (isEnabled) {
            dismiss()
        }
    }

    /**
     * Mirrors changeSelectionPN for type B: an incompatible type A is reset, and the toast names
     * the B option.
     */
    fun changeSelectionCN(type: Int) {
        val data = purchaseData ?: return
        if (data.typeBIndex == type) {
            return
        }
        data.typeBIndex = type
        // The chosen type may not combine with the type already selected
        if (data.typeAIndex != -1 &&
            GoodsInfoExtensionsKt.findMultipleTypeInfo(data.goodsInfo, data.typeAIndex, data.typeBIndex) == null
        ) {
            data.typeAIndex = -1
            showToast("\"${(GoodsInfoExtensionsKt.getGoodsTypeBNames(data.goodsInfo) as List<String>)[type]}\"與其已選規格無法組成，請重選!")
            data.isGoodsTypeReset = true
        }
        scopeHolder.resolveTypeImage(data, false) {
            setPurchaseData(it, data)
        }
        purchaseManager.notifyGoodsType(data)
        purchaseManager.notifyQuantity(data)
        purchaseManager.notifyPeriodSummary(data)
        showCountChangeAlert(1, R.string.goods_detail_buy_install_change_goods_type_alert_massage)
        setCountAndSaveWith(1)
        updateBottomBtn()
        updateDeliveryFrame()
    }

    /**
     * A single type has no partner to check, so it only stores the index, resolves the image by
     * position and resets the quantity to 1.
     */
    fun changeSelectionNN(type: Int) {
        val data = purchaseData ?: return
        if (data.typeSingleIndex == type) {
            return
        }
        data.typeSingleIndex = type
        scopeHolder.updateImageForPosition(data) {
            setPurchaseData(it, data)
        }
        purchaseManager.notifyColor(data)
        purchaseManager.notifyQuantity(data)
        purchaseManager.notifyPeriodSummary(data)
        showCountChangeAlert(1, R.string.goods_detail_buy_install_change_goods_type_alert_massage)
        setCountAndSaveWith(1)
        updateBottomBtn()
        updateDeliveryFrame()
    }

    /**
     * Re-selecting the same period option does nothing; a change redraws the period group and its
     * summary.
     */
    fun changeOption(position: Int) {
        val data = purchaseData ?: return
        if (data.periodTypeAIndex == position) {
            return
        }
        data.periodTypeAIndex = position
        purchaseManager.notifyPeriodTypeGroup(data)
        purchaseManager.notifyPeriodSummary(data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Unlike newInstance, it stores the given data without copying and builds the argument without
     * a liveId, so liveId falls back to "". eventName is overwritten only when non-empty, and
     * pathEventName is not touched.
     */
    fun setFragmentArgs(
        actionType: PurchaseAction,
        purchaseData: PurchaseData,
        initViewPosition: InitViewPosition,
        eventName: String,
        isFrom5H: Boolean
    ) {
        this.purchaseData = purchaseData
        arguments = bundleOf(
            "fragment-argument" to FragmentArgument(actionType, initViewPosition, isFrom5H)
        )
        if (eventName.isNotEmpty()) {
            Companion.eventName = eventName
        }
    }

    /**
     * Applies only while buy-install is not BUY_INSTALL_NO and the count actually changes. It then
     * turns install off and shows a notice that cannot be cancelled. Callers must run it before
     * updating the quantity.
     */
    fun showCountChangeAlert(count: Int, messageRes: Int) {
        val data = purchaseData ?: return
        if (data.buyInstallType == InstallOption.BUY_INSTALL_NO) {
            return
        }
        if (data.quantity != count) {
            setBuyInstall(InstallOption.BUY_INSTALL_NO)
            ConfirmDialogBuilder(requireContext())
                .setCancelable(false)
                .setMessage(messageRes)
                .addCloseButton(R.string.text_sure)
                .show()
        }
    }

    /**
     * Setting the same count does nothing. A change clears the extra-buy full message and redraws
     * the quantity, period summary and buy-install rows.
     */
    fun setCountAndSaveWith(count: Int) {
        val data = purchaseData ?: return
        if (data.quantity == count) {
            return
        }
        data.extraBuyGoodsFullAlertMessage = ""
        data.quantity = count
        purchaseManager.notifyQuantity(data)
        purchaseManager.notifyPeriodSummary(data)
        purchaseManager.notifyBuyInstall(data)
    }

    /**
     * The limit is count × the goods' one-goods ratio, and the check is true when the extras'
     * quantities add up to more than that. Example: count 2, ratio 3 → limit 6; extras of 4 and 3
     * make 7 → true. No extras → false.
     */
    fun isCountOverLimit(count: Int): Boolean {
        val data = purchaseData ?: return false
        if (data.extraBuyGoodsSelectionList.isEmpty()) {
            return false
        }
        val limit = count * GoodsInfoExtensionsKt.getOneGoodsRatio(data.goodsInfo)
        return data.extraBuyGoodsSelectionList.map { it.quantity }.sum() > limit
    }

    /**
     * Re-selecting the current recycle option does nothing.
     */
    fun changeRecycle(option: YesNo) {
        val data = purchaseData ?: return
        if (data.recycleType == option) {
            return
        }
        data.recycleType = option
        purchaseManager.notifyRecycle(data)
    }

    /**
     * Totals the required units per set-goods code plus chosen type name, so two sets that pick
     * the same item draw on one stock. Example: two sets with the same key, goodsCnt 1 each,
     * remain 1: the first needs 1, the second brings it to 2 > 1. A shortfall that cannot be
     * notified marks the goods SOLD_OUT and returns at once; one that can be notified gives
     * ON_NOTICE; otherwise NONE.
     */
    fun checkSetGoodsStock(data: PurchaseData) {
        val countMap = LinkedHashMap<String, Int>()
        var canNotice = false
        for ((index, typeIndex) in data.setGoodsTypeSelectionList.withIndex()) {
            // An unselected set (-1) adds no units.
            if (typeIndex == -1) {
                continue
            }
            val setGoods = data.goodsInfo.setGoodsLayout?.get(index) ?: continue
            val key = setGoods.setGoodsCode + setGoods.setGoodsDetail?.get(typeIndex)?.setGoodsType
            val currentCount = countMap.getOrDefault(key, 0)
            val goodsCnt = data.goodsInfo.setGoodsLayout?.get(index)?.goodsCnt?.toIntOrNull() ?: 0
            countMap[key] = currentCount + goodsCnt
            // The remaining amount is read from goodsInfo.setGoods, while the counts come from
            // setGoodsLayout; a missing entry skips that set.
            val detail = data.goodsInfo.setGoods?.getOrNull(index)?.setGoodsDetail?.getOrNull(typeIndex) ?: continue
            val remainAmount = detail.setGoodsRemainAmount?.toInt() ?: 0
            if (remainAmount < (countMap[key] ?: 0)) {
                val notifyBuy = detail.isSetGoodsTypeNotifyBuy
                if (notifyBuy == GoodsInfoRtnGoodsData.GoodsInfoSetGoods.NotifyBuyType.NOT_ABLE_NOTIFIED.value) {
                    data.goodsInfo.canTipStock = StockNoticeStatus.SOLD_OUT.code
                    updateBottomBtn()
                    return
                }
                if (notifyBuy == GoodsInfoRtnGoodsData.GoodsInfoSetGoods.NotifyBuyType.ABLE_NOTIFIED.value) {
                    canNotice = true
                }
            }
        }
        data.goodsInfo.canTipStock = if (canNotice) {
            StockNoticeStatus.ON_NOTICE.code
        } else {
            StockNoticeStatus.NONE.code
        }
        // A set goods waiting for a stock notice hides the delivery frame; every other case
        // redraws it.
        if (GoodsInfoExtensionsKt.isSetGoodsType(data.goodsInfo) && data.goodsInfo.canTipStock == StockNoticeStatus.ON_NOTICE.code) {
            binding.includeFrame.root.hide()
        } else {
            updateDeliveryFrame()
        }
        updateBottomBtn()
    }

    /**
     * Stores the type chosen for one set, then picks that type's image URL. A missing or empty
     * type image, or a -1 index, falls back to the set icon. The URL's code sets this set's
     * gallery start index, then the row redraws and set stock is re-checked.
     */
    fun changeSetGoodsType(setIndex: Int, typeIndex: Int) {
        val data = purchaseData ?: return
        val selections = data.setGoodsTypeSelectionList.toMutableList()
        selections[setIndex] = typeIndex
        data.setGoodsTypeSelectionList = selections
        val setGoods = data.goodsInfo.setGoodsLayout?.getOrNull(setIndex)
        val setGoodsIcon = setGoods?.setGoodsIcon ?: ""
        val typeImageUrl = if (typeIndex == -1 || setIndex == -1) {
            setGoodsIcon
        } else {
            setGoods?.setGoodsDetail?.getOrNull(typeIndex)?.setGoodsTypeImgUrl ?: setGoodsIcon
        }
        val imageUrl = if (typeImageUrl.isEmpty()) setGoodsIcon else typeImageUrl
        val imageIndex = GoodsInfoExtensionsKt.indexOfCodeInListOrZero(setGoods?.setGoodsIconArray, GoodsInfoExtensionsKt.extractCodeAfterKey(imageUrl, setGoods?.setGoodsCode))
        val imageIndexes = purchaseData?.setGoodsGalleryInitIndexList?.toMutableList() ?: ArrayList()
        imageIndexes[setIndex] = imageIndex
        purchaseData?.setGoodsGalleryInitIndexList = imageIndexes
        purchaseManager.notifySetGoods(data, setIndex)
        checkSetGoodsStock(data)
    }

    /**
     * Redraws every validated row before returning, whether or not any error exists. Only the
     * first error is reported as a toast; the period-terms error also scrolls to its row. An error
     * without a message still fails. A null purchaseData fails as well.
     */
    fun validateSelection(): Boolean {
        val data = purchaseData ?: return false
        val errorList = data.validationErrors
        purchaseManager.notifyColor(data)
        purchaseManager.notifyGoodsType(data)
        purchaseManager.notifySetGoods(data, -1)
        purchaseManager.notifySimPurchaseChanged(data)
        purchaseManager.notifySimPurchase(data)
        purchaseManager.notifyPeriodSummary(data)
        purchaseManager.notifyRecycle(data)
        purchaseManager.notifyPeriodSummary(data)
        if (errorList.isEmpty()) {
            return true
        }
        val errorMessage = when (errorList[0]) {
            PurchaseData.ValidationError.GOODS_TYPE_SINGLE_NOT_SELECTED ->
                getString(R.string.goods_detail_tips_standard_select)

            PurchaseData.ValidationError.GOODS_TYPE_MULTI_NOT_SELECTED -> getString(
                R.string.goods_split_type_error_both,
                GoodsInfoExtensionsKt.getGoodsMutipleType(data.goodsInfo)?.goodsTypeATitle,
                GoodsInfoExtensionsKt.getGoodsMutipleType(data.goodsInfo)?.goodsTypeBTitle
            )

            PurchaseData.ValidationError.GOODS_TYPE_A_NOT_SELECTED -> getString(
                R.string.goods_split_type_error_single,
                GoodsInfoExtensionsKt.getGoodsMutipleType(data.goodsInfo)?.goodsTypeATitle
            )

            PurchaseData.ValidationError.GOODS_TYPE_B_NOT_SELECTED -> getString(
                R.string.goods_split_type_error_single,
                GoodsInfoExtensionsKt.getGoodsMutipleType(data.goodsInfo)?.goodsTypeBTitle
            )

            PurchaseData.ValidationError.SET_GOODS_TYPE_NOT_SELECTED ->
                getString(R.string.goods_detail_tips_standard_select)

            PurchaseData.ValidationError.SIM_NOT_SELECTED ->
                getString(R.string.goods_split_sim_all_select_error)

            PurchaseData.ValidationError.SIM_APPLY_TYPE_NOT_SELECTED ->
                getString(R.string.goods_split_sim_apply_select_error)

            PurchaseData.ValidationError.SIM_PROJECT_TYPE_NOT_SELECTED ->
                getString(R.string.goods_split_sim_project_select_error)

            PurchaseData.ValidationError.SIM_PN_PHONE_NUM_EMPTY -> "請輸入攜碼門號"
            PurchaseData.ValidationError.SIM_CN_PHONE_NUM_EMPTY -> "請輸入續約門號"
            PurchaseData.ValidationError.SIM_PN_PHONE_NUM_INCORRECT -> "手機號碼格式不正確，請重新輸入"
            PurchaseData.ValidationError.PERIOD_TERMS_NOT_ACCEPTED -> {
                scrollToFormPositionSafe(purchaseManager.periodSummaryIndex)
                getString(R.string.goods_split_period_terms_error)
            }

            PurchaseData.ValidationError.RECYCLE_TYPE_NOT_SELECTED ->
                getString(R.string.goods_split_recycle_error)

            else -> ""
        }
        if (errorMessage.isNotEmpty()) {
            showToast(errorMessage)
        }
        return false
    }

    /**
     * Re-selecting the same apply type does nothing; a change redraws the SIM purchase section.
     */
    fun changeSimApplyType(position: Int) {
        val data = purchaseData ?: return
        if (data.simApplyTypeIndex == position) {
            return
        }
        data.simApplyTypeIndex = position
        purchaseManager.notifySimPurchaseChanged(data)
    }

    /**
     * The launcher is registered here, before the fragment starts, as registerForActivityResult
     * requires. A RESULT_OK reply that carries a "purchase_data" parcelable replaces purchaseData
     * and rebuilds the view; any other reply is ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val updatedData = result.data?.getParcelableExtra<PurchaseData>("purchase_data")
                if (updatedData != null) {
                    purchaseData = updatedData
                    setViewData()
                }
            }
        }
        setViewData()
    }

    /**
     * Returns without a dialog when detached. Only the positive button runs confirmListener;
     * cancel just closes.
     */
    fun showConfirmDialogDefault(messageRes: Int, confirmListener: () -> Unit) {
        val context = context ?: return
        ConfirmDialogBuilder(context)
            .setMessage(messageRes)
            .setPositiveButton(R.string.goods_detail_change_dialog_enter) { _, _ -> confirmListener() }
            .setNegativeButton(R.string.text_cancel, null)
            .show()
    }

    /**
     * Runs even when the same project is tapped again, and it refreshes both the SIM section and
     * the header data.
     */
    fun changeSimProject(position: Int) {
        val data = purchaseData ?: return
        data.simProjectTypeIndex = position
        purchaseManager.notifySimPurchase(data)
        scopeHolder.refreshPurchaseData(data)
    }

    /**
     * The travel-card flag is applied by giving the dispatcher the whole updated data.
     */
    fun 同意排黑名單(isChecked: Boolean) {
        val data = purchaseData ?: return
        data.isUseTravelCard = isChecked
        purchaseManager.updatePurchaseData(data)
    }

    /**
     * Stored in the arguments bundle under "fragment-argument" and read back by fragmentArgument
     * on each access.
     */
    @Parcelize
    data class FragmentArgument(
        val actionType: PurchaseAction = PurchaseAction.PURCHASE,
        val initViewPosition: InitViewPosition = InitViewPosition.NONE,
        val isFrom5H: Boolean = false,
        val liveId: String = ""
    ) : Parcelable

    /**
     * NORMAL shows the cart and buy pair and hides confirm. LIMIT_BUY returns the data to the host
     * after login. ADD_TO_CART and PURCHASE map to the server's cart action codes.
     */
    enum class PurchaseAction {
        NORMAL, PURCHASE, ADD_TO_CART, LIMIT_BUY
    }

    /**
     * Chooses which form section setViewData scrolls to when the dialog opens; NONE does not
     * scroll.
     */
    enum class InitViewPosition {
        NONE, SIM_TYPE, PERIOD_TYPE
    }

    /** Whether a multi-set goods was bought with a SIM order; NONE until one is chosen. */
    enum class MultiSetInfoHolder {
        NONE, YES, NO
    }

    /**
     * Static state shared by every instance. callback receives the selected image URL before the
     * cart page opens, and pathEventName labels the makeup tracking calls.
     */
    companion object {
        var callback: ((String?) -> Unit)? = null
        private var pathEventName = ""
        private var eventName = ""

        /**
         * Requests the goods detail (SIM order flag, main-tab source page) while a loading dialog
         * shows on the fragment's BaseDrawerActivity. eventName is set at once, but pathEventName
         * only after a successful reply. The reply itself is not otherwise used, and this method
         * creates no dialog.
         */
        fun showWithGoodsCode(
            goodsCode: String,
            simOrderYn: String,
            fragment: Fragment,
            eventName: String = "",
            pathEventName: String = ""
        ) {
            val params = GoodsDetailParams.Data(
                goodsCode = goodsCode,
                simOrderYn = simOrderYn,
                sourcePage = GoodsDetailTab.MAIN.code
            )
            Companion.eventName = eventName
            (fragment.activity as? BaseDrawerActivity)?.showLoadingDialog()
            DisposableHolder().add(
                ApiRequests.getGoodsDetail(params).subscribeWith(object : ApiObserver<Any>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        (fragment.activity as? BaseDrawerActivity)?.dismissLoadingDialog()
                    }

                    override fun onResult(result: Any) {
                        (fragment.activity as? BaseDrawerActivity)?.dismissLoadingDialog()
                        Companion.pathEventName = pathEventName
                    }
                })
            )
        }

        /**
         * The argument bundle carries every option, including liveId, and the dialog stores
         * purchaseData.copy(). pathEventName is always overwritten, even with "", while eventName
         * changes only when non-empty.
         */
        fun newInstance(
            actionType: PurchaseAction,
            purchaseData: PurchaseData,
            initViewPosition: InitViewPosition = InitViewPosition.NONE,
            isFrom5H: Boolean = false,
            action: ActionResult = ActionResult(),
            eventName: String = "",
            pathEventName: String = "",
            liveId: String = ""
        ): PurchaseDialog {
            val dialog = PurchaseDialog()
            dialog.arguments = bundleOf(
                "fragment-argument" to FragmentArgument(actionType, initViewPosition, isFrom5H, liveId)
            )
            dialog.purchaseData = purchaseData.copy()
            dialog.actionResult = action
            if (eventName.isNotEmpty()) {
                Companion.eventName = eventName
            }
            Companion.pathEventName = pathEventName
            return dialog
        }
    }
}
