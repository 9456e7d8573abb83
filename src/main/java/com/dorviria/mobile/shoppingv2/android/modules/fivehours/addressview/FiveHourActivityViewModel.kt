/*
 * Holds the state of a five-hour delivery screen: the delivery address being edited, the county
 * and area pickers built from a server address table, the user's saved addresses, and the search
 * that runs for the address's warehouse. Construction starts two loads, the county table and the
 * saved addresses, and initCompleted turns true only after both finish. loadWhCodeAndSearch looks
 * up the warehouse code for the current address, stores it with the formatted address in AppPrefs,
 * loads the tabs and emits a SearchAction, which action turns into a host command.
 * updateSearchState derives a SearchState from the stored search parameters and the address, and
 * pageState maps that to the page shown. County positions count a leading "請選擇" entry, so county n
 * in countyNames reads entry n - 1 of the address table.
 */
package com.dorviria.mobile.shoppingv2.android.modules.fivehours.addressview

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.galveria.AddressDataResult
import com.dorviria.mobile.domain.data.model.galveria.AddressListResult
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.galveria.DeliveryWhCodeResult
import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemResult
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult
import com.dorviria.mobile.domain.data.model.galveria.DeliveryWhCodeParam
import com.dorviria.mobile.domain.data.model.galveria.FiveHourTabParam
import com.dorviria.mobile.domain.data.model.galveria.FiveHourTabResult
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryParam
import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemParam
import com.dorviria.mobile.domain.data.model.search.KeywordResult
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.App
import coroutine.bindTo
import app.delivery.DeliveryApi
import livedata.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.prefs2.AppPrefs
import record.SearchRecordRepository
import alarm.ApiResult
import app.search.share.SearchSortType
import app.search.share.ShareUrlBuilder
import app.session.SessionManager
import state.GalveRiaAction
import state.GalveRiaPageState
import state.SearchAction
import app.search.params.SearchState
import util.ViewUtils

/**
 * repo makes every network call here and is cleared in onCleared; searchRecordRepo only stores
 * searched keywords.
 */
class FiveHourActivityViewModel(private val repo: DeliveryApi, private val searchRecordRepo: SearchRecordRepository) : ViewModel() {
    /**
     * The current search. While it is null, updateSearchState gives Location, and
     * loadWhCodeAndSearch emits Classification unless an earlier case applies.
     */
    private val searchParamLiveData = MutableLiveData<GalveRiaSearchParam>()

    private val addressListLiveData = MutableLiveData<List<AddressListResult.Data>>()
    val addressList: LiveData<List<AddressListResult.Data>> = addressListLiveData
    private var selectedAddressIndex = -1
    /**
     * The county table from loadCountries: entry i describes countyNames[i + 1] and holds that
     * county's areas with their postal codes.
     */
    private val addressDataLiveData = MutableLiveData<List<AddressDataResult.AddressData>>()

    /**
     * Both lists start with the "請選擇" entry at index 0. loadCountries appends county names after
     * it, and updateAreaList and loadAreas rebuild areaNames.
     */
    val countyNames = mutableListOf("請選擇")
    val areaNames = mutableListOf("請選擇")

    private val searchStateLiveData = MutableLiveData<SearchState>()

    /**
     * Set when either init load completes, to whether the other load has also completed, so it is
     * true only after the second one finishes.
     */
    private val cancelEvent = SingleLiveEvent<Any?>()
    val cancelEventLiveData: LiveData<Any?> = cancelEvent

    private val clearSearchEvent = SingleLiveEvent<Unit>()
    val clearSearchEventLiveData: LiveData<Unit>
        get() = clearSearchEvent

    /**
     * Starts with a default value, so the ?.copy updates below have a value to copy from.
     */
    private val addressSearchData = MutableLiveData<AddressSearchData>(AddressSearchData())
    val addressSearchLiveData: LiveData<AddressSearchData> = addressSearchData

    private val whCodeEvent = SingleLiveEvent<String>()
    val whCodeEventLiveData: LiveData<String> = whCodeEvent

    private val searchStateEvent = SingleLiveEvent<SearchAction>()
    val searchStateEventLiveData: LiveData<SearchAction> = searchStateEvent

    private val removeCartUrlEvent = SingleLiveEvent<String>()
    val removeCartUrlEventLiveData: LiveData<String> = removeCartUrlEvent

    private val jobErrorLiveData = MutableLiveData<String>()
    val jobErrorEventLiveData: LiveData<String> = jobErrorLiveData

    private val messageLiveData = MutableLiveData<String>()
    val messageEventLiveData: LiveData<String> = messageLiveData

    private val apiErrorLiveData = MutableLiveData<String>()
    val apiErrorEventLiveData: LiveData<String> = apiErrorLiveData

    private val shareTextEvent = SingleLiveEvent<String>()
    val shareTextEventLiveData: LiveData<String>
        get() = shareTextEvent
    /**
     * Put before the short URL in the text sent by loadShareUrl.
     */
    var shareTitle: String = ""

    private val defaultWhEvent = SingleLiveEvent<Unit>()
    val defaultWhEventLiveData: LiveData<Unit>
        get() = defaultWhEvent

    /**
     * When true (and actionResult is null), a successful warehouse lookup emits
     * SearchAction.Error, which action maps to CancelSearch.
     */
    var searchEnabled = false
    /**
     * provinceIndex is a position in countyNames (0 is the "請選擇" entry); areaIndex is a position
     * in the selected county's area list.
     */
    private var provinceIndex = 0
    private var areaIndex = 0

    var isFirst: Boolean = true
    var lastSearchText: String = ""

    /**
     * While non-null, a successful warehouse lookup emits SearchAction.Loading, which opens the
     * cart; updateAddress clears it.
     */
    var actionResult: ActionResult? = null

    private val countryJob: Job

    private val addressListJob: Job

    val channel = MutableSharedFlow<Unit>(replay = 1)

    private val scrollLiveData = MutableLiveData<Int>()

    /** The last vertical scroll delta of the search list on the home page; -1 after a reset. */
    val scrollEventLiveData: LiveData<Int> = scrollLiveData

    /**
     * Publishes the latest scroll delta of the search list to scrollEventLiveData.
     */
    fun scrollTo(dy: Int) {
        scrollLiveData.value = dy
    }

    private val tabsLiveData = MutableLiveData<List<FiveHourTabResult.Tab>>()
    val tabs: LiveData<List<FiveHourTabResult.Tab>> = tabsLiveData

    /**
     * The chosen tab position, 0 until setSelectedIndex changes it.
     */
    private val selectedIndex = MutableLiveData(0)
    val selectedIndexLiveData: LiveData<Int> = selectedIndex

    /**
     * Called after every successful warehouse lookup. On success it publishes the tabs, with null
     * turned into an empty list; on any other result it fires defaultWhEvent and leaves the tabs
     * as they were.
     */
    fun loadTabs(whCode: String): Job {
        return viewModelScope.launch {
            when (val result = repo.getHourDeliveryTabs(FiveHourTabParam(whCode)) as ApiResult<FiveHourTabResult>) {
                is ApiResult.Success -> {
                    tabsLiveData.value = result.value.tabs ?: emptyList()
                }

                else -> {
                    defaultWhEvent.call()
                }
            }
        }
    }


    /**
     * Compose copy of the loading flag; setLoadingState writes it together with loadingLiveData.
     */
    val isLoadingState = mutableStateOf(false)

    val searchTextState = mutableStateOf("")

    /**
     * invokeOnCompletion runs its handler at once if a job has already finished, so a load that
     * completes fast still reports. Whichever load ends second sees the other one completed and
     * sets true.
     */
    init {
        countryJob = loadCountries()
        addressListJob = loadAddressList()

        countryJob.invokeOnCompletion {
            cancelEvent.value = addressListJob.isCompleted
        }

        addressListJob.invokeOnCompletion {
            cancelEvent.value = countryJob.isCompleted
        }

        countryJob.start()
        addressListJob.start()
    }

    /**
     * The SearchState that updateSearchState computes; pageState is derived from the same
     * LiveData.
     */
    fun getSelectedTabs(): LiveData<SearchState> = searchStateLiveData

    /**
     * Writes a copy of the current address, with the warehouse code from AppPrefs, into the stored
     * parameters before returning them. When no search is stored it builds a new one with
     * createSearchParam, which is not stored.
     */
    fun getCurrentSearchParam(): GalveRiaSearchParam {
        val param = searchParamLiveData.value?.also {
            it.data.addressSearchData =
                addressSearchData.value?.copy(whCode = AppPrefs.getLocalWhCode()) ?: AddressSearchData()
        }

        return param ?: createSearchParam()
    }

    /**
     * The stored keyword, or "" when there is no search or it has no keyword.
     */
    private fun getSearchKeyword() =
        searchParamLiveData.value?.data?.searchValue ?: ""

    /**
     * Builds a short share link and sends it as "title\nurl". An empty address state
     * (SearchState.Empty) shares blank search data; otherwise the current search's data is used.
     * The fuzzy flag defaults to "0" and the warehouse code to "". Failure and Error both put
     * their message on apiErrorEventLiveData.
     */
    fun loadShareUrl(isBrand: Boolean, cateCode: String): Job {
        return viewModelScope.launch {
            val param = when (getSelectedTabs().value) {
                SearchState.Empty.instance -> GalveRiaSearchParam.GalveRiaSearchDataParam()
                else -> getCurrentSearchParam().data
            }

            // An empty cateCode keeps the category already held in the parameters.
            if (cateCode.isNotEmpty()) {
                param.cateCode = cateCode
            }


            val paramResult = ShareUrlBuilder.builder.buildShareUrlParam(
                param,
                isBrand,
                getCurrentSearchParam().data.isFuzzy ?: "0",
                getAddressSearchData()?.whCode ?: "",
                false,
                false
            )
            when (val result = repo.getShortShareUrl(paramResult) as ApiResult<ShortShareUrlResult>) {
                is ApiResult.Success -> {
                    shareTextEvent.value = "${shareTitle}\n${result.value.shareUrl ?: ""}"
                }
                is ApiResult.Failure -> {
                    apiErrorLiveData.value = result.message
                }
                is ApiResult.Error -> {
                    apiErrorLiveData.value = result.message
                }
            }

        }
    }

    /**
     * Chooses the SearchState in the order of the when below: an empty address wins, then a
     * missing search gives Location with the address's county, then brand series, then the brand
     * flag, then a keyword, and otherwise Category. Category takes its county from the search
     * parameters' own address, not the live address.
     */
    fun updateSearchState(isBrand: Boolean) {
        val data = searchParamLiveData.value?.data
        val searchValue = data?.searchValue ?: ""
        val countryName = data?.addressSearchData?.countryName ?: ""
        val brandName = data?.brandName?.getOrNull(0) ?: ""
        val hasSearchValue = searchValue.isNotEmpty()
        val isBrandSeriesPage = data?.isBrandSeriesPage ?: false
        val brandSeriesName = data?.brandSeriesList?.getOrNull(0)?.brandSeriesName ?: ""

        searchStateLiveData.value = when {
            addressSearchLiveData.value?.isAddressEmpty() == true -> SearchState.Empty.instance
            searchParamLiveData.value == null -> SearchState.Location(addressSearchLiveData.value?.countryName ?: "")
            isBrandSeriesPage -> SearchState.BrandSeries(brandSeriesName)
            isBrand -> SearchState.Brand(brandName)
            hasSearchValue -> {
                // A keyword search with specialGoodsType "1" is titled as a brand named by the
                // keyword. Only a plain keyword also copies the text into searchTextState.
                if (data?.specialGoodsType == "1") {
                    SearchState.Brand(searchValue)
                } else {
                    searchTextState.value = searchValue
                    SearchState.Keyword(searchValue)
                }
            }
            else -> SearchState.Category(countryName)
        }
    }

    /**
     * Saves the keyword in a coroutine, so it is stored after this call returns.
     */
    fun saveKeyword(keyWord: String) {
        viewModelScope.launch {
            searchRecordRepo.insertKeyword(KeywordResult(name = keyWord))
        }
    }

    /**
     * Compares the saved address string with the current one in the same comma-joined form. The
     * listener gets true when nothing is saved yet or when both match, and false when the user
     * changed the address since the last warehouse lookup.
     */
    fun checkDone(checkDoneListener: (Boolean) -> Unit) {
        val lastAddress = AppPrefs.getLastAddress()
        val currentAddress = formatAddress()
        val done = lastAddress == currentAddress

        checkDoneListener(lastAddress.isBlank() || done)
    }

    /**
     * Finds county among countyNames and rebuilds areaNames from its area list, setting
     * provinceIndex and areaIndex to the matches. A county not in the list changes nothing. A
     * match on index 0 reads table entry -1, which is null, so areaNames becomes just "請選擇". An
     * unknown area leaves areaIndex at its old value, and with duplicate county names the last one
     * wins.
     */
    fun updateAreaList(county: String, area: String) {
        countyNames.forEachIndexed { index, name ->
            if (name == county) {
                provinceIndex = index

                areaNames.apply {
                    clear()

                    addAll(
                        addressDataLiveData.value
                            ?.getOrNull(index - 1)
                            ?.areaData?.mapIndexed { areaIndex, areaItem ->
                                if (areaItem.areaName == area) {
                                    this@FiveHourActivityViewModel.areaIndex = areaIndex
                                }
                                areaItem.areaName ?: ""
                            } ?: listOf("請選擇")
                    )
                }

            }
        }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex.value = index
    }

    /**
     * Asks the server to empty the cart for the fixed cart code "ec5h" and sends the returned URL
     * to removeCartUrlEventLiveData, or "" when the response has none.
     */
    fun removeCartItem() {
        viewModelScope.launch {
            when (val result = repo.removeCartItem(RemoveCartItemParam(data = RemoveCartItemParam.Data("ec5h"))) as ApiResult<RemoveCartItemResult>) {
                is ApiResult.Success -> {
                    removeCartUrlEvent.value = result.value.rtnData?.removeCartUrl ?: ""
                }
                is ApiResult.Failure -> {
                    apiErrorLiveData.value = result.message
                }
                is ApiResult.Error -> {
                    apiErrorLiveData.value = result.message
                }
            }
        }.bindTo(jobErrorLiveData)
    }

    /**
     * Stores the area position (not the province index), which selectArea uses to pick the postal
     * code.
     */
    fun setCountyIndex(index: Int) {
        areaIndex = index
    }

    fun getAreaIndex() = areaIndex

    fun setProvinceIndex(index: Int) {
        provinceIndex = index
    }

    /**
     * The warehouse lookup request: type "five", the session's customer number and session id, and
     * the current address, or a default address when it is null.
     */
    private fun getDeliveryWhCodeParam() =
        DeliveryWhCodeParam(
            data = DeliveryWhCodeParam.Data(
                "five",
                SessionManager.getCustNo(),
                SessionManager.getJsessionId(),
                addressSearchData.value ?: AddressSearchData()
            )
        )

    /**
     * Request shared by the county-table load and the saved-address load.
     */
    private fun getHourDeliveryParam() =
        HourDeliveryParam(
            data = HourDeliveryParam.Data(
                "five",
                SessionManager.getCustNo()
            )
        )

    /**
     * Shows the message through the same LiveData as API errors.
     */
    fun showMessage(msg: String) {
        apiErrorLiveData.value = msg
    }

    /**
     * True when a county other than "請選擇" is chosen and street text is present. Each call returns
     * a new mapped LiveData, so callers should observe one instance.
     */
    fun isAddressSearchTitle() =
        addressSearchLiveData.map {
            it.countryName != "請選擇" && ViewUtils.hasText(it.inputAddress)
        }

    fun hasInputAddress() =
        addressSearchLiveData.map {
            ViewUtils.hasText(it.inputAddress)
        }

    /**
     * A null address resets county and area to "請選擇" with no street. Clearing actionResult keeps
     * the next warehouse lookup from opening the cart. The pickers are then synced to the new
     * county and area.
     */
    fun updateAddress(data: AddressSearchData?) {
        actionResult = null

        if (data == null) {
            addressSearchData.value = AddressSearchData(countryName = "請選擇", areaName = "請選擇", inputAddress = "")
        } else {
            addressSearchData.value = data
        }

        updateAreaList(addressSearchData.value?.countryName ?: "", addressSearchData.value?.areaName ?: "")
    }

    /**
     * New text that contains "*" clears both the street and receiverSeq, which links the address
     * to a saved one. Empty text also clears receiverSeq, and any other text keeps it. Example:
     * current "road 1" and text "road *1" give an empty street; text equal to the current value
     * skips the first case.
     */
    fun setInputAddress(text: String) {
        when {
            addressSearchData.value?.inputAddress != text && text.contains("*") -> addressSearchData.value = addressSearchData.value?.copy(inputAddress = "", receiverSeq = "")
            text.isEmpty() -> addressSearchData.value = addressSearchData.value?.copy(inputAddress = text, receiverSeq = "")
            else -> addressSearchData.value = addressSearchData.value?.copy(inputAddress = text)

        }
    }


    /**
     * On success it appends the county names after the "請選擇" entry and stores the table. On any
     * other result the table becomes empty, so the picker holds only "請選擇". Each call appends
     * again, and only init calls it.
     */
    private fun loadCountries(): Job {
        return viewModelScope.launch {
            val target = addressDataLiveData

            when (val result = repo.getHourDeliveryPrice(getHourDeliveryParam()) as ApiResult<AddressDataResult>) {
                is ApiResult.Success -> {
                    countyNames.addAll(result.value.addressData?.map { "${it.countryName ?: ""}" } ?: emptyList())
                    target.value = result.value.addressData ?: emptyList()
                }
                else -> {
                    target.value = emptyList()
                }
            }
        }
    }

    /**
     * Keeps the Compose state and the LiveData flag equal.
     */
    fun setLoadingState(isLoading: Boolean) {
        isLoadingState.value = isLoading
        loadingLiveData.value = isLoading
    }

    /**
     * Writes the local warehouse code into the current address object itself rather than into a
     * copy, so observers are not notified.
     */
    fun getAddressSearchData(): AddressSearchData? {
        return addressSearchData.value?.apply {
            whCode = AppPrefs.getLocalWhCode()
        }
    }

    // A null parameter leaves the current search unchanged.
    fun setSearchParam(param: GalveRiaSearchParam?) {
        searchParamLiveData.value = param ?: return
    }


    /**
     * The postal code comes from area areaIndex of county provinceIndex - 1, so both indices must
     * match the chosen county first. get throws when areaIndex is past the end of the list, and a
     * missing county gives "". The street is kept unless it contains "*", and receiverSeq is
     * cleared because the address no longer matches a saved one.
     */
    fun selectArea(area: String) {
        addressSearchData.value = addressSearchData.value?.let {
            it.copy(
                postalCode = addressDataLiveData.value
                    ?.getOrNull(provinceIndex - 1)
                    ?.areaData?.get(areaIndex)?.postalCode ?: "",
                areaName = area,
                inputAddress = addressSearchData.value?.inputAddress?.let {
                    if (it.contains("*")) {
                        ""
                    } else {
                        addressSearchData.value?.inputAddress ?: ""
                    }
                } ?: "",
                receiverSeq = ""
            )
        }
    }


    /**
     * Called from init and again from onLoginResult; any result other than Success leaves an empty
     * list.
     */
    fun loadAddressList(): Job {
        return viewModelScope.launch {
            val target = addressListLiveData
            when (val result = repo.getHourDeliveryDates(getHourDeliveryParam()) as ApiResult<List<AddressListResult.Data>>) {
                is ApiResult.Success -> {
                    target.value = result.value
                }
                else -> {
                    target.value = emptyList()
                }
            }
        }
    }

    /**
     * loadAreas reads provinceIndex, so setProvinceIndex must run before this call. The street is
     * kept unless it contains "*", receiverSeq is cleared, and loadAreas then moves the area to
     * the first one of the new county.
     */
    fun setCounty(county: String) {
        addressSearchData.value = addressSearchData.value?.let {
            it.copy(
                countryName = county,
                inputAddress = addressSearchData.value?.inputAddress?.let {
                    if (it.contains("*")) {
                        ""
                    } else {
                        addressSearchData.value?.inputAddress ?: ""
                    }
                } ?: "",
                receiverSeq = ""
            )
        }

        loadAreas(provinceIndex)

    }

    /**
     * An index outside the saved list falls back to an empty entry, so every address field becomes
     * "". receiverCity2 fills the county and receiverCity the area, and the pickers are then
     * synced to those names.
     */
    fun selectAddress(selectedIndex:Int) {
        val selectedAddress = addressListLiveData.value
            ?.getOrNull(selectedIndex) ?: AddressListResult.Data()

        val newAddress = addressSearchData.value?.let {
            it.copy(
                postalCode = selectedAddress.receiverPost ?: "",
                countryName = selectedAddress.receiverCity2 ?: "",
                areaName = selectedAddress.receiverCity ?: "",
                inputAddress = selectedAddress.receiverAddr ?: "",
                receiverSeq = selectedAddress.receiverSeq ?: ""
            )
        }

        addressSearchData.value = newAddress

        this.selectedAddressIndex = selectedIndex

        updateAreaList(selectedAddress.receiverCity2 ?: "", selectedAddress.receiverCity ?: "")

    }

    /**
     * index is a countyNames position, so index 0 ("請選擇") reads no table entry. The first area and
     * its postal code are selected, and areaIndex is reset to 0. A county with an empty area list
     * makes get(0) throw. With no county the area becomes "請選擇", the postal code "", and areaNames
     * holds only "請選擇".
     */
    private fun loadAreas(index: Int) {
        val currentIndex = index - 1
        val areaData = addressDataLiveData.value?.getOrNull(currentIndex)?.areaData
        areaNames.clear()
        areaIndex = 0
        addressSearchData.value = addressSearchData.value?.let {
            it.copy(
                postalCode = areaData?.get(0)?.postalCode ?: "",
                areaName = areaData?.get(0)?.areaName ?: "請選擇"
            )
        }
        if (currentIndex >= 0) {
            areaNames.addAll(areaData?.map { "${it.areaName ?: ""}" } ?: emptyList())
        } else {
            areaNames.add("請選擇")
        }
    }

    fun getProvinceIndex() = provinceIndex

    /**
     * Blank text or makingBlank sorts by Hot, other text by Accuracy: ("shoes", false) gives
     * Accuracy, ("shoes", true) gives Hot. The local warehouse code is written into the current
     * address object, which the new parameters then share.
     */
    fun createSearchParam(
        searchValue: String = "",
        makingBlank: Boolean = false
    ) = GalveRiaSearchParam(
        GalveRiaSearchParam.GalveRiaSearchDataParam(
            custNo = SessionManager.getCustNo(),
            searchValue = searchValue,
            searchType = if (
                searchValue.isBlank() || makingBlank) {
                SearchSortType.Hot.code
            } else {
                SearchSortType.Accuracy.code
            },
            addressSearchData = addressSearchData.value?.apply {
                this.whCode = AppPrefs.getLocalWhCode()
            } ?: AddressSearchData()
        )
    )

    /**
     * On success this writes the code into the address and loads the tabs. It then saves the
     * formatted address, so checkDone reports the address as unchanged until it is edited again,
     * and the code, and emits one SearchAction. actionResult is checked first, then searchEnabled,
     * then whether a search exists. Failure shows a message; Error also fires networkError.
     */
    fun loadWhCodeAndSearch(
        isSaveAddress: Boolean = false,
        isClickSearch: Boolean,
        usedLooParams: Boolean = false
    ) {
        viewModelScope.launch {
            when (val result = repo.getDeliveryWhCode(this@FiveHourActivityViewModel.getDeliveryWhCodeParam()) as ApiResult<DeliveryWhCodeResult>) {
                is ApiResult.Success -> {
                    addressSearchData.value = addressSearchData.value?.run {
                        copy(whCode = result.value.whCode ?: "")
                    }

                    loadTabs(result.value.whCode ?: "")

                    AppPrefs.instance.setLastAddress(formatAddress())


                    AppPrefs.setLocalWhCode(result.value.whCode ?: "")

                    searchStateEvent.value = when {
                        actionResult != null -> {
                            SearchAction.Loading
                        }
                        searchEnabled -> {
                            SearchAction.Error
                        }
                        searchParamLiveData.value != null -> {
                            when {
                                isSaveAddress -> {
                                    setSearchParam(null)
                                    SearchAction.Classification
                                }
                                // A search with a keyword, or a tap on search, reruns it as a
                                // keyword search. With usedLooParams the parameters are rebuilt
                                // from the keyword, and a tap also forces Hot sort and carries
                                // over the brand name and code.
                                ViewUtils.hasText(searchParamLiveData.value?.data?.searchValue) ||
                                        isClickSearch -> {

                                    clearSearchEvent.call()

                                    val param = if (usedLooParams) {
                                        createSearchParam(getSearchKeyword(), isClickSearch).also {
                                            if (isClickSearch) {
                                                it.data.brandName = getCurrentSearchParam().data.brandName
                                                it.data.brandCode = getCurrentSearchParam().data.brandCode
                                            }
                                        }
                                    } else {
                                        getCurrentSearchParam()
                                    }

                                    SearchAction.SearchResult2(param)
                                }
                                else -> {
                                    // Otherwise a category listing is shown: rebuilt blank
                                    // parameters, or the current ones with the category cleared.
                                    clearSearchEvent.call()

                                    val param = if (usedLooParams) {
                                        createSearchParam("", false)
                                    } else {
                                        getCurrentSearchParam().also { it.data.cateCode = "" }
                                    }

                                    SearchAction.Classification2(param)
                                }
                            }
                        }
                        else -> {
                            SearchAction.Classification
                        }
                    }

                }
                is ApiResult.Failure -> {

                    // Only this exact message text counts as a connection problem and goes to
                    // apiErrorEventLiveData; any other failure text goes to messageEventLiveData.
                    if (result.message == "網路異常連線不穩或資料傳輸異常") {
                        apiErrorLiveData.value = result.message
                    } else {
                        messageLiveData.value = result.message
                    }

                }
                is ApiResult.Error -> {
                    apiErrorLiveData.value = result.message
                    networkErrorEvent.value = Unit
                }
            }
        }.bindTo(jobErrorLiveData)
    }

    /**
     * The same lookup as loadWhCodeAndSearch without any search. It reports the code on
     * whCodeEventLiveData, or "" when the lookup fails, and saves address and code only on
     * success.
     */
    fun refreshWhCode(): Job {

        return viewModelScope.launch {
            when (val result = repo.getDeliveryWhCode(this@FiveHourActivityViewModel.getDeliveryWhCodeParam()) as ApiResult<DeliveryWhCodeResult>) {
                is ApiResult.Success -> {
                    addressSearchData.value = addressSearchData.value?.run {
                        copy(whCode = result.value.whCode ?: "")
                    }

                    whCodeEvent.value = result.value.whCode ?: ""

                    AppPrefs.instance.setLastAddress(formatAddress())
                    AppPrefs.setLocalWhCode(result.value.whCode ?: "")
                }
                is ApiResult.Failure, is ApiResult.Error -> {
                    whCodeEvent.value = ""
                }
            }
        }
    }

    /**
     * Joins county, area, street, postal code and receiverSeq with commas, for example "A,B,road
     * 1,100,7". checkDone compares this string with the saved one.
     */
    private fun formatAddress(): String =
        addressSearchData.value?.run {
            "$countryName,$areaName,$inputAddress,$postalCode,$receiverSeq"
        } ?: ""

    // The 5-hour host screen (GalveRiaActivity) observes the members below.

    private val loadingLiveData = MutableLiveData(false)

    /** The loading flag that setLoadingState sets, as LiveData. */
    val isLoading: LiveData<Boolean> = loadingLiveData

    /** True once both the county data and the common addresses have finished loading. */
    val initCompleted: LiveData<Boolean> = cancelEventLiveData.map { it == true }

    /** True while the address panel is expanded. */
    var isAddressExpanded = false

    /** Whether the address panel may collapse. */
    var isAddressCollapsible = true

    /** True while a search started from the top bar is running. */
    var isSearchTriggered = false

    /** The search to run again on retry. */
    val retryParam: GalveRiaSearchParam?
        get() = searchParamLiveData.value

    /**
     * Cart taps, merged into action alongside the search actions.
     */
    private val cartClickEvent = SingleLiveEvent<GalveRiaAction>()

    /**
     * What the host does next: the cart button and a pending cart action (SearchAction.Loading)
     * open the cart; a blocked search (Error) cancels the search area; a search or category
     * listing shows the goods for its parameters; no search (Classification) shows the hub.
     */
    val action: LiveData<GalveRiaAction> = MediatorLiveData<GalveRiaAction>().apply {
        // Both sources write the same mediator, so the latest event from either decides the host's
        // next step.
        addSource(cartClickEvent) { value = it }
        addSource(searchStateEventLiveData) { searchAction ->
            value = when (searchAction) {
                is SearchAction.Loading -> GalveRiaAction.OpenCart
                is SearchAction.Error -> GalveRiaAction.CancelSearch
                is SearchAction.SearchResult2 -> GalveRiaAction.Search(searchAction.param)
                is SearchAction.Classification2 -> GalveRiaAction.Search(searchAction.param)
                is SearchAction.Classification -> GalveRiaAction.Classification
                else -> GalveRiaAction.None
            }
        }
    }

    /**
     * The page the host shows for the current search state: the chosen location or an empty
     * address gives the main pages, then category, brand, brand series and keyword results.
     */
    val pageState: LiveData<GalveRiaPageState> = searchStateLiveData.map { state ->
        when (state) {
            is SearchState.Location -> GalveRiaPageState.Inner(state.name)
            is SearchState.Category -> GalveRiaPageState.Category(state.name)
            is SearchState.Brand -> GalveRiaPageState.Brand(state.name)
            is SearchState.BrandSeries -> GalveRiaPageState.BrandSearch(state.name)
            is SearchState.Keyword -> GalveRiaPageState.SearchResult(state.name)
            else -> GalveRiaPageState.Main
        }
    }

    private val networkErrorEvent = SingleLiveEvent<Unit>()

    /** Fires when the goods lookup could not reach the server. */
    val networkError: LiveData<Unit> = networkErrorEvent

    /**
     * Fires once the page leaves the main listing for a category, brand or keyword result, so
     * that back returns to the five-hour main page first.
     */
    val backToMainEnabled: LiveData<Unit> = MediatorLiveData<Unit>().apply {
        addSource(pageState) { state ->
            if (state !is GalveRiaPageState.Main && state !is GalveRiaPageState.Inner) {
                value = Unit
            }
        }
    }

    /** The prompt the login step shows; cleared before the login page opens. */
    var promptMessage: String = ""
        private set

    fun setPromptMessage(message: String) {
        promptMessage = message
    }

    /**
     * Called after each host action. No cart count service exists for the five-hour cart, so
     * only the page title is brought in line with the brand flag here.
     */
    fun fetchCartCount(isBrand: Boolean) {
        updateSearchState(isBrand)
    }

    /**
     * Asks the host to open the cart through action.
     */
    fun onCartButtonClick() {
        cartClickEvent.value = GalveRiaAction.OpenCart
    }

    /** Looks up the warehouse for the current address and loads the goods for it. */
    fun fetchGoods(isSaveAddress: Boolean = false, isBrand: Boolean = false) {
        // updateSearchState runs right away, before the lookup returns, so the title reflects the
        // search as it stands now.
        loadWhCodeAndSearch(isSaveAddress = isSaveAddress, isClickSearch = false)
        updateSearchState(isBrand)
    }

    /** Runs [param] again, or the current search when it is null. */
    fun retry(isBrand: Boolean, param: GalveRiaSearchParam?) {
        // setSearchParam ignores null, so a null param keeps the stored search.
        setSearchParam(param)
        fetchGoods(isBrand = isBrand)
    }

    /** After a login the common addresses are reloaded and the goods fetched again. */
    fun onLoginResult() {
        // The two requests run in separate coroutines, so the saved addresses and the search
        // result can arrive in either order.
        loadAddressList()
        loadWhCodeAndSearch(isClickSearch = false)
    }

    /**
     * Clears the repository before the ViewModel's own cleanup.
     */
    override fun onCleared() {
        repo.clear()

        super.onCleared()
    }
}
