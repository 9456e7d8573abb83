/*
 * Drives a paged promotion-registration list and the register action on each threshold.
 * loadPromoPage fetches one page through repo.registerPromo and updates the page counters, the
 * refresh delay and the notice. For sortType "1" it builds rows directly; for "2" it first fetches
 * statuses through loadPromoStatus and merges them with buildItemsWithPromo. Both builders share
 * the mutable items list: they drop a trailing PageState, append rows, add a footer or notice,
 * then publish a copy. registerPromo posts a toast result and then patches the tapped threshold in
 * place before republishing.
 */
package promo.register2

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.limitbuy3.GoodsScreenActions
import app.list.PageState
import app.register.promo.RegisterListWrapper
import app.register.promo.RegisterNoticeWrapper
import app.register.promo.RegisterPromoWrapper
import app.register.promo.RegisteredListWrapper
import app.text.bindJob
import util.ViewUtils
import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusParam
import com.dorviria.mobile.domain.data.model.register.GetRegPromoStatusResult
import com.dorviria.mobile.domain.data.model.register.RegPromoMechParam
import com.dorviria.mobile.domain.data.model.register.RegPromoMechResult
import com.dorviria.mobile.domain.data.model.register.RegisterPromoInfoResult
import com.dorviria.mobile.domain.data.model.register.RegisterPromoParam
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import promo.register.RegisterPromoApi

/**
 * registerType is used as the sort type of the first load, and promoNo as the stick promotion
 * number of every request that load makes.
 */
class RegisterPromoViewModel(
    registerType: String,
    promoNo: String,
    private val repo: RegisterPromoApi,
    private val userLocalDataRepo: GoodsScreenActions
) : ViewModel() {

    /**
     * Rows accumulate here across pages and are cleared only on a REFRESH with sortType "1" or
     * "2"; LiveData always receives a copy made by toList, never this list itself.
     */
    private val items = mutableListOf<Any>()
    private val itemsLiveData = MutableLiveData<List<Any>>()
    private val initialResultLiveData = MutableLiveData<Boolean>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Holds a flag, the server resultType and its toast message, in that order.
     */
    private val toastLiveData = MutableLiveData<Triple<Boolean, String, String>>()
    /**
     * Seconds taken from the last successful page response and waited before the next REFRESH
     * request.
     */
    private var delayTime: Int = 0
    /**
     * Activities of the latest page that had rows; an empty page leaves the previous value in
     * place.
     */
    private var activities: List<RegisterPromoInfoResult.RegisterActivity> = emptyList()
    private var registerNotice: String = ""
    private val mechanismResultLiveData = MutableLiveData<Boolean>()

    /**
     * Both counters start at 1, so the initial load requests page 1 and passes the page check even
     * before totalPage is known.
     */
    private var currentPage = 1
    private var totalPage = 1

    init {
        loadPromoPage(LoadType.INITIAL, registerType, promoNo)
    }

    /**
     * 登記活動明細 RecycleView item列表
     */
    val itemsResult: LiveData<List<Any>>
        get() = itemsLiveData

    /**
     * 登記結果
     */
    val mechanismResult: LiveData<Boolean>
        get() = mechanismResultLiveData

    /**
     * 初始化登記活動狀態
     */
    val initialResult: LiveData<Boolean>
        get() = initialResultLiveData
    val loadingState: LiveData<Boolean>
        get() = loadingLiveData

    val toastResult: LiveData<Triple<Boolean, String, String>>
        get() = toastLiveData
    /**
     * Fetches registration statuses for the given promotion numbers and merges them into rows; the
     * returned Job is launched in viewModelScope.
     */
    private fun loadPromoStatus(
        queryType: LoadType,
        registerActivities: List<RegisterPromoInfoResult.RegisterActivity>?,
        promoNos:List<String>
    ): Job {
        return viewModelScope.launch {
            val result = repo.getRegPromoStatus(GetRegPromoStatusParam(promoNos, userLocalDataRepo.title))

            when (result) {
                is ApiResult.Success -> {
                    val promoInfos = result.data.result
                    if (queryType == LoadType.INITIAL) { //登記活動狀態無資料則轉用空頁呈現
                        if (promoInfos == null || promoInfos.isEmpty()) {
                            loadingLiveData.value = true
                        } else {
                            itemsLiveData.value = buildItemsWithPromo(registerActivities, promoInfos)
                        }

                    } else{ //非初始化加載活動狀態沒有資料也當成功
                        itemsLiveData.value = buildItemsWithPromo(registerActivities, promoInfos)
                    }

                }
                else -> {
                    // Any non-success result raises the same empty-page signal used when the
                    // initial load has no statuses.
                    loadingLiveData.value = true
                }
            }

        }
    }
    /**
     * @param queryType 操作類型
     * @param sortType 登記活動排序
     * @param promoNo 促銷編號
     */

    fun loadPromoPage(
        queryType: LoadType,
        sortType: String,
        promoNo: String
    ) {
        viewModelScope.launch {
            // 重新加載時依回傳的秒數延後發送
            if (queryType == LoadType.REFRESH) {
                // For example, delayTime 3 waits 3000 ms; 0 sends immediately.
                delay(delayTime * 1000L)
            }
            // LOAD_MORE advances the page before the request, so a failed page 2 leaves
            // currentPage at 2 and a later RETRY asks for page 2 again.
            when (queryType) {
                LoadType.LOAD_MORE -> {
                    currentPage++
                }
                LoadType.REFRESH -> currentPage = 1
                LoadType.INITIAL, LoadType.RETRY -> Unit

            }

            //如果目前頁碼未超過總頁數則繼續搜索
            if (currentPage <= totalPage) {
                // The page number is sent as a string and the title from userLocalDataRepo as the
                // customer number.
                val param = RegisterPromoParam(
                    sortType = sortType,
                    stickPn = promoNo,
                    curpage = currentPage.toString(),
                    custNo =userLocalDataRepo.title
                )
                when (val result = repo.registerPromo(param)) {
                    is ApiResult.Success -> {
                        val data = (result.data)
                        // A missing value resets the delay to 0 for the next refresh.
                        delayTime = data.delayTimeForStability ?: 0
                        if (sortType == "1") {
                            when {
                                (queryType == LoadType.INITIAL) and (data.result.isNullOrEmpty()) -> {//沒有活動資料
                                    loadingLiveData.value = true
                                    // Returning here publishes no rows, so the screen shows the
                                    // empty page instead of a list.
                                    return@launch
                                }
                                queryType == LoadType.REFRESH -> {//重新加載 清空列表RecycleView item
                                    items.clear()
                                }
                            }
                            // promoList是否為null/empty
                            if (ViewUtils.hasItems(data.result)) {
                                activities = data.result ?: emptyList()
                                registerNotice = data.registerNotice ?: ""
                                // A missing pageinfo yields "", and 1 is passed as the fallback;
                                // totalPage only changes on pages that return rows.
                                totalPage = ViewUtils.toIntOrDefault(
                                    data.pageinfo?.totpage ?: "", 1)
                            }
                            if (ViewUtils.hasItems(data.result)){
                                itemsLiveData.value = buildItems()
                            } else if (queryType == LoadType.REFRESH) {
                                // An empty page on refresh shows the cleared list, not the old rows.
                                itemsLiveData.value = items.toList()
                            }
                        }else if (sortType == "2"){
                            when {
                                (queryType == LoadType.INITIAL) and (data.result.isNullOrEmpty()) -> {//沒有活動資料
                                    loadingLiveData.value = true
                                    return@launch
                                }
                                queryType == LoadType.REFRESH -> {//重新加載 清空列表RecycleView item
                                    items.clear()
                                }
                            }
                            // promoList是否為null/empty
                            if (ViewUtils.hasItems(data.result)) {
                                activities = data.result ?: emptyList()
                                registerNotice = data.registerNotice ?: ""
                                totalPage = ViewUtils.toIntOrDefault(
                                    data.pageinfo?.totpage ?: "", 1)
                            }
                            // This checks the stored activities, which may come from an earlier
                            // page when this one returned none.
                            if (activities.isNotEmpty()){
                                val promoNos = ArrayList<String>()
                                // A null promoNo becomes "", so the list keeps one entry per
                                // returned activity.
                                data.result?.forEach {
                                    promoNos.add(it.promoNo ?:"")
                                }
                                // The activities from this response are passed, not the stored
                                // field.
                                loadPromoStatus(queryType,data.result, promoNos)
                            }
                        }

                    }
                    else -> {
                        // Failure on the first page shows the empty page. On later pages the
                        // footer is replaced with PageState(2, 999).
                        if (currentPage == 1) {
                            loadingLiveData.value = true
                        } else {
                            if (items.lastOrNull() is PageState) {
                                items.removeAt(items.lastIndex)
                            }
                            // 載入失敗
                            items.add(PageState(2, 999))
                            itemsLiveData.value = items.toList()
                        }
                    }
                }

            }
        } bindJob initialResultLiveData
    }

    /**
     * 組合Item
     * @return List<Any>
     */
    private fun buildItems(): List<Any> {
        // Removing the old footer first keeps only one PageState at the end; a
        // RegisterNoticeWrapper already present is not removed.
        if (items.lastOrNull() is PageState) {
            items.removeAt(items.lastIndex)
        }

        // Example with totalPage 3: page 1 gives rows plus a loading footer, page 2 swaps that
        // footer for new rows and a new footer, and page 3 ends with the notice row.
        activities.forEach { item ->
            items.add(RegisterListWrapper(item))
        }
        // The footer is PageState(1, 999) while pages remain and the notice on the last page. Past the
        // last page, no footer is added.
        if (currentPage < totalPage) {
            // 載入中
            items.add(PageState(1, 999))
        } else if (currentPage == totalPage) {
            items.add(RegisterNoticeWrapper(registerNotice))
        }
        return items.toList()
    }

    /**
     * 組合Item
     * @return List<Any>
     */
    private fun buildItemsWithPromo(
        registerActivities: List<RegisterPromoInfoResult.RegisterActivity>?,
        promoInfos: List<GetRegPromoStatusResult.PromoInfo>?
    ): List<Any> {
        // This local list shadows the activities field and holds only the wrappers for this
        // response.
        val activities = ArrayList<Any>()
        registerActivities?.forEach { activity ->
            val promoInfoResult = ArrayList<GetRegPromoStatusResult.PromoInfo>()
            // A status is matched when both mainPromoNo and detailPromoNo equal the threshold's;
            // an activity with no match still gets a wrapper with an empty status list.
            activity.thresholds?.forEach { threshold ->
                promoInfos?.forEach { promoInfo ->
                    if (threshold.mainPromoNo == promoInfo.mainPromoNo
                        && threshold.detailPromoNo == promoInfo.detailPromoNo) {
                        promoInfoResult.add(promoInfo)
                    }
                }
            }
            activities.add(RegisteredListWrapper(activity, promoInfoResult))
        }

        if (items.lastOrNull() is PageState) {
            items.removeAt(items.lastIndex)
        }

        items.addAll(activities)

        // The footer follows the same page rule as buildItems.
        if (currentPage < totalPage) {
            // 載入中
            items.add(PageState(1, 999))
        } else if (currentPage == totalPage) {
            items.add(RegisterNoticeWrapper(registerNotice))
        }
        return items.toList()
    }

    /**
     * 登記活動按鈕點擊事件
     * @param mainPromoNo 大促銷活動代號
     * @param dfPromoNo 小促銷編號
     * @param giftCode 贈品促銷編號
     * @param forceRegister 強制登記
     */
    fun registerPromo(
        mainPromoNo: String,
        dfPromoNo: String,
        giftCode: String,
        forceRegister: Boolean,
        index: Int,
        subIndex: Int
    ) {
        // The server result decides the toast and the in-place row update; index and subIndex
        // locate the tapped row and threshold.
        viewModelScope.launch {
            val param = RegPromoMechParam(
                mainPromoNo = mainPromoNo,
                detailPromoNo = dfPromoNo,
                giftCode = giftCode,
                forceReg = forceRegister,
                custNo=userLocalDataRepo.title
            )
            when (val result = repo.regPromoMech2(param)) {
                is ApiResult.Success -> {
                    val data = (result.data)
                    // Only "INS" and "ALERT" set the flag to true; every other resultType is still
                    // reported with false.
                    if (data.resultType == "INS" || data.resultType == "ALERT") {
                        toastLiveData.value = Triple(true, data.resultType, data.appToastMsg ?:"")
                    } else {
                        toastLiveData.value = Triple(false, data.resultType, data.appToastMsg ?:"")
                    }

                    // The row is updated for every successful call, whatever its resultType.
                    updateMechanismResult(index , subIndex , data)
                }
                else -> {
                    // On failure no row changes, and the toast carries an empty type and message.
                    toastLiveData.value = Triple(false, "", "")
                }
            }
        } bindJob mechanismResultLiveData
    }


    /**
     * 登記活動結果
     */
    private fun updateMechanismResult(index: Int, subIndex: Int, data: RegPromoMechResult) {
        // index must be a valid position in the loaded rows (the list's position) and subIndex a
        // valid position in its thresholds, or this throws.
        val activity = (items[index] as RegisterPromoWrapper).info
        // A row whose thresholds are null gives an empty list, so nothing is changed or
        // republished.
        val subItems = activity.thresholds ?: emptyList()
        if (subItems.isNotEmpty()){
            //更新登記活動狀態
            when (data.resultType) {
                "FULL" -> { // 登記完滿
                    // A full result sets status "3" and its full title on the tapped threshold
                    // only.
                    subItems[subIndex].regStatus = "3"
                    subItems[subIndex].regStatusTitle = "已額滿"
                }
                "A", "INS", "ALERT" -> {
                    //登記活動結果為已登記或成功(已登記)
                    subItems[subIndex].regStatus = "0" // "0"登記狀態為已登記
                    subItems[subIndex].regStatusTitle = "已登記"
                    // Example: with three thresholds and subIndex 1 exclusive, thresholds 0 and 2
                    // are set to status "1"; the lambda's index shadows the method parameter.
                    if (subItems[subIndex].exclusively == "1") { // 限登記同一門檻
                        subItems.forEachIndexed { index, item ->
                            if (index != subIndex) {
                                item.regStatus = "1"
                                item.regStatusTitle = "已登記其它門檻"
                            }
                        }
                    }

                }
            }
            //更新已登記剩餘的登記庫存
            subItems[subIndex].leftCnt = data.restCnt ?: ""
            activity.thresholds = subItems
            // This publishes a snapshot of every loaded row, keeping the wrappers and the paging
            // footer already in the items field.
            itemsLiveData.value = items.toList()
        }
    }

    /**
     * INITIAL runs from init, LOAD_MORE requests the next page, RETRY repeats the current page,
     * and REFRESH returns to page 1 after the stored delay.
     */
    enum class LoadType {
        INITIAL,
        LOAD_MORE,
        RETRY,
        REFRESH
    }
}
