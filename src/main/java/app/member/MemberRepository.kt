/*
 * Keeps member center screen data in three state flows and exposes them read-only through
 * getUiState, getWidgetState and getMemberState. Each flow is filled by one network call keyed on
 * the customer number from userLocalDataRepository.getTitle(). Section order is written both to a
 * local DataStore and to the server, and feature-discovery flags live in a Preferences DataStore.
 * The other methods forward requests and turn ApiResult into plain values: a switch list, toast
 * info, a count or a boolean. A failed response generally leaves the stored state as it was.
 */
package app.member

import alarm.ApiResult
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import api.service.GoodsApi
import api.service.GreenMemberApi
import api.service.EvleDorApi
import api.service.ZenraRelApi
import api.service.SearchAndAdApi
import api.service.ShopApi
import app.common.result.ApiResultHandler
import app.core.AppConfig
import app.limitbuy3.GoodsScreenActions
import app.model2.User
import app.prefs2.AppPrefs
import app.sync.AskTokenSync
import app.tracking2.SectionOrder
import com.dorviria.mobile.domain.data.model.evledor.functionswitch.EvleDorFunctionSwitchParam
import com.dorviria.mobile.domain.data.model.evledor.functionswitch.FunctionSwitch
import com.dorviria.mobile.domain.data.model.member.GreenMemberResult
import com.dorviria.mobile.domain.data.model.member.GreenMemberToastParams
import com.dorviria.mobile.domain.data.model.member.GreenMemberToastResult
import com.dorviria.mobile.domain.data.model.member.MemberCenterDataResult
import com.dorviria.mobile.domain.data.model.member.MemberCenterUiResult
import com.dorviria.mobile.domain.data.model.member.ReceiveSwitchParams
import com.dorviria.mobile.domain.data.model.member.SectionOrderParam
import com.dorviria.mobile.domain.data.model.member.biometric.BiometricBindingStateParams
import com.dorviria.mobile.domain.data.model.member.biometric.BiometricBindingStateResult
import com.dorviria.mobile.domain.data.model.member.biometric.UpdateBindingStateParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okio.ByteString.Companion.encodeUtf8

/**
 * The constructor's sectionOrder list seeds memberCenterDataState and is the reference that
 * refreshCoupons compares each server order against.
 */
internal class MemberRepository constructor(
    private val awsTokenUseCase: AskTokenSync,
    private val awsApiService: ZenraRelApi,
    private val moecApiService: SearchAndAdApi,
    private val moecAppApiService: ShopApi,
    private val evleDorApiService: EvleDorApi,
    private val memberFrontService: GreenMemberApi,
    private val appCloudService: GoodsApi,
    private val userLocalDataRepository: GoodsScreenActions,
    private val memberCacheDataStore: DataStore<SectionOrder>,
    private val sectionOrder: List<String>,
    private val featureDiscoveryDataStore: DataStore<Preferences>
) : MemberCenterRepository {


    /**
     * Stays null until fetchGreenMemberInfo gets a response whose success flag is true.
     */
    internal val memberResultState = MutableStateFlow<MemberCenterUiResult.MemberResult?>(null)
    internal val memberResultFlow = memberResultState.asStateFlow()

    /**
     * Seeded with the constructor order, so observers get a section order before any fetch
     * completes.
     */
    private val memberCenterDataState = MutableStateFlow(
        MemberCenterDataResult(
            sectionOrder = sectionOrder
        )
    )

    private val memberCenterDataFlow = memberCenterDataState.asStateFlow()

    /**
     * Starts as an empty default, so getWidgetState never emits null.
     */
    private val greenMemberState = MutableStateFlow(
        GreenMemberResult.GreenMemberRtnData()
    )
    private val greenMemberFlow = greenMemberState.asStateFlow()

    override suspend fun submitMenuItems(keys: List<String>) {
        // When isLoading() is false, neither the local save nor the server call runs.
        if (!userLocalDataRepository.isLoading()) return

        // The local save runs before the server call, so the new order stays on the device even if
        // the upload fails. The upload's result is not checked.
        saveSectionOrder(keys)

        memberFrontService.saveMemberSectionOrder(
            SectionOrderParam(
                keys = keys
            )
        )
    }

    suspend fun saveSectionOrder(keys: List<String>) {
        // updateData is an atomic read-modify-write. Clearing before addAll replaces the whole
        // list, and any duplicate keys are kept as given.
        memberCacheDataStore.updateData {
            (it.toBuilder() as SectionOrder.Builder)
                .clearSectionOrder()
                .addAllSectionOrder(keys)
                .build() as SectionOrder
        }
    }

    override suspend fun fetchGreenMemberInfo() {
        when (val apiResult = appCloudService.getMemberCenterUiV2(hashMapOf("custNo" to userLocalDataRepository.getTitle()))) {
            is ApiResult.Success -> {
                // A success flag of null or false counts as failure and keeps the previous value.
                // A true flag with a null result still overwrites the state with null.
                if (apiResult.data.success != true) return

                memberResultState.value = apiResult.data.result
            }
            else -> Unit
        }
    }

    override suspend fun refreshCoupons() {
        when (val apiResult = moecAppApiService.getMemberCenterData(hashMapOf("custNo" to userLocalDataRepository.getTitle()))) {
            is ApiResult.Success -> {
                val result = apiResult.data

                if (result.success != true) return

                // The check compares against the constructor list, not the stored one, so a
                // differing server order is saved again on every refresh. Example: constructor [a,
                // b] and server [b, a] saves [b, a]. A null server order saves the default keys.
                if (sectionOrder != result.sectionOrder) {
                    saveSectionOrder(result.sectionOrder ?: MemberMenuKeys.getKeys())
                }
                // The whole result replaces the state, including its own sectionOrder field.
                memberCenterDataState.value = result
            }

            else -> Unit
        }
    }

    override suspend fun refreshMemberInfo() {
        when (val apiResult = memberFrontService.getGreenMemberInfo(hashMapOf("custNo" to userLocalDataRepository.getTitle()))) {
            is ApiResult.Success -> {
                if (apiResult.data.success != true) return

                // A null rtnData becomes an empty default, which keeps the flow non-null.
                greenMemberState.value = apiResult.data.rtnData ?: GreenMemberResult.GreenMemberRtnData()
            }
            else -> Unit
        }
    }

    override suspend fun loadMemberCenter(): List<FunctionSwitch> {
        val reqResult = evleDorApiService.getFunctionSwitch(
            EvleDorFunctionSwitchParam(
                data = EvleDorFunctionSwitchParam.Data(
                    custNo = userLocalDataRepository.getTitle()
                )
            )
        )
        // Any non-success result returns an empty list at once. A null rtnData also ends as empty
        // through orEmpty below.
        val result = when (reqResult) {
            is ApiResult.Success -> reqResult.data.rtnData
            else -> return emptyList()
        }

        // Only the livingPaymentSwitchs part of the response is returned.
        return result?.livingPaymentSwitchs.orEmpty()
    }

    override suspend fun requestLogin(showPush: Boolean, block: () -> Unit) {
        val receiverResult = moecAppApiService.getReceiveSwitch(
            ReceiveSwitchParams(
                deviceID = userLocalDataRepository.getConfig()?.getDeviceId().orEmpty(),
                allowReceive = showPush
            )
        )
        if (receiverResult is ApiResult.Success) {
            // The push-receive flag is stored through this listener only when the server accepted
            // the setting.
            userLocalDataRepository.setOnDismissListener { user: Any? ->
                (user as User).setIsReceiverPushMsg(showPush)
            }
        } else {
            // block runs only when the request did not succeed, so callers can use it to react to
            // the failure.
            block.invoke()
        }
    }

    override suspend fun showGreenMemberToast(params: GreenMemberToastParams): GreenMemberToastResult.GreenMemberToastInfo? {
        val result = memberFrontService.setGreenMemberInfo(params)

        return when (result) {
            is ApiResult.Success -> {
                // Success with no rtnData gives an empty info object, while failure gives null, so
                // callers can tell the two apart.
                result.data.rtnData ?: GreenMemberToastResult.GreenMemberToastInfo()
            }
            else -> null
        }
    }

    override suspend fun trackEvent(key: String) {
        featureDiscoveryDataStore.edit {
            // Writes false under the given key, creating the key on first use. getEvents then
            // emits the whole Preferences snapshot.
            it[booleanPreferencesKey(key)] = false
        }
    }

    override fun getEvents() = featureDiscoveryDataStore.data

    override suspend fun reloadData(): Int {
        // A token is requested only while the stored tracking param is empty.
        if (AppConfig.instance.getTrackingParam().isEmpty()) {
            awsTokenUseCase.fetchAskToken()
        }

        val headerMaps: HashMap<String, String> = hashMapOf()
        headerMaps.put("custno", userLocalDataRepository.getTitle())
        // The param is UTF-8 encoded, then Base64 encoded. For example, "ab" becomes "YWI=".
        val encodedToken = AppConfig.instance.getTrackingParam().encodeUtf8().base64()
        val result = awsApiService.getAskTotalCount(encodedToken, headerMaps)
        return when (result) {
            is ApiResult.Success -> {
                // An explicit false clears the param and returns -1, so the next call requests a
                // fresh token. A null success flag is handled like success.
                if (result.data.success == false) {
                    AppConfig.instance.setTrackingParam("")
                    -1
                } else {
                    // A missing count maps to 0, the same value returned when the request itself
                    // fails.
                    result.data.askTotalCount ?: 0
                }
            }
            else -> 0
        }
    }

    /**
     * Returns the raw ApiResult, leaving error handling to the caller.
     */
    override suspend fun checkGreenMemberStatus(): ApiResult<BiometricBindingStateResult> {
        return moecApiService.getBindingState(
            BiometricBindingStateParams(
                custNo = userLocalDataRepository.getTitle(),
                deviceId = userLocalDataRepository.getConfig()?.getDeviceId().orEmpty()
            )
        )
    }

    override suspend fun logout(): Boolean {
        return when (val result = moecApiService.updateBindingState(
            UpdateBindingStateParams(
                custNo = userLocalDataRepository.getTitle(),
                deviceId = userLocalDataRepository.getConfig()?.getDeviceId().orEmpty(),
                deviceName = Build.MODEL,
                bindingState = "pushOnly"
            )
        )) {
            is ApiResult.Success -> {
                // The local state becomes "pushOnly" on any Success, even when the check below
                // returns false.
                AppPrefs.instance.setBiometricBindingState("pushOnly")
                // True only when the success flag is true and resultCode matches the success code
                // string.
                result.data.success == true && result.data.resultCode == ApiResultHandler.ResultCode.Success.codeString
            }
            else -> false
        }
    }

    override fun getUiState() = memberResultFlow

    override fun getWidgetState() = greenMemberFlow

    override fun getMemberState(): StateFlow<MemberCenterDataResult> = memberCenterDataFlow

}
