/*
 * Drives the limit-buy page shell: the tab list, the server time reported with it, and failure and
 * loading flags. On creation it starts two coroutines: a one-second tick that advances the static
 * serverTime in LimitBuyListActivity, and a half-hourly refreshTrigger event. Tabs are fetched
 * only when loadTabs is called. currentTabIndex is derived from the published tabs.
 */
package app.limitbuy

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.limitbuy.list.LimitBuyRepository
import app.limitbuy.wrapper.LimitBuyTabWrapper
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsSellInterval
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.LimitBuyListActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyTabResult
import livedata.SingleLiveEvent
import java.util.concurrent.TimeUnit

class LimitBuyViewModel(
    private val interval: LimitGoodsSellInterval,
    private val repo: LimitBuyRepository
) : ViewModel() {

    //頁面重整事件通知
    val refreshTrigger = SingleLiveEvent<Unit>()

    //所有的tab
    private val _tabs = MutableLiveData<List<LimitBuyTabWrapper>?>()
    //外部用來監聽用的tab
    val tabsLiveData: LiveData<List<LimitBuyTabWrapper>?> = _tabs

    //目前區間開始時間所在的tab位置，找不到時為 -1
    fun currentTabIndex(): LiveData<Int> = _tabs.map {
        val list = it!!.map { tab ->
            tab.startDate.time
        }
        // firstOrNull returns null when nothing matches, and indexOf(null) then gives -1. Example:
        // tab start times [1000, 2000, 3000] with an interval start of 2000 give 1. A null
        // interval start never matches.
        list.indexOf(list.firstOrNull { time -> time == interval.startDate?.time })
    }

    //主要用來计算计时器的数据
    private val _serverTime = MutableLiveData<Long>()
    val serverTimeLiveData: LiveData<Long> = _serverTime

    private val _fail = MutableLiveData<Boolean>()
    val failLiveData: LiveData<Boolean> = _fail

    //頁面等待
    private val _loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loading

    init {
        //開始計時
        startTimer()
        //開始重整
        startRefresh()
    }

    //開始計時
    fun startTimer() = viewModelScope.launch {
        while (true) {
            // The static value is advanced before the delay, so the first tick is immediate. The
            // value is separate from _serverTime.
            LimitBuyListActivity.serverTime += 1000
            delay(1000L)
        }
    }

    //半小時重整頁面
    fun startRefresh() = viewModelScope.launch {
        // 48 runs of 30 minutes cover 24 hours, after which no more refresh events fire.
        repeat(48) {
            delay(TimeUnit.MINUTES.toMillis(30))
            refreshTrigger.call()
        }
    }

    //獲取ＴＡＢ資料
    fun loadTabs() = viewModelScope.launch {
        val r = (repo.getTabs() as ApiResult<LimitBuyTabResult>)
        when (r) {
            is ApiResult.Success -> {
                _tabs.value = r.data.tabsItemResult?.map { LimitBuyTabWrapper(it) }
                // A missing server time is published as 0.
                _serverTime.value = r.data.serverCurrentTime ?: 0L
                _fail.value = false
            }
            else -> {
                // On failure the earlier tabs and server time stay as they were.
                _fail.value = true
            }
        }
    }

    fun loading(value:Boolean) {
        _loading.value = value
    }
}
