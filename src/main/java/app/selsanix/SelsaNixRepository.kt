package app.selsanix

import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCreditCard
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlySchoolId
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoParam
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoResult
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixNoticeResult
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultParam
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultResult

/**
 * Every method suspends until its call answers.
 */
interface SelsaNixRepository {

    suspend fun cancelSelsaNix(str: String)

    suspend fun fetchSelsaNixConfig(): ApiResult<List<CommonlyCreditCard>>

    suspend fun fetchSelsaNixHistory(): ApiResult<List<CommonlySchoolId>>

    suspend fun fetchSelsaNixStatus(): ApiResult<SelsaNixNoticeResult>

    suspend fun getSelsaNixBill(str: String): ApiResult<String>

    suspend fun getSelsaNixInfo(selsaNixInfoParam: SelsaNixInfoParam): ApiResult<SelsaNixInfoResult.SchoolInfoResult>

    suspend fun getSelsaNixResult(selsaNixResultParam: SelsaNixResultParam): ApiResult<SelsaNixResultResult>

    suspend fun querySelsaNix(str: String, str2: String)
}
