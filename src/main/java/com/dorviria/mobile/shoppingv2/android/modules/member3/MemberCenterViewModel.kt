/*
 * Holds the member center screen's state as one Compose MutableState of MemberCenterUiState and
 * replaces it through copy calls, so each change produces a new value. The init block starts one
 * refresh and four collectors that feed repository flows (widget state, member state, UI result
 * and a Preferences stream) into apply functions, each overwriting its own slice of the state.
 * Public methods called by the screen trigger loads, toggles, saves and snackbars. refreshOnResume
 * is the main refresh path: it syncs the login flag, launches the loaders, waits on some of them
 * when logged in, then clears the loading flag. Alongside uiState the class keeps plain fields
 * (biometricEnabled, firstLoad, paymentStatusMap, prohibitFeatures) that live outside the Compose
 * state.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member3

import alarm.ApiResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppConfig
import app.core.ExtraInfoKt.applyExtraInfo
import app.limitbuy3.GoodsScreenActions
import app.member.MemberCenterRepository
import app.member.MemberMenuKeys
import app.prefs2.PreferenceStore
import com.dorviria.mobile.domain.data.model.member.GreenMemberResult
import com.dorviria.mobile.domain.data.model.member.GreenMemberToastParams
import com.dorviria.mobile.domain.data.model.member.MemberCenterDataResult
import com.dorviria.mobile.domain.data.model.member.MemberCenterUiResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import com.dorviria.mobile.shoppingv2.android.compose.runWithCompletionFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import membercenter.DraggableData
import membercenter.MainInfoData
import membercenter.MemberCenterUiState
import membercenter.PreferenceData

class MemberCenterViewModel(
    private val userLocalDataRepository: GoodsScreenActions,
    private val memberCenterRepository: MemberCenterRepository,
    private val preferencesStorage: PreferenceStore
) : ViewModel() {
    /**
     * 生物驗證開關
     */
    private var biometricEnabled: Boolean = false
    fun getBiometricEnabled(): Boolean = biometricEnabled

    /**
     * Feature entries merged in from each member data result; entries are only added here, never
     * removed.
     */
    private val prohibitFeatures: MutableMap<Int, String> = mutableMapOf()
    /**
     * Payment key to flag map, filled by loadFunctionSwitches; a copy of it is pushed into
     * draggableData.
     */
    private val paymentStatusMap = mutableMapOf<String, Boolean>()

    /**
     * True until the first updateBiometricFlag call, which only seeds the system notification
     * flag.
     */
    private var firstLoad = true
    /**
     * Initial state: every login field is taken from isLoading(), and the section order is the
     * repository's current value or, when that is null, MemberMenuKeys.getKeys().
     */
    private val uiState: MutableState<MemberCenterUiState> = mutableStateOf(
        MemberCenterUiState(
            mainInfoData = MainInfoData(isLogin = userLocalDataRepository.isLoading()),
            draggableData = DraggableData(
                isLogin = userLocalDataRepository.isLoading(),
                sectionOrder = memberCenterRepository.getMemberState().value.sectionOrder
                    ?: MemberMenuKeys.getKeys()
            ),
            preferenceData = PreferenceData(loggedIn = userLocalDataRepository.isLoading()),
        )
    )

    /**
     * Reading value here inside a composable makes the caller track later setUiState writes.
     */
    fun getUiState() = uiState.value

    /**
     * Returns the live map itself, so a caller sees later writes from loadFunctionSwitches.
     */
    fun getPaymentStatusMap() = paymentStatusMap
    fun getProhibitFeatures() = prohibitFeatures

    fun setBiometricEnabled(value: Boolean) {
        biometricEnabled = value
    }

    private fun setUiState(uiStateNew: MemberCenterUiState) {
        uiState.value = uiStateNew
    }

    init {
        // Launched before the collectors, so the member refresh is already queued when observation
        // begins; all five coroutines run in viewModelScope and stop when the ViewModel is
        // cleared.
        loadSectionOrder()

        observeFunctionSwitches()
        observeMemberData()
        observeSectionOrder()
        observeMemberCenter()
    }

    /**
     * Sends the chosen setting to requestLogin and passes toggleSectionVisibility as its callback,
     * which flips remoteNotificationEnabled.
     */
    fun syncBiometricSetting(isChecked: Boolean) {
        viewModelScope.launch {
            memberCenterRepository.requestLogin(isChecked) {
                toggleSectionVisibility()
            }
        }.runWithCompletionFlag { }
    }

    /**
     * Null values on the widget flow are dropped, so applyGreenMember only sees real data.
     */
    private fun observeMemberCenter() = viewModelScope.launch {
        memberCenterRepository.getWidgetState().filterNotNull().collect { result ->
            applyGreenMember(result)
        }
    }

    /**
     * This flow is collected without a null filter; every emission rewrites the main, draggable,
     * preference and discovery slices.
     */
    private fun observeMemberData() = viewModelScope.launch {
        memberCenterRepository.getMemberState().collect { result ->
            applyMemberData(result)
        }
    }

    private fun observeFunctionSwitches() = viewModelScope.launch {
        memberCenterRepository.getUiState().filterNotNull().collect { result ->
            applyMemberResult(result)
        }
    }

    /**
     * Each Preferences emission updates only the featureDiscovery flags.
     */
    private fun observeSectionOrder() {
        viewModelScope.launch {
            memberCenterRepository.getEvents().collect { result ->
                applyDragHandler(result)
            }
        }
    }

    /**
     * Only a Success result is acted on: "bothBind" leads to disableBiometric(true), and any other
     * binding state flips the local biometric switch; other results change nothing.
     */
    fun checkBiometricBinding() {
        viewModelScope.launch {
            val result = memberCenterRepository.checkGreenMemberStatus()
            if (result is ApiResult.Success<*>) {
                when ((result.data as com.dorviria.mobile.domain.data.model.member.biometric.BiometricBindingStateResult).bindingState) {
                    "bothBind" -> disableBiometric(true)
                    else -> toggleBiometricSwitch()
                }
            }
        }.runWithCompletionFlag { }
    }

    private fun loadAccountData() = viewModelScope.launch {
        memberCenterRepository.refreshCoupons()
    }

    /**
     * Each item's paymentType is remapped to a key, e.g. type "1" becomes "3", "2" becomes "1",
     * and any unlisted type becomes "7", so several unknown types share and overwrite key "7".
     */
    private fun loadFunctionSwitches() = viewModelScope.launch {
        memberCenterRepository.loadMemberCenter().forEach { item ->
            val paymentType = when (item.paymentType) {
                "1" -> "3"
                "2" -> "1"
                "3" -> "2"
                "4" -> "4"
                "5" -> "5"
                "6" -> "6"
                else -> "7"
            }
            // A paymentStatus of "1" stores false and anything else stores true; e.g. type "2"
            // with status "0" sets key "1" to true.
            paymentStatusMap[paymentType] = !(item.paymentStatus == "1")
            // The state is rewritten once per item. A fresh copy of paymentStatusMap is passed
            // in each time.
            setUiState(uiState.value.copy(draggableData = uiState.value.draggableData.copy(evleDorUnderMaintenance = paymentStatusMap.toMutableMap())))
        }
    }

    private fun loadMemberBanner() = viewModelScope.launch {
        memberCenterRepository.fetchGreenMemberInfo()
    }

    private fun loadSectionOrder() = viewModelScope.launch {
        memberCenterRepository.refreshMemberInfo()
    }

    private fun loadUnreadCount() = viewModelScope.launch {
        // -1 means no count yet; the first non -1 value returned by reloadData stops further
        // calls.
        var unreadCount = -1
        // Tries at most twice while the count is still unavailable (-1)
        repeat(2) {
            if (unreadCount != -1) {
                return@repeat
            }
            unreadCount = memberCenterRepository.reloadData()
        }

        // The final count, possibly still -1 after both attempts, is published globally and stored
        // under the real-time customer key, replacing any earlier value for that key.
        AppConfig.instance.notifyCountFlow.value = unreadCount
        setUiState(uiState.value.copy(
            draggableData = uiState.value.draggableData.copy(
                uiUnreadCount = uiState.value.draggableData.uiUnreadCount
                    .plus(MemberMenuTypes.RealTimeCustomerType.INSTANCE.key to unreadCount)
            )
        ))
    }

    /**
     * Keeps the green member flag in mainInfoData and the full data in draggableData in one write,
     * so both slices change together.
     */
    private fun applyGreenMember(data: GreenMemberResult.GreenMemberRtnData) {
        setUiState(
            uiState.value.copy(
                mainInfoData = uiState.value.mainInfoData.copy(
                    isGreenMember = data.getIsGreenMember
                ),
                draggableData = uiState.value.draggableData.copy(
                    greenMemberInfoRtnData = data
                ),
            )
        )
    }

    private fun applyMemberData(result: MemberCenterDataResult) {
        // Extra info is applied globally before the state write; a null extraInfo also leaves sex
        // empty below.
        result.extraInfo?.let { applyExtraInfo(it) }

        // Null fields fall back to empty strings, empty maps or false, so the UI never receives
        // null for these.
        setUiState(
            uiState.value.copy(
                mainInfoData = uiState.value.mainInfoData.copy(
                    isLogin = userLocalDataRepository.isLoading(),
                    sex = result.extraInfo?.sex ?: "",
                    userName = result.userName ?: "",
                    custNo = result.custNo ?: "",
                    uiValue = result.uiValue.orEmpty(),
                ),
                draggableData = uiState.value.draggableData.copy(
                    isLogin = userLocalDataRepository.isLoading(),
                    sectionOrder = result.sectionOrder ?: MemberMenuKeys.getKeys(),
                    eventArea = uiState.value.draggableData.eventArea?.map { data ->
                        if (data.type == MemberMenuTypes.MonthlyGiveawayType.INSTANCE.key) {
                            // Only monthly giveaway entries get the new URL as their action value;
                            // an entry whose action is null keeps a null action.
                            data.copy(action = data.action?.copy(value = result.monthlyGiveawayUrl.orEmpty()))
                        } else data
                    },
                    uiSubtitle = result.uiSubtitle ?: emptyMap(),
                    uiUnreadCount = result.uiUnreadCount ?: emptyMap(),
                    monthlyGiveawayState = result.monthlyGiveawayState ?: false
                ),
                preferenceData = uiState.value.preferenceData.copy(
                    loggedIn = userLocalDataRepository.isLoading(),
                    remoteNotificationEnabled = result.enableNotification ?: false,
                    biometricAuthenticationEnabled = result.bindingState.orEmpty() == "bothBind",
                    deviceBound = result.bindingState.orEmpty() == "pushOnly" || result.bindingState.orEmpty() == "bothBind",
                ),
                featureDiscovery = uiState.value.featureDiscovery.copy(isLogin = userLocalDataRepository.isLoading()),
            )
        )

        prohibitFeatures.putAll(result.prohibitFeatures ?: emptyMap())
        // The isUnread flag, defaulting to false, is written to the global loadingFlow.
        AppConfig.instance.loadingFlow.value = result.isUnread ?: false
    }

    /**
     * Replaces these draggable fields and mainInfo wholesale with the result's values, including
     * nulls.
     */
    private fun applyMemberResult(result: MemberCenterUiResult.MemberResult) {
        setUiState(
            uiState.value.copy(
                mainInfoData = uiState.value.mainInfoData.copy(mainInfo = result.mainInfo),
                draggableData = uiState.value.draggableData.copy(
                    order = result.order,
                    eventArea = result.eventArea,
                    msgInfoUrl = result.msgInfoUrl,
                    greenMemberInfo = result.greenMemberInfo,
                    customerService = result.customerService,
                    service = result.service,
                    evleDor = result.evleDor,
                    trackUs = result.trackUs
                ),
            )
        )
    }

    /**
     * A key missing from the Preferences defaults to true, so each discovery hint shows until a
     * false is stored.
     */
    private fun applyDragHandler(data: Preferences) {
        setUiState(
            uiState.value.copy(
                featureDiscovery = uiState.value.featureDiscovery.copy(
                    isLogin = userLocalDataRepository.isLoading(),
                    showDragHandler = data[booleanPreferencesKey("dragHandler")] ?: true,
                    showMocard = data[booleanPreferencesKey("member2")] ?: true,
                    showZallaNor = data[booleanPreferencesKey("member3")] ?: true,
                )
            )
        )
    }

    /**
     * Flips ticked for the item at index only; an index outside the list leaves every item as is,
     * and a null list stays null.
     */
    fun toggleGreenMemberItem(index: Int) {
        val currentList = uiState.value.draggableData.greenMemberInfoRtnData.list?.mapIndexed { position, member ->
            if (index == position) {
                member.copy(
                    ticked = uiState.value.draggableData.greenMemberInfoRtnData.list?.getOrNull(index)
                        ?.let { !it.getTicked }
                )
            } else {
                member
            }
        }
        // The replacement GreenMemberRtnData is a copy with only list changed.
        setUiState(
            uiState.value.copy(
                draggableData = uiState.value.draggableData.copy(
                    greenMemberInfoRtnData = uiState.value.draggableData.greenMemberInfoRtnData.copy(
                        list = currentList
                    )
                )
            )
        )
    }

    /**
     * Lighter than refreshOnResume: syncs the login flag and reloads only the green member banner.
     */
    fun refreshAll() {
        updateTimestamp()
        loadMemberBanner()
    }

    /**
     * Changes only local state; saveSectionOrder sends it to the repository later.
     */
    fun updateSectionOrder(list: List<String>) {
        setUiState(
            uiState.value.copy(
                draggableData = uiState.value.draggableData.copy(
                    sectionOrder = list
                )
            )
        )
    }

    /**
     * Used as the callback from syncBiometricSetting, where it inverts the remote notification
     * flag.
     */
    fun toggleSectionVisibility() {
        setUiState(
            uiState.value.copy(
                preferenceData = uiState.value.preferenceData.copy(
                    remoteNotificationEnabled = !uiState.value.preferenceData.remoteNotificationEnabled
                )
            )
        )
    }

    /**
     * The first call records the system flag without syncing; later calls do nothing if the flag
     * is unchanged, else set both notification flags to it and sync. E.g. first call true, then
     * false: the second call sets both to false and calls syncBiometricSetting(false).
     */
    fun updateBiometricFlag(flag: Boolean) {
        if (firstLoad) {
            setUiState(
                uiState.value.copy(
                    preferenceData = uiState.value.preferenceData.copy(
                        systemNotificationEnabled = flag,
                    )
                )
            )
            firstLoad = false
            return
        }

        if (uiState.value.preferenceData.systemNotificationEnabled == flag) return

        setUiState(
            uiState.value.copy(
                preferenceData = uiState.value.preferenceData.copy(
                    systemNotificationEnabled = flag,
                    remoteNotificationEnabled = flag
                )
            )
        )

        syncBiometricSetting(flag)
    }

    /**
     * Launched job handles are collected so that, when logged in, the banner, unread count and
     * account loads finish before the biometric check; loadFunctionSwitches is launched but not
     * added to jobs, so joinAll does not wait for it.
     */
    fun refreshOnResume() {
        viewModelScope.launch {
            updateTimestamp()
            val jobs = mutableListOf<Job>()
            jobs.add(loadMemberBanner())
            loadFunctionSwitches()
            if (userLocalDataRepository.isLoading()) {
                jobs.add(loadUnreadCount())
                jobs.add(loadAccountData())
                jobs.joinAll()

                // The state says biometrics are bound while the local switch is off, so the
                // binding is removed; passing false suppresses the snackbar.
                if (uiState.value.preferenceData.biometricAuthenticationEnabled && !biometricEnabled) {
                    disableBiometric(false)
                }
            }

            // Runs whether or not the user is logged in, after any awaited jobs, ending the
            // loading display.
            setUiState(
                uiState.value.copy(
                    mainInfoData = uiState.value.mainInfoData.copy(isLoading = false)
                )
            )
        }
    }

    /**
     * Submits only when isLoading() is true and the local order differs from the repository's
     * current order, avoiding a request when nothing changed.
     */
    fun saveSectionOrder() = viewModelScope.launch {
        if (!userLocalDataRepository.isLoading()) return@launch

        if (uiState.value.draggableData.sectionOrder == memberCenterRepository.getMemberState().value.sectionOrder) return@launch
        memberCenterRepository.submitMenuItems(uiState.value.draggableData.sectionOrder)
    }

    fun showGreenMemberToast(index: Int) {
        viewModelScope.launch {
            // Type and ticked are read from the current list; an out-of-range index or null list
            // sends nulls for both.
            val type = uiState.value.draggableData.greenMemberInfoRtnData.list?.getOrNull(index)?.getType
            val ticked = uiState.value.draggableData.greenMemberInfoRtnData.list?.getOrNull(index)?.getTicked
            val response =
                memberCenterRepository.showGreenMemberToast(GreenMemberToastParams(type = type, ticked = ticked))
            // A non-null response updates the green member flag and title and shows an add or
            // cancel message depending on the returned ticked value; null shows a generic error.
            if (response != null) {
                setUiState(
                    uiState.value.copy(
                        mainInfoData = uiState.value.mainInfoData.copy(isGreenMember = response.getIsGreenMember),
                        draggableData = uiState.value.draggableData.copy(
                            greenMemberInfoRtnData = uiState.value.draggableData.greenMemberInfoRtnData.copy(
                                title = response.getTitle,
                            ),
                        ),
                        snackbarInfo = if (response.getTicked) FeedbackMessage.AddTrackMessage(0, response.getToast)
                        else FeedbackMessage.CancelTrackMessage(0, response.getToast)
                    )
                )
            } else {
                setUiState(
                    uiState.value.copy(
                        snackbarInfo = FeedbackMessage.ErrorMessage(R.string.system_result_error, null)
                    )
                )
            }

        }.runWithCompletionFlag { }
    }

    /**
     * Only forwards the key to trackEvent; no state is changed here.
     */
    fun markPromptDismissed(key: String) {
        viewModelScope.launch {
            memberCenterRepository.trackEvent(key)
        }
    }

    /**
     * Calls logout and shows a result snackbar only when authenticated is true and the local
     * biometric switch is on; otherwise the outcome is not shown.
     */
    private fun disableBiometric(authenticated: Boolean) {
        viewModelScope.launch {
            val result = memberCenterRepository.logout()
            if (authenticated && biometricEnabled) {
                setUiState(
                    uiState.value.copy(
                        snackbarInfo = if (result) FeedbackMessage.AddTrackMessage(R.string.biometric_turn_off, null)
                        else FeedbackMessage.ErrorMessage(R.string.biometric_turn_off_failed, null),
                    )
                )
            }
        }.runWithCompletionFlag { }
    }

    /**
     * Flips the stored biometric flag without any repository call.
     */
    fun toggleBiometricSwitch() {
        setUiState(
            uiState.value.copy(
                preferenceData = uiState.value.preferenceData.copy(
                    biometricAuthenticationEnabled = !uiState.value.preferenceData.biometricAuthenticationEnabled
                )
            )
        )
    }

    /**
     * Writes state only when mainInfoData's login flag differs from isLoading(), so repeated calls
     * with no change do not trigger recomposition.
     */
    private fun updateTimestamp() {
        // Pushes a changed login state into every section
        if (uiState.value.mainInfoData.isLogin != userLocalDataRepository.isLoading()) {
            setUiState(
                uiState.value.copy(
                    mainInfoData = uiState.value.mainInfoData.copy(isLogin = userLocalDataRepository.isLoading()),
                    draggableData = uiState.value.draggableData.copy(isLogin = userLocalDataRepository.isLoading()),
                    preferenceData = uiState.value.preferenceData.copy(loggedIn = userLocalDataRepository.isLoading()),
                )
            )
        }
    }
}
