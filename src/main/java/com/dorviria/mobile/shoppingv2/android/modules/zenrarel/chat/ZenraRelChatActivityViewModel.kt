/*
 * Builds the state for a chat screen. Launch arguments in a SavedStateHandle become one
 * AskNotifyAppParams, which is stored back in that handle and then used to request tabs from
 * ZenraRelApi. loadNotifyData must run first, because resolveAskNotifyParams,
 * isLargeMachineDelivery and fetchTabs all read the stored params and see null before it has run.
 * fetchTabs sends the current token. A "201" reply calls refreshToken, which stores a new token in
 * the field and AppPrefs before the request is retried. Results reach the screen through the
 * loading event and the tab list LiveData.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem
import com.dorviria.mobile.domain.data.model.zenrarel.TabListItemResult
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskNotifyAppParams
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTokenCommonParams
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskTypeTabParams

import alarm.ApiResult

import api.service.ZenraRelApi

import app.alarm.db.BuyAlarmDao
import app.core.AppConfig
import livedata.SingleLiveEvent
import logging.Logger
import app.prefs2.AppPrefs
import app.session.SessionManager
import app.sync.AskTokenSync
import util.ViewUtils
import app.widgets.ProductType
import app.widgets.ServiceType
import app.widgets.YesNoFlag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZenraRelChatActivityViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userDao: BuyAlarmDao,
    private val awsApiService: ZenraRelApi,
    private val getAwsTokenUseCase: AskTokenSync,
    private val gson: Gson
) : ViewModel() {

    /**
     * Set to 1 by fetchTabs for ask types other than the two service codes, then recomputed by
     * updateTabList from the tab counts.
     */
    private var badgeState = 0
    /**
     * Starts from the token saved in AppPrefs; each successful refreshToken replaces the field and
     * the prefs value together.
     */
    private var token = AppPrefs.getZenraRelTokenB()
    /**
     * Stays true until loadNotifyData has checked the JSON, so tabs loaded before that are treated
     * as coming from valid notify data.
     */
    private var notifyDataValid = true

    /**
     * Posts true once params are stored, and false when parsing fails or neither source yields
     * params.
     */
    private val loadingState = SingleLiveEvent<Boolean>()
    private val tabList = MutableLiveData<List<TabListItemResult>>()

    /**
     * Read from the handle on every access, so each use sees what saveAskNotifyParams stored last,
     * and null before it has run.
     */
    private val savedAskNotifyParams: AskNotifyAppParams?
        get() = savedStateHandle.get<AskNotifyAppParams>(
            "SAVED_ASK_NOTIFY_APP_PARAMS"
        )

    fun getLoadingLiveData(): LiveData<Boolean> = loadingState
    fun getTabListLiveData(): LiveData<List<TabListItemResult>> = tabList
    fun getRecordItem(): RtnDataItem? = savedStateHandle["bundle_zenrarel_record_item"]

    /**
     * 驗證通知資料並存入提問參數
     * 通知資料無效時改用紀錄項目建立參數
     */
    fun loadNotifyData() {
        // Both values are read on the calling thread before the work moves to the IO dispatcher.
        val jsonData = savedStateHandle.get<String>("bundle_zenrarel_notify_data")
        val askType = savedStateHandle.get<String>("bundle_zenrarel_ask_type")

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The result is kept in the field so updateTabList can later skip badge work for
                // invalid data.
                notifyDataValid = ViewUtils.isNotifyDataValid(jsonData)
                when {
                    notifyDataValid -> {
                        saveAskNotifyParams(
                            try {
                                gson.fromJson(jsonData, AskNotifyAppParams::class.java)
                            } catch (e: Exception) {
                                loadingState.postValue(false)
                                Logger.log(e.message)
                                // Leaves only the withContext block, so nothing is saved and the
                                // success post below is skipped.
                                return@withContext
                            }
                        )
                        loadingState.postValue(true)
                    }
                    // Fallback when the notify JSON is invalid: the record item passed in the same
                    // handle supplies the order fields.
                    getRecordItem() != null -> {
                        saveAskNotifyParams(
                            AskNotifyAppParams().apply {
                                goodsCode = getRecordItem()?.goodsCode
                                orderNumber = getRecordItem()?.orderNumber
                                order_d_seq = getRecordItem()?.order_d_seq
                                order_g_seq = getRecordItem()?.order_g_seq
                                order_w_seq = getRecordItem()?.order_w_seq
                                entpCode = getRecordItem()?.entpCode
                                delyType = getRecordItem()?.deliveryType
                            }
                        )
                        // askType is set on the object read back from the handle after saving, not
                        // on the object built above.
                        savedAskNotifyParams?.askType = askType
                        loadingState.postValue(true)
                    }
                    else -> {
                        // Neither source is usable, so no params are stored and later calls see
                        // null.
                        loadingState.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * For a large-machine delivery, each tab position gets its own version of the stored params.
     * For example, with askType equal to the installation code, position 1 returns a copy with
     * order_w_seq "-1" and an empty delyGbEntpCode. With any other askType, position 0 returns a
     * copy with only order_w_seq set to "-1". Outside large-machine delivery, the stored params
     * are returned unchanged.
     */
    fun resolveAskNotifyParams(position: Int): AskNotifyAppParams? {
        return if (isLargeMachineDelivery()) {
            val savedParams = savedAskNotifyParams
            when (savedParams?.askType) {
                ServiceType.INSTALLTION.code, ServiceType.TRANSPORT.code -> {
                    if (position == 0) {
                        savedAskNotifyParams
                    } else {
                        savedAskNotifyParams?.copy(order_w_seq = "-1", delyGbEntpCode = "")
                    }
                }
                else -> {
                    if (position == 0) {
                        savedAskNotifyParams?.copy(order_w_seq = "-1")
                    } else {
                        savedAskNotifyParams?.copy(delyGbEntpCode = "")
                    }
                }
            }
        } else {
            savedAskNotifyParams
        }
    }

    fun isLargeMachineDelivery(): Boolean {
        // All four checks must pass. The last two require a non-null, non-empty delyGbEntpCode,
        // which also requires params to exist, so missing params give false.
        return savedAskNotifyParams?.delyType == ProductType.MOMO.value &&
                savedAskNotifyParams?.isLargeMachine == YesNoFlag.YES.value &&
                savedAskNotifyParams?.delyGbEntpCode != "" &&
                savedAskNotifyParams?.delyGbEntpCode != null
    }

    fun fetchTabs() {
        viewModelScope.launch {
            // A null askType also fails both checks, so badgeState becomes 1.
            if (savedAskNotifyParams?.askType != ServiceType.INSTALLTION.code &&
                savedAskNotifyParams?.askType != ServiceType.TRANSPORT.code) {
                badgeState = 1
            }
            val params: AskTypeTabParams = AskTypeTabParams().apply {
                // Qualified with the outer class because the params object has its own token
                // property, which would otherwise be assigned to itself.
                token = this@ZenraRelChatActivityViewModel.token
                custNo = SessionManager.getCustNo()
                entpCode = savedAskNotifyParams?.entpCode
                delyGbEntpCode = savedAskNotifyParams?.delyGbEntpCode
                goodsCode = savedAskNotifyParams?.goodsCode
                orderNumber = savedAskNotifyParams?.orderNumber
                order_g_seq = savedAskNotifyParams?.order_g_seq
                order_d_seq = savedAskNotifyParams?.order_d_seq
                order_w_seq = savedAskNotifyParams?.order_w_seq
            }
            // Only a Success result is handled. Other result types, and result codes other than
            // "200" and "201", leave the tab list and loading state unchanged.
            when (val apiResult = awsApiService.getAskTypeTab(params)) {
                is ApiResult.Success -> {
                    when (apiResult.data.resultCode) {
                        "200" -> {
                            updateTabList(apiResult.data.rtnData ?: listOf())
                        }
                        "201" -> {
                            // A "201" code fetches a new token and re-runs the whole request,
                            // params included. If the refresh fails, the call ends without
                            // updating tabs.
                            if (refreshToken()) {
                                fetchTabs()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateTabList(list: List<TabListItemResult>) {
        // Badges are recomputed only for exactly two tabs from valid notify data; otherwise
        // badgeState keeps its earlier value. For example, counts 0 and 3 give 1, counts 2 and 0
        // give 0, and both zero or both positive give 0.
        if (notifyDataValid && list.size == 2) {
            val count1 = list[0].notifyCount?.let { ViewUtils.parseCount(it) } ?: 0
            val count2 = list[1].notifyCount?.let { ViewUtils.parseCount(it) } ?: 0
            badgeState = when {
                count1 == 0 && count2 == 0 -> 0
                count1 > 0 && count2 > 0 -> 0
                count1 <= 0 -> 1
                else -> 0
            }
        }
        // Set with value rather than postValue, so this must run on the main thread, as the
        // viewModelScope launch in fetchTabs does.
        tabList.value = list
    }


    /**
     * 獲取客服Token
     */
    suspend fun refreshToken(): Boolean {
        // Runs before the tracking parameter is read. An empty tracking parameter ends the refresh
        // with false.
        getAwsTokenUseCase.fetchAskToken()

        val trackingParam = AppConfig.instance.trackingParam
        if (trackingParam.isEmpty()) return false

        val params: AskTokenCommonParams = AskTokenCommonParams(trackingParam)

        return when (val apiResult = awsApiService.getAskToken(params)) {
            is ApiResult.Success -> {
                // A null token is stored as an empty string, and the refresh still reports
                // success.
                token = apiResult.data.token ?: ""
                AppPrefs.setZenraRelTokenB(token)
                true
            }
            else -> false
        }
    }

    private fun saveAskNotifyParams(params: AskNotifyAppParams) {
        // Uses the same key that the savedAskNotifyParams getter reads.
        savedStateHandle["SAVED_ASK_NOTIFY_APP_PARAMS"] = params
    }
}
