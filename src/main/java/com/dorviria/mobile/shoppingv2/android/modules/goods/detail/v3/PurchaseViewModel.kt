package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.request.ApiRequests
import app.listener.ApiObserver
import app.net.DisposableHolder
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.GoodsDetailParams
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData

/**
 * Loads goods info for a purchase dialog opened from a list or from another goods of a set, and
 * keeps each goods' purchase selections by goods code, so switching back restores them.
 */
class PurchaseViewModel : ViewModel() {

    private val disposables = DisposableHolder()
    private val loading = MutableLiveData<Boolean>()
    private val soldOut = MutableLiveData<String>()
    private val goodsData = MutableLiveData<GoodsInfoRtnGoodsData>()
    var addressData: AddressSearchData? = null
        private set

    /** Purchase data kept per goods code. */
    val purchaseDataCache: MutableMap<String?, PurchaseData?> = mutableMapOf()

    val goodsDataLive: LiveData<GoodsInfoRtnGoodsData> get() = goodsData
    val soldOutLive: LiveData<String> get() = soldOut
    val loadingLive: LiveData<Boolean> get() = loading

    fun isLoading(): LiveData<Boolean> = loading

    fun soldOutEvent(): LiveData<String> = soldOut

    /** The address a five-hour goods is fetched for; null for ordinary goods. */
    fun setAddressData(data: AddressSearchData?) {
        addressData = data
    }

    fun savePurchaseData(goodsCode: String?, data: PurchaseData?) {
        purchaseDataCache[goodsCode] = data
    }

    /**
     * Goods whose stock tip is "0" are reported sold out (with the goods code); any other goods
     * is posted to goodsDataLive. Loading is on for the time of the request.
     */
    fun fetchGoodsInfo(goodsCode: String, simOrderYn: String = "", categoryCode: String = "", pageType: String = "") {
        val params = GoodsDetailParams.Data(
            addressData = addressData,
            categoryCode = categoryCode,
            goodsCode = goodsCode,
            simOrderYn = simOrderYn,
            sourcePage = pageType
        )
        loading.value = true
        disposables.add(
            ApiRequests.getGoodsDetail(params).subscribeWith(object : ApiObserver<GoodsInfoResult>() {
                override fun onResult(result: GoodsInfoResult) {
                    loading.value = false
                    val goods = result.rtnGoodsData ?: return
                    if (goods.canTipStock == "0") {
                        soldOut.value = goodsCode
                    } else {
                        goodsData.value = goods
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.value = false
                }
            })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
