/*
 * Asks the account API for a short share link to a goods detail page and publishes it as LiveData.
 * requestShortShareUrl reads PurchaseData, builds a ShortShareUrlParam and makes the call inside
 * viewModelScope. On success it puts shareUrl into the LiveData that getShareUrl exposes.
 */
package com.dorviria.mobile.shoppingv2.android.makeup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorviria.mobile.domain.data.model.share.v2.ShareType
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import alarm.ApiResult
import api.service.AccountServiceApi

class MainViewModel(
    private val mappApiService: AccountServiceApi
) : ViewModel() {

    private val shareUrlLiveData = MutableLiveData<String>()

    fun getShareUrl(): LiveData<String> = shareUrlLiveData

    fun requestShortShareUrl(purchaseData: PurchaseData?): Job {
        return viewModelScope.launch {
            // A null purchaseData or a missing addressSearchData counts as false, so the request
            // falls back to the GoodsDetail type.
            val isFromRecSearch = purchaseData?.addressSearchData?.isFrom5HrSearch() ?: false
            val appType = if (isFromRecSearch) {
                ShareType.GalveRiaGoodsDetail.value
            } else {
                ShareType.GoodsDetail.value
            }
            // The hour field is "five" only for that search. Both it and the type follow the same
            // flag.
            val fromsearch = if (isFromRecSearch) "five" else ""
            val pcNo = purchaseData?.addressSearchData?.whCode ?: ""
            val data = ShortShareUrlParam.ShortShareUrlRequestData(
                type = appType,
                content = purchaseData?.goodsInfo?.goodsCode ?: "",
                hour = fromsearch,
                whCode = pcNo
            )
            val params = ShortShareUrlParam(
                data = data
            )
            val result = mappApiService.getShortShareUrl(params)
            // An error sets nothing, so observers keep any earlier URL and get no signal for this
            // call.
            when (result) {
                is ApiResult.Success -> {
                    // viewModelScope runs on the main dispatcher, so the value can be set directly
                    // rather than posted.
                    shareUrlLiveData.value = result.data.shareUrl
                }
                is ApiResult.Error -> {}
            }
        }
    }
}
