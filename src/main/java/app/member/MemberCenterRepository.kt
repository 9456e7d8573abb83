package app.member

import alarm.ApiResult
import androidx.datastore.preferences.core.Preferences
import com.dorviria.mobile.domain.data.model.evledor.functionswitch.FunctionSwitch
import com.dorviria.mobile.domain.data.model.member.GreenMemberResult
import com.dorviria.mobile.domain.data.model.member.GreenMemberToastParams
import com.dorviria.mobile.domain.data.model.member.GreenMemberToastResult
import com.dorviria.mobile.domain.data.model.member.MemberCenterDataResult
import com.dorviria.mobile.domain.data.model.member.MemberCenterUiResult
import com.dorviria.mobile.domain.data.model.member.biometric.BiometricBindingStateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The member centre's data (MemberRepository implements it). Written in Kotlin from the decompiled
 * interface MemberCenterRepository.java (its suspend functions as Java with Continuation, on minified
 * flow types), which stays out of the build as its second copy.
 */
interface MemberCenterRepository {
    fun getUiState(): StateFlow<MemberCenterUiResult.MemberResult?>
    fun getMemberState(): StateFlow<MemberCenterDataResult>
    fun getWidgetState(): StateFlow<GreenMemberResult.GreenMemberRtnData>
    fun getEvents(): Flow<Preferences>

    suspend fun logout(): Boolean

    suspend fun refreshCoupons()

    suspend fun submitMenuItems(keys: List<String>)

    suspend fun trackEvent(key: String)

    suspend fun loadMemberCenter(): List<FunctionSwitch>

    suspend fun reloadData(): Int

    suspend fun requestLogin(showPush: Boolean, block: () -> Unit)

    suspend fun refreshMemberInfo()

    suspend fun showGreenMemberToast(params: GreenMemberToastParams): GreenMemberToastResult.GreenMemberToastInfo?

    suspend fun fetchGreenMemberInfo()

    suspend fun checkGreenMemberStatus(): ApiResult<BiometricBindingStateResult>
}
