package com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui

import alarm.ApiResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.ShopApi
import app.alarm.db.BuyAlarmDao
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListRequest
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult
import com.dorviria.mobile.domain.data.model.coupon.RedeemRequest
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import compose.list.ListFooterState
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The member's coupons (MyCouponActivityScreen): a page at a time from getMyCouponList, all of
 * them or only the expiring ones (the chip bar), and a coupon code redeemed with redeemCoupon.
 */
class MyCouponViewModel(
    private val userDao: BuyAlarmDao,
    private val moecAppApiService: ShopApi
) : ViewModel() {

    val couponList = mutableStateListOf<MyCouponListResult.Coupon>()

    var inputValue by mutableStateOf("")
        private set
    var chipBarPosition by mutableStateOf(0)
        private set
    var totalCount by mutableStateOf(0)
        private set
    var expiringCount by mutableStateOf(0)
        private set
    /** The rules text of the notice sheet, as the list's answer gives it. */
    var notices by mutableStateOf("")
        private set
    var footerState: ListFooterState by mutableStateOf(ListFooterState.EndState.INSTANCE)
        private set
    /** True while the first page of a list is on its way: the chips and cards show placeholders. */
    var hideCount by mutableStateOf(true)
        private set
    /** True while a request (a page or a redeem) runs. */
    var isLoading by mutableStateOf(false)
        private set
    /** The full-screen loading view, while a redeem runs. */
    var showLoading by mutableStateOf(false)
        private set
    var snackbarMessage: FeedbackMessage by mutableStateOf(FeedbackMessage.EmptyMessage.EMPTY)
        private set
    var uiState: CouponUiState by mutableStateOf(CouponUiState.EmptyState)

    /** The coupon last tapped for a transfer. */
    var selectedCoupon: MyCouponListResult.Coupon? = null
        private set

    private var curPage = 0
    private var totalPage = 0
    private var loadJob: Job? = null

    init {
        loadCoupons(isLoadMore = false)
    }

    fun onInputValueChange(value: String) {
        inputValue = value
    }

    /** Another chip lists its coupons from the first page. */
    fun onChipBarPositionChange(position: Int) {
        if (position == chipBarPosition) return
        chipBarPosition = position
        reloadCoupons()
    }

    fun selectCoupon(coupon: MyCouponListResult.Coupon) {
        selectedCoupon = coupon
    }

    fun reloadCoupons() {
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
            isLoading = false
        }
        curPage = 0
        totalPage = 0
        couponList.clear()
        loadCoupons(isLoadMore = false)
    }

    /**
     * The next page (isLoadMore) or the first one. A next page is asked for only while the last
     * answer named more pages; one failing leaves the footer's retry.
     */
    fun loadCoupons(isLoadMore: Boolean) {
        if (isLoading) return
        if (isLoadMore && curPage >= totalPage) return
        val page = if (isLoadMore) curPage + 1 else 1
        isLoading = true
        if (isLoadMore) footerState = ListFooterState.LoadingState.INSTANCE else hideCount = true
        loadJob = viewModelScope.launch {
            val custNo = userDao.clearAll()?.userCustNo.orEmpty()
            val result = moecAppApiService.getMyCouponList(
                MyCouponListRequest(curPage = page, custNo = custNo, tag = if (chipBarPosition == 1) "expiring" else "")
            )
            ensureActive()
            isLoading = false
            hideCount = false
            if (result is ApiResult.Success && result.data.success == true) {
                val data = result.data
                if (!isLoadMore) couponList.clear()
                couponList.addAll(data.couponList.orEmpty())
                curPage = data.curPage ?: page
                totalPage = data.totalPage ?: curPage
                totalCount = data.totalCouponCnt ?: 0
                expiringCount = data.expiringCouponCnt ?: 0
                notices = data.couponRulesInfo.orEmpty()
                footerState = if (curPage < totalPage) ListFooterState.LoadingState.INSTANCE else ListFooterState.EndState.INSTANCE
            } else if (isLoadMore) {
                footerState = ListFooterState.RefreshState.INSTANCE
            } else if (result is ApiResult.Success) {
                uiState = CouponUiState.ApiMessage(result.data.resultMessage.orEmpty())
            } else {
                uiState = CouponUiState.LoadingState
            }
        }
    }

    /**
     * Sends the typed code; the coupons it gives join the top of the list, the counts follow the
     * answer and the input empties. A refused code shows the server's message.
     */
    fun redeemCoupon() {
        val code = inputValue.trim()
        if (code.isEmpty() || isLoading) return
        isLoading = true
        showLoading = true
        viewModelScope.launch {
            val custNo = userDao.clearAll()?.userCustNo.orEmpty()
            val result = moecAppApiService.redeemCoupon(RedeemRequest(couponNo = code, custNo = custNo))
            isLoading = false
            showLoading = false
            if (result is ApiResult.Success && result.data.success == true) {
                val data = result.data
                couponList.addAll(0, data.result.orEmpty())
                totalCount = data.totalCouponCnt ?: totalCount
                expiringCount = data.expiringCouponCnt ?: expiringCount
                inputValue = ""
                snackbarMessage = FeedbackMessage.AddTrackMessage(0, data.resultMessage.orEmpty())
            } else if (result is ApiResult.Success) {
                uiState = CouponUiState.ApiMessage(result.data.resultMessage.orEmpty())
            } else {
                uiState = CouponUiState.LoadingState
            }
        }
    }
}
