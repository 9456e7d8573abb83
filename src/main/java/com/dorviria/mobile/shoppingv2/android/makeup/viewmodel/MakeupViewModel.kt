/*
 * Backs the virtual makeup try-on screens: it gets the SkuHandler singleton, checks whether the
 * SDK needs a server sync, and then loads product infos for the goods codes taken from
 * purchaseData. Which codes are used, and how shades map back to purchase selections, depends on
 * goodsMode, so updateGoodsMode has to run before the load callbacks reach fetchProducts;
 * otherwise NORMAL is used. Each loaded good becomes a MakeupSkuInfo whose list starts with a "no
 * effect" entry followed by one entry per matched shade. That list is shared by makeupState and
 * productListState. Shade picks flow through selectMakeupCode or restoreSelection into
 * updateProductAt, which rewrites the selected flags and defaultMakeupSets. addLimitBuy sends the
 * codes stored by setLimitBuyInfo together with the purchase data and publishes the returned
 * shopping-cart URL.
 */
package com.dorviria.mobile.shoppingv2.android.makeup.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imageloader.ImageRepository
import api.service.ShopApi
import alarm.ApiResult
import app.model.product.TravelCardType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.InstallOption
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyAddParameter
import com.dorviria.mobile.domain.data.model.limitbuy.SetGoodsParameter
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.makeup.MakeupCameraUiState
import com.dorviria.mobile.shoppingv2.android.makeup.MakeupCaptureUiState
import com.dorviria.mobile.shoppingv2.android.makeup.MakeupEffectEntry
import com.dorviria.mobile.shoppingv2.android.makeup.MakeupPhotoUiState
import com.dorviria.mobile.shoppingv2.android.makeup.MakeupSkuInfo
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.findGoodsTypeForm
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.findShipDateForm
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.getSingleSetGoodsTypeCode
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.hasGoodsMutipleType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.hasSingleSetGoodsOrPeriodCode
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt.isSetGoodsType
import com.renvivel.perfectlib.PerfectEffect
import com.renvivel.perfectlib.ProductInfo
import com.renvivel.perfectlib.SkuHandler
import com.renvivel.perfectlib.SkuInfo
import com.renvivel.perfectlib.VtoObject
import com.renvivel.perfectlib.VtoPalette
import logging.Logger
import com.dorviria.mobile.shoppingv2.android.app.App as AppProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Per-shade row: first is the display entry, second is the swatch drawable (replaced later when
 * palette colors arrive), and third is whether the row is currently selected; updateProductAt
 * keeps at most one row per good marked true.
 */
typealias SkuTripleType = Triple<MakeupEffectEntry, MutableState<Drawable?>, MutableState<Boolean>>

/**
 * 虛擬試妝的 ViewModel
 *
 * - [imageLoader] 影像資料提供來源
 * - [moecAppApiService] 進行 API 串接
 * - [makeupState] 試妝頁UI狀態
 * - [productListState] 試妝產品列表UI狀態
 * - [goodsInfoState] 商品Info的UI狀態
 * - [fetchSetProducts] 組合商品細節與 sku 顯示
 * - [updateProductAt] 更新商品細節與 sku 顯示
 * - [purchaseData] 從 sales form 中收到的資料
 * - [restoreSelection] 設定預設選取 sku 顯示
 * - [addLimitBuy] API 串接 - 限量購
 * - [shoppingCartUrl] 限量購 API 回傳 購物車url
 * - [addFailed] 限量購 API 回傳結果成功與否
 */

class MakeupViewModel(
    private val imageLoader: ImageRepository,
    savedStateHandle: SavedStateHandle,
    private val moecAppApiService: ShopApi
) : ViewModel(), ImageRepository {

    // Camera screen state starts with sdkInitial true and progress 0; the load callbacks move
    // progress to 0.6 and finally to 1 with sdkInitial false, and the gallery thumbnail follows
    // imageUriFlow.
    var makeupState: MakeupCameraUiState by mutableStateOf(
        MakeupCameraUiState(
            sdkInitial = true,
            sdkInitialProgress = 0f,
            showErrorDialog = false,
            galleryThumbnailPath = imageUriFlow()
        )
    )
    // makeupImg is a nested MutableState, so setGoodsImage writes through it without copying this
    // object.
    var goodsInfoState: MakeupCaptureUiState by
        mutableStateOf(MakeupCaptureUiState(makeupImg = mutableStateOf(null)))

    // Photo and product-list screen state; makeupGoods here ends up holding the same entries as
    // makeupState.makeupGoods after each load or selection update.
    var productListState: MakeupPhotoUiState by mutableStateOf(
        MakeupPhotoUiState(
            makeupPhotoUri = "",
            galleryThumbnailPath = imageUriFlow(),
            showNoFaceDialog = false,
            closePurchaseDialog = false
        )
    )

    // fsCode, limitGoodsCode, limitGoodsMode and goodsReceiveCode are filled by setLimitBuyInfo
    // (empty string when absent) and sent unchanged by addLimitBuy, so that call should come
    // first.
    private var fsCode: String = ""
    private var limitGoodsCode: String = ""
    // Set only by updateGoodsMode; it decides which goods codes are requested and whether
    // selections go to typeSingleIndex or to setGoodsTypeSelectionList.
    private var goodsMode: GoodsMode = GoodsMode.NORMAL
    var limitGoodsMode: String = ""
        private set
    private var goodsReceiveCode: String = ""
    // Receives the ProductInfo whose guid equals the first requested code in the single-goods
    // path; the skus of its first element are matched against the goods type form.
    val products: SnapshotStateList<ProductInfo> = mutableStateListOf()
    var effectName: MutableState<String> = mutableStateOf(value = "無使用效果")
    // Read once from the saved state under "purchase_data" and may be null; selectMakeupCode
    // writes typeSingleIndex and setGoodsTypeSelectionList into this same object, and
    // restoreSelection and the load callbacks read them back.
    val purchaseData: PurchaseData? by mutableStateOf(
        value = savedStateHandle.get<PurchaseData>("purchase_data")
    )
    private var needUpdate by mutableStateOf(false)
    // Stays true until a load callback finishes; in the single path an empty product list leaves
    // it true.
    var loading by mutableStateOf(true)
        private set
    // Set to true when addLimitBuy gets any result other than ApiResult.Success, and to false on
    // success.
    private val addFailed = MutableLiveData<Boolean>()
    // Written with postValue from addLimitBuy and exposed read-only through shoppingCartUrl.
    private val shoppingCartUrlData = MutableLiveData<String>()
    val shoppingCartUrl: LiveData<String>
        get() = shoppingCartUrlData

    private val skuHandler = mutableStateOf<SkuHandler?>(null)


    // NORMAL is a plain good, SET_GOODS is a set with more than one component, and
    // SET_GOODS_SINGLE is a set with exactly one component.
    enum class GoodsMode {
        NORMAL,
        SET_GOODS,
        SET_GOODS_SINGLE
    }

    // Entry point of the load chain: check for an update, optionally sync with the server, then
    // fetchProducts, whose callback fills the goods lists.
    fun loadSkuHandler() {
        skuHandler.value = SkuHandler.getInstance()
        checkSkuUpdate(skuHandler.value)
    }

    // A null handler ends the chain silently; on failure only a log is written, so sdkInitial and
    // loading keep their initial values.
    private fun checkSkuUpdate(handler: SkuHandler?) {
        handler ?: return
        handler.checkNeedToUpdate(object : SkuHandler.CheckNeedToUpdateCallback {
            override fun onFailure(e: Throwable) {
                Logger.instance.tag("MakeupView").log("Check update failed: $e")
            }

            // If a sync is needed, fetching waits until syncServerCheck succeeds; otherwise
            // products are requested at once and progress is shown as 0.6.
            override fun onSuccess(needUpdate: Boolean) {
                Logger.instance.tag("MakeupView")
                    .log("Check update : success, need Update => $needUpdate")
                this@MakeupViewModel.needUpdate = needUpdate
                if (needUpdate) {
                    syncServerCheck(handler)
                } else {
                    fetchProducts(handler)
                    makeupState =
                        makeupState.copy(
                            sdkInitialProgress = 0.6f
                        )
                }
            }
        })
    }

    // A sync failure turns on showErrorDialog and no products are fetched; a success continues
    // straight to fetchProducts.
    private fun syncServerCheck(handler: SkuHandler?) {
        handler ?: return
        handler.syncServer(object : SkuHandler.SyncServerCallback {
            override fun onSuccess() {
                Logger.instance.tag("MakeupView").log("Sync Server : success")
                fetchProducts(handler)
            }

            override fun onFailure(e: Throwable) {
                makeupState = makeupState.copy(showErrorDialog = true)
                Logger.instance.tag("MakeupView").log("Sync Server failed: $e")
            }

            // The reported progress is only logged; the UI value is fixed at 0.6 on every
            // callback.
            override fun progress(progress: Double) {
                makeupState = makeupState.copy(sdkInitialProgress = 0.6f)
                Logger.instance.tag("MakeupView").log("Sync Server progress: $progress")
            }
        })
    }

    // Each missing field in the result is stored as an empty string rather than null.
    fun setLimitBuyInfo(result: LimitBuyInfoResult) {
        fsCode = result.fsCode ?: ""
        limitGoodsCode = result.goods?.code ?: ""
        limitGoodsMode = result.goodsMode ?: ""
        goodsReceiveCode = result.goodsReceiveCode ?: ""
    }

    // 依商品是否為組合商品及組合數量決定試妝模式
    fun updateGoodsMode() {
        // Example: a set-type good with 3 components gives SET_GOODS, with 1 gives
        // SET_GOODS_SINGLE, and with 0 components or no purchaseData falls back to NORMAL.
        val isSetGoods = purchaseData?.goodsInfo?.let { isSetGoodsType(it) } ?: false
        val setGoodsCount = purchaseData?.goodsInfo?.setGoods?.size ?: 0
        goodsMode = when {
            isSetGoods && setGoodsCount > 1 -> GoodsMode.SET_GOODS
            isSetGoods && setGoodsCount == 1 -> GoodsMode.SET_GOODS_SINGLE
            else -> GoodsMode.NORMAL
        }
    }

    // Each of these setters copies the state with one flag changed; the flag written is the one
    // named in copy, for example beforeAfterSwitchOn here.
    fun setDisabledFlag(disabled: Boolean) {
        makeupState = makeupState.copy(beforeAfterSwitchOn = disabled)
    }

    // Writes showNoFaceDialog on the product-list state.
    fun setShowPrice(disabled: Boolean) {
        productListState = productListState.copy(showNoFaceDialog = disabled)
    }

    // Writes showErrorDialog on the camera state.
    fun setFilterEnabled(disabled: Boolean) {
        makeupState = makeupState.copy(showErrorDialog = disabled)
    }

    // Writes closePurchaseDialog on the product-list state.
    fun setEnabledState(disabled: Boolean) {
        productListState = productListState.copy(closePurchaseDialog = disabled)
    }

    fun setMakeupPhoto(imgUri: String, bitmap: Bitmap?) {
        productListState = productListState.copy(makeupPhotoUri = imgUri, photoBitmap = bitmap)
    }

    fun setGoodsImage(img: Bitmap) {
        goodsInfoState.makeupImg.value = img
    }

    // Assigns selectedSkuIndex on the current state objects in place instead of copying them.
    fun updateSkuIndex(index: Int) {
        makeupState.selectedSkuIndex = index
        productListState.selectedSkuIndex = index
    }

    // Mutates the color of each MakeupSkuInfo in the shared list. For example, with three goods
    // and index 1, the second good gets the highlight color and the others get white. The same
    // list is then given to both states.
    fun highlightProduct(index: Int) {
        val makeupGoods = makeupState.makeupGoods
        makeupGoods.forEachIndexed { currentIndex, makeupSkuInfo ->
            makeupSkuInfo.apply {
                if (currentIndex == index) {
                    // 設置为选中样式
                    color = R.color.skin_FFDFD6 // 选中颜色
                } else {
                    // 恢复默认样式
                    color = R.color.white // 默认颜色
                }
            }
        }
        makeupState =
            makeupState.copy(
                makeupGoods = makeupGoods,
                makeupGoodIndex = index
            )
        productListState =
            productListState.copy(
                makeupGoods = makeupGoods,
                makeupGoodIndex = index
            )
    }

    //依購買資料還原預先選取的色號
    fun restoreSelection(data: PurchaseData?) {
        // NORMAL and SET_GOODS_SINGLE: only when the goods info is known to have no multiple type.
        // The code of the type at typeSingleIndex (default 0) is applied; an out-of-range index
        // yields null, which clears every shade.
        when (goodsMode) {
            GoodsMode.NORMAL, GoodsMode.SET_GOODS_SINGLE -> {
                val index = data?.typeSingleIndex ?: 0
                if (data?.goodsInfo?.let { hasGoodsMutipleType(it) } == false) {
                    val makeUpCode =
                        data?.goodsInfo?.let { findGoodsTypeForm(it) }?.goodsTypeInfo?.getOrNull(index)?.goodsMakeupCode
                    updateProductAt(0, makeUpCode)
                }
            }
            // SET_GOODS: for component i, the stored detail index j picks that detail's
            // makeupCode; a stored -1 gives getOrNull(-1) = null, so that component shows "no
            // effect".
            GoodsMode.SET_GOODS -> {
                if (data?.goodsInfo?.needToSyncMakeupType() == true) {
                    data?.setGoodsTypeSelectionList?.forEachIndexed { i, j ->
                        val makeCode =
                            data?.goodsInfo?.setGoods?.getOrNull(i)
                                ?.setGoodsDetail?.getOrNull(j)?.makeupCode
                        updateProductAt(i, makeCode)
                    }
                }
            }
        }
    }

    // An empty makeUpCode means "no effect" and resets the stored selection to -1. Otherwise the
    // code is matched against the type form or the set details to record its index before
    // updateProductAt redraws the selection.
    fun selectMakeupCode(index: Int = 0, makeUpCode: String) {
        when (goodsMode) {
            GoodsMode.NORMAL, GoodsMode.SET_GOODS_SINGLE -> {
                if (makeUpCode.isEmpty()) {
                    purchaseData?.typeSingleIndex = -1
                    updateProductAt(0, makeUpCode)
                } else {
                    // If no type carries this code, nothing is recorded and updateProductAt is not
                    // called.
                    if (purchaseData?.goodsInfo?.let { hasGoodsMutipleType(it) } == false) {
                        purchaseData?.goodsInfo?.let { findGoodsTypeForm(it) }?.goodsTypeInfo?.forEachIndexed { typeIndex, typeInfo ->
                            if (typeInfo.goodsMakeupCode == makeUpCode) {
                                purchaseData?.typeSingleIndex = typeIndex
                                updateProductAt(0, makeUpCode = makeUpCode)
                            }
                        }
                    }
                }
            }
            // When no sync is needed, setGoodsTypeSelectionList is left untouched and only the
            // displayed selection changes.
            GoodsMode.SET_GOODS -> {
                if (purchaseData?.goodsInfo?.needToSyncMakeupType() == true) {
                    if (makeUpCode.isEmpty()) {
                        // The -1 written here is what restoreSelection and onSetProductsLoaded
                        // read back as "nothing selected".
                        purchaseData?.setGoodsTypeSelectionList?.set(index, -1)
                    } else {
                        purchaseData?.goodsInfo
                            ?.setGoods?.getOrNull(index)?.setGoodsDetail
                            ?.forEachIndexed { detailIndex, detail ->
                                if (detail.makeupCode == makeUpCode) {
                                    purchaseData?.setGoodsTypeSelectionList?.set(index, detailIndex)
                                }
                            }
                    }
                    updateProductAt(makeupGoodIndex = index, makeUpCode = makeUpCode)
                }else{
                    updateProductAt(makeupGoodIndex = index, makeUpCode = makeUpCode)
                }
            }
        }
    }

    //修改某一個商品popupMenu顯示的文字
    private fun updateProductAt(makeupGoodIndex: Int, makeUpCode: String?) {
        // Rebuilds one good's entry from its existing row list. Row 0 is always unselected; the
        // row whose SKU guid string equals makeUpCode becomes the only selected row. A null or
        // unmatched code therefore leaves every row unselected and the name "no effect", while
        // skuIndex keeps its previous value.
        val productList = makeupState.makeupGoods.getOrNull(makeupGoodIndex)?.skuInfoList ?: emptyList()
        var checkedItem: Int? = makeupState.makeupGoods.getOrNull(makeupGoodIndex)?.skuIndex
        var checkedName = makeupState.makeupGoods.getOrNull(makeupGoodIndex)?.skuName ?: ""
        var hasEffect = false
        productList.forEachIndexed { id, item ->
            if (id == 0L.toInt()) { //第一個選項"無使用效果"
                item.third.value = false // 代表沒有值被選按
                checkedName = "無使用效果"
            } else {
                if (makeUpCode == item.first.skuInfo?.guid.toString()) {
                    checkedName = item.first.skuName ?: ""
                    checkedItem = id
                    item.third.value = true // 代表選中該項目
                    hasEffect = true
                } else {
                    item.third.value = false // 將其他項目設為未選增
                }
            }
        }
        //此時 checkedItem - checkedName 對應
        productList.getOrNull(0)?.let { item ->
            item.second.value = getEffectDrawable(hasEffect)
        }
        //選擇 更新的 makeupGoodIndex
        val info = MakeupSkuInfo(
            goodsName = makeupState.makeupGoods.getOrNull(makeupGoodIndex)?.goodsName ?: MoString(""),
            skuIndex = checkedItem ?: 0,
            skuName = checkedName,
            skuInfoList = productList,
            color = makeupState.makeupGoods.getOrNull(makeupGoodIndex)?.color ?: R.color.white
        )
        // This is the same list object held by makeupState; replacing the element in place keeps
        // its position. An index beyond the list leaves it unchanged.
        val newGoodsList = makeupState.makeupGoods
        if (makeupGoodIndex < newGoodsList.size) {
            newGoodsList.let {
                it.removeAt(makeupGoodIndex)
                it.add(makeupGoodIndex, info)
            }
        }
        // Selected SKUs from every good, not just this one, become defaultMakeupSets for both
        // screens.
        val caMakeUpCodeIds = collectSelectedCodes(newGoodsList)
        makeupState = makeupState.copy(
            makeupGoods = newGoodsList,
            defaultMakeupSets = caMakeUpCodeIds
        )
        productListState = productListState.copy(
            closePurchaseDialog = true,
            makeupGoods = newGoodsList,
            defaultMakeupSets = caMakeUpCodeIds
        )
    }

    // Returns the "effect set" icon when a shade is applied and the plain "clear effect" icon
    // otherwise.
    private fun getEffectDrawable(hasEffect: Boolean): Drawable {
        return if (hasEffect) {
            AppProvider.instance.context.getDrawable(R.drawable.makeup_clear_effect_set)
        } else {
            AppProvider.instance.context.getDrawable(R.drawable.makeup_clear_effect)
        }
    }

    //初始化產品
    private fun fetchProducts(handler: SkuHandler) {
        // Builds the guids to request. NORMAL asks for the good's own code, SET_GOODS_SINGLE for
        // the first component's code, and SET_GOODS for every non-null component code.
        val productID: MutableList<String?> = when (goodsMode) {
            GoodsMode.NORMAL               -> mutableListOf(purchaseData?.goodsInfo?.goodsCode)
            GoodsMode.SET_GOODS_SINGLE     -> mutableListOf(purchaseData?.goodsInfo?.setGoods?.getOrNull(0)?.setGoodsCode)
            GoodsMode.SET_GOODS            ->
                purchaseData?.goodsInfo?.setGoods?.map { it.setGoodsCode }?.filterNotNull()?.toMutableList<String?>()
                    ?: mutableListOf()
        }
        when (goodsMode) {
            GoodsMode.NORMAL,
            GoodsMode.SET_GOODS_SINGLE -> {
                fetchSingleProducts(handler, productID)
            }
            GoodsMode.SET_GOODS        -> {
                // Example: if component A has details with codes x and y, and component B has
                // details x and "", then B is dropped and only A is requested.
                removeEmptyMakeupCodes(productID)
                fetchSetProducts(handler, productID)
            }
        }
    }

    // A component is removed when any of its details has a null or empty makeupCode; later
    // removals of the same code find nothing left to remove.
    private fun removeEmptyMakeupCodes(productID: MutableList<String?>) {
        purchaseData?.goodsInfo?.setGoods?.forEach { setGood ->
            setGood.setGoodsDetail?.forEach { setGoodsDetail ->
                if (setGoodsDetail.makeupCode.isNullOrEmpty()) {
                    productID.remove(setGood.setGoodsCode)
                }
            }
        }
    }

    private fun fetchSingleProducts(handler: SkuHandler, ids: MutableList<String?>) {
        val productID = ids
        // The result arrives in a callback; the goods lists stay as they were until
        // onSingleProductsLoaded runs.
        handler.getProductInfosWithGuids(productID) { list ->
            onSingleProductsLoaded(productID, list)
        }
    }


    // Does nothing for an empty result. Otherwise it clears both goods lists and builds a single
    // MakeupSkuInfo from the type form: one row per type whose goodsMakeupCode matches a SKU guid.
    // The row at typeSingleIndex is preselected, and the "no effect" row is put in front.
    private fun onSingleProductsLoaded(
        productID: List<String?>,
        list: List<ProductInfo>
    ) {
        if (list.isNotEmpty()) {
            makeupState.makeupGoods.clear()
            productListState.makeupGoods.clear()
            var result = MakeupSkuInfo(color = R.color.skin_FFDFD6)
            val skuList = mutableStateListOf<SkuTripleType>()
            // Only the product whose guid equals the first requested code is kept; its first
            // element's skus are matched below.
            products.addAll(list.filter { it.guid == productID.getOrNull(0) }) // 把資料塞進去 products
            val sku = products.getOrNull(0)?.skus
            var defaultName = "無使用效果"
            var effectId: PerfectEffect? = null
            var hasSelectedSku = false
            // Shade rows are built only when the goods info says it has no multiple type;
            // otherwise only the "no effect" row is shown.
            if (purchaseData?.goodsInfo?.let { hasGoodsMutipleType(it) } == false) {
                when (goodsMode) {
                    GoodsMode.NORMAL           ->
                        result = result.copy(goodsName =
                            purchaseData?.goodsInfo?.goodsName ?: MoString())
                    GoodsMode.SET_GOODS        -> {}
                    GoodsMode.SET_GOODS_SINGLE ->
                        result = result.copy(goodsName =
                            purchaseData?.goodsInfo?.setGoods?.getOrNull(0)?.setGoodsTitle?.let { MoString(it) }
                                ?: MoString())
                }
                val makeupIndex = purchaseData?.typeSingleIndex
                purchaseData?.goodsInfo?.let { findGoodsTypeForm(it) }?.goodsTypeInfo?.forEachIndexed { i, purchase ->
                    val matchedItem =
                        sku?.filter { it.guid == purchase.goodsMakeupCode }?.getOrNull(0)
                    if (matchedItem != null) {
                        // A goodsNum of exactly "0" marks the shade name as sold out.
                        val setGoodsName = if (purchase.goodsNum == "0") {
                            "${purchase.goodsType}(已售完)"
                        } else {
                            "${purchase.goodsType ?: ""}"
                        }
                        val descriptionText = purchase.goodsMakeupCode
                        // Ends up as the effect of the last matched SKU, which the "no effect" row
                        // carries.
                        effectId = matchedItem.perfectEffect

                        val skuTriple = Triple(
                            first = MakeupEffectEntry(
                                skuInfo = matchedItem,
                                skuName = setGoodsName,
                                description = descriptionText
                            ),
                            second = createEffectDrawable(matchedItem),
                            third = mutableStateOf(
                                makeupIndex != null && i == makeupIndex
                            )
                        )
                        skuList.add(skuTriple)
                        // skuIndex and updateSkuIndex take i, the position in the type form.
                        if (makeupIndex != null && i == makeupIndex) {
                            result = result.copy(
                                skuIndex = i.toLong().toInt()
                            )
                            updateSkuIndex(i)
                            defaultName = setGoodsName
                            hasSelectedSku = true
                        }
                    }
                }
            }

            // 添加预设的"無使用效果"到列表
            val noneSkuTriple = Triple(
                MakeupEffectEntry(
                    effect = effectId
                ),
                mutableStateOf<Drawable?>(value = getEffectDrawable(hasSelectedSku)),
                mutableStateOf(value = false)
            )
            skuList.add(0, noneSkuTriple)  // 确保它总是在最开始的位置
            result = result.copy(
                skuInfoList = skuList, skuName = defaultName
            )

            loading = false
            Logger.instance.tag("MakeupView").log("產品新增完成")
            // Update Camera State Default Value
            makeupState = makeupState.copy(
                sdkInitial = false,
                sdkInitialProgress = 1f
            )
            // The same result object is appended to both freshly cleared lists.
            makeupState.makeupGoods.add(result)
            // Update View Dialog Default Value
            productListState = productListState.copy()
            productListState.makeupGoods.add(result)
            // Update View Goods State Default Value
            goodsInfoState =
                goodsInfoState.copy(goodsName = purchaseData?.goodsInfo?.goodsName ?: MoString(""))
        }
    }

    private fun fetchSetProducts(handler: SkuHandler, ids: MutableList<String?>) {
        val productID = ids
        handler.getProductInfosWithGuids(productID) { list ->
            onSetProductsLoaded(productID, list)
        }
    }

    // Unlike the single path, this runs even for an empty result and then finishes loading with no
    // goods. For each returned product that was requested, it builds a MakeupSkuInfo from that
    // component's set details and preselects the stored detail index.
    private fun onSetProductsLoaded(productID: List<String?>, list: List<ProductInfo>) {
        makeupState.makeupGoods.clear()
        productListState.makeupGoods.clear()
        val makeupGoods: MutableList<MakeupSkuInfo> = mutableListOf()
        list.forEachIndexed { productIndex, product ->
            var builtItem = MakeupSkuInfo()
            val skuList = mutableStateListOf<SkuTripleType>()
            // Products whose guid was not requested, such as components dropped by
            // removeEmptyMakeupCodes, are skipped.
            if (!productID.contains(product.guid)) return@forEachIndexed //滿足條件時跳過item
            val products = product.skus
            builtItem =
                builtItem.copy(
                    goodsName = purchaseData?.goodsInfo?.setGoods?.find {
                        it.setGoodsCode == product.guid
                    }?.setGoodsTitle?.let { MoString(it) } ?: MoString()
                )
            var defaultName = "無使用效果"
            var effectId: PerfectEffect? = null
            var hasSelectedSku = false
            // The stored selection is looked up by the product's position in the returned list.
            // When no sync is needed, -1 ensures that no detail row starts selected.
            val makeupIndex: Int? =
                if (purchaseData?.goodsInfo?.needToSyncMakeupType() == true) {
                    purchaseData?.setGoodsTypeSelectionList?.getOrNull(productIndex)
                } else {
                    -1 // first item is "無使用化妝"
                }

            purchaseData?.goodsInfo?.setGoods?.find {
                it.setGoodsCode == product.guid
            }?.setGoodsDetail?.forEachIndexed { j, purchase ->
                val matchedItem = products?.filter { it.guid == purchase.makeupCode }?.getOrNull(0)
                if (matchedItem != null) {
                    // A setGoodsRemainAmount of exactly "0" marks the shade name as sold out.
                    val setGoodsName =
                        if (purchase.setGoodsRemainAmount == "0") {
                            "${purchase.setGoodsType}(已售完)"
                        } else {
                            "${purchase.setGoodsType ?: ""}"
                        }
                    val descriptionText = purchase.makeupCode
                    effectId = matchedItem.perfectEffect
                    val skuTriple = Triple(
                        first = MakeupEffectEntry(
                            skuInfo = matchedItem,
                            skuName = setGoodsName,
                            description = descriptionText
                        ),
                        second = createEffectDrawable(matchedItem),
                        third = mutableStateOf(
                            makeupIndex != null && j == makeupIndex
                        )
                    )

                    skuList.add(skuTriple)
                    if (makeupIndex != null && j == makeupIndex) {
                        builtItem = builtItem.copy(
                            skuIndex = j
                        )
                        defaultName = setGoodsName
                        hasSelectedSku = true
                    }
                }
            }

            val noneSkuTriple = Triple(
                first = MakeupEffectEntry(
                    effect = effectId
                ),
                second = mutableStateOf<Drawable?>(getEffectDrawable(hasSelectedSku)),
                third = mutableStateOf(false)
            )
            // 確保他總是在最一開始的位置
            skuList.add(
                0, noneSkuTriple
            )
            builtItem = builtItem.copy(
                skuInfoList = skuList,
                skuName = defaultName
            )
            // 第一個商品預設為選中顏色
            if (productIndex == 0) {
                builtItem = builtItem.copy(
                    color = R.color.skin_FFDFD6
                )
            }
            makeupGoods.add(builtItem)
        }

        loading = false
        Logger.instance.tag("MakeupView").log("產品新增完成")
        // Both states receive the same list object, so later in-place edits show up in both.
        productListState = productListState.copy(
            makeupGoods = makeupGoods
        )
        makeupState = makeupState.copy(
            sdkInitial = false,
            sdkInitialProgress = 1f,
            makeupGoods = makeupGoods
        )
        goodsInfoState =
            goodsInfoState.copy(goodsName = purchaseData?.goodsInfo?.goodsName ?: MoString(""))
    }

    // Flattens the selected rows of every good in list order. For example, good 0 with row 2
    // selected and good 1 with none gives a one-element list holding good 0's row 2 SKU. Row 0 is
    // never included, because its flag is always false.
    private fun collectSelectedCodes(makeupGoods: List<MakeupSkuInfo>): MutableList<SkuInfo?> =
            makeupGoods.map { list ->
                list.skuInfoList.filter { it.third.value }
                        .map { it.first.skuInfo }
            }.flatten().toMutableList()

    // Returns a state that first holds the "clear effect" icon. For a real SKU it asks the VTO
    // detail for palettes and later swaps in a ColorDrawable of the first color of the first
    // palette. A missing color gives 0, a fully transparent drawable, and a failure keeps the
    // icon.
    fun createEffectDrawable(matchedItem: SkuInfo?): MutableState<Drawable?> {
        val hasEffect = mutableStateOf(
            AppProvider.instance.context.getDrawable(R.drawable.makeup_clear_effect)
        )
        when (matchedItem) {
            // The SkuInfo.NULL sentinel and a null item both keep the "clear effect" icon.
            SkuInfo.NULL -> {
                hasEffect.value =
                    AppProvider.instance.context.getDrawable(R.drawable.makeup_clear_effect)
            }
            else -> {
                matchedItem?.vtoDetail
                    ?.let {
                        it.getPalettes(object : VtoObject.Callback<VtoPalette> {
                            override fun onSuccess(result: MutableList<VtoPalette>?) {
                                val hexColor = result?.getOrNull(0)?.colors?.getOrNull(0) ?: 0
                                hasEffect.value = ColorDrawable(hexColor)
                                Logger.instance.tag("MakeupView").log("Sku Drawable done $hexColor")
                            }

                            override fun onFailure(throwable: Throwable) {
                            }
                        })
                    }
            }
        }

        return hasEffect
    }

    // Forwards to the injected repository so this ViewModel can itself be used as an
    // ImageRepository.
    override fun getImageFlow(): Flow<*> = imageLoader.getImageFlow()

    // Maps each emission to the content URI of the first image entry, or an empty string when the
    // list is empty or the URI is missing.
    fun imageUriFlow(): Flow<String> = imageLoader.getImageFlow().map { ((it as List<*>).firstOrNull() as ImageRepository.ImageEntry?)?.contentUri?.toString() ?: "" }

    override suspend fun fetchImages(): Any? = imageLoader.fetchImages()

    // Builds the limit-buy request from purchase data plus the codes saved by setLimitBuyInfo. It
    // then calls the API and reports the result through shoppingCartUrl and addFailed; the
    // returned Job lets callers cancel or join.
    fun addLimitBuy(data: PurchaseData) = viewModelScope.launch {
        val goodsTypeCode =
            if (hasSingleSetGoodsOrPeriodCode(data.goodsInfo)) {
                getSingleSetGoodsTypeCode(data.goodsInfo)
            } else {
                data.goodsTypeInfo?.goodsTypeCode ?: ""
            }
        // One parameter per set component, each carrying the type code of the detail currently
        // chosen for it; a good without components sends an empty list.
        val setGoodsList =
            data.goodsInfo.setGoods?.map { setGoods ->
                SetGoodsParameter(
                    setGoodsCode = setGoods.setGoodsCode,
                    setGoodsIndex = setGoods.setGoodsIndex,
                    setGoodsTypeCode = data.getSetGoodsDetail(setGoods)?.setGoodsTypeCode
                )
            } ?: listOf()
        // No date is sent when shipping is marked none or the index is -1; an index outside the
        // available dates also yields "".
        val goodsShippingDate =
            if (data.shippingDateNone || data.shippingDateIndex == -1) {
                ""
            } else {
                findShipDateForm(data.goodsInfo).run {
                    this?.goodsShippingDates?.getOrNull(data.shippingDateIndex)
                } ?: ""
            }
        val addLimitBuyParameter = LimitBuyAddParameter(
            fsCode = fsCode,
            goodsAmount = data.quantity.toString(),
            goodsTypeCode = goodsTypeCode,
            limitCode = limitGoodsCode,
            goodsType = data.goodsInfo.goodsType,
            goodsReceiveCode = goodsReceiveCode,
            goodsMode = limitGoodsMode,
            setGoodsList = setGoodsList,
            travelCardType = TravelCardType.companion.matches(data.useTravelCard),
            goodsShippingDate = goodsShippingDate,
            hasInstall = data.buyInstallType == InstallOption.BUY_INSTALL_YES
        )
        val result = moecAppApiService.addLimitBuyItem(addLimitBuyParameter)
        // On success the URL is posted, using "" when the server returns none.
        if (result is ApiResult.Success) {
            val data = result.data
            shoppingCartUrlData.postValue(data.shoppingCartURL ?: "")
            addFailed.value = false
        } else {
            addFailed.value = true
        }
    }
}
