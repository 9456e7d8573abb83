/*
 * Each method reads the current customer number from the first value of the data source's
 * observeBanners flow, cast to User, and then sends one API request built around it. Delete-style
 * calls wait on the request with awaitUnit and return nothing. Read-style calls wrap the request's
 * callbacks in suspendCancellableCoroutine, resuming from onNext with Success or Failure, or from
 * onError with Error(""), and disposing the subscription if the caller is cancelled. No state is
 * kept between calls, so the methods can be called in any order.
 */
package app.selsanix

import alarm.ApiResult
import alarm.awaitUnit
import app.api.request.ApiRequests
import app.model2.User
import app.net.NoOpObserver
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyUseTypeDeletParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCreditCard
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfo
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlySchoolId
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyUseTypeParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyUseTypeResult
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.PaymentCertificateUrlParam
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.PaymentCertificateUrlResult
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoParam
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoResult
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixNoticeParam
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixNoticeResult
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultParam
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import localdata.hourly.BannerDataSource
import kotlin.coroutines.resume

/**
 * The data source is the only field and is used only to look up the user, so this class carries
 * nothing from one request to the next.
 */
class EvleDorRepositoryImpl(private val dataSourceRoomImpl: BannerDataSource) : SelsaNixRepository {

    /**
     * Sends deleteCommonlyUseType with the fixed type "1" and the given itemType and itemValue;
     * what happens on a failed response is left to awaitUnit.
     */
    override suspend fun querySelsaNix(itemType: String, itemValue: String) {
        // first() suspends until the flow emits, then stops collecting. The cast throws if the
        // emitted value is neither null nor a User, and a null user gives an empty custNo.
        val user = dataSourceRoomImpl.observeBanners().first() as User?
        val custNo = user?.userCustNo.orEmpty()
        ApiRequests.deleteCommonlyUseType(
            CommonlyUseTypeDeletParam(
                custNo, "1", itemType, itemValue
            )
        ).awaitUnit()
    }

    /**
     * Reads the type "1" list and returns creditCardData, or an empty list when it is null. A
     * non-success response and a transport error both become Error(""), so the caller cannot tell
     * them apart.
     */
    override suspend fun fetchSelsaNixConfig(): ApiResult<List<CommonlyCreditCard>> {
        val user = dataSourceRoomImpl.observeBanners().first() as User?
        val custNo = user?.userCustNo.orEmpty()
        // The callback request is turned into a suspend call: whichever of onNext or onError runs
        // first resumes the coroutine with the result.
        return suspendCancellableCoroutine { cont ->
            val d = ApiRequests.getCommonlyUseType(
                CommonlyUseTypeParam(custNo, "1")
            ).subscribeWith(object : NoOpObserver<CommonlyUseTypeResult>() {
                override fun onNext(t: CommonlyUseTypeResult) {
                    if (t.success) cont.resume(ApiResult.Success(t.creditCardData.orEmpty()))
                    else cont.resume(ApiResult.Error(""))
                }
                override fun onError(throwable: Throwable) { super.onError(throwable); cont.resume(ApiResult.Error("")) }
            })
            // If the calling coroutine is cancelled before a callback arrives, dispose is called
            // on the value subscribeWith returned.
            cont.invokeOnCancellation { d.dispose() }
        }
    }

    /**
     * Writes custNo into the caller's param object, so that object is changed and holds null when
     * there is no user, with no empty-string default here.
     */
    override suspend fun getSelsaNixInfo(param: SelsaNixInfoParam): ApiResult<SelsaNixInfoResult.SchoolInfoResult> {
        val user = dataSourceRoomImpl.observeBanners().first() as User?
        param.custNo = user?.userCustNo
        return suspendCancellableCoroutine { cont ->
            val d = ApiRequests.getSelsaNixInfo(param).subscribeWith(object : NoOpObserver<SelsaNixInfoResult>() {
                override fun onNext(t: SelsaNixInfoResult) {
                    // On success a null rtnData becomes a default SchoolInfoResult instead of a
                    // failure. A non-success response carries resultCode and resultException,
                    // while getSelsaNixResult uses resultMessage.
                    if (t.success) cont.resume(ApiResult.Success(t.rtnData ?: SelsaNixInfoResult.SchoolInfoResult()))
                    else cont.resume(ApiResult.Failure(t.resultCode.orEmpty(), t.resultException.orEmpty()))
                }
                override fun onError(throwable: Throwable) { super.onError(throwable); cont.resume(ApiResult.Error("")) }
            })
            cont.invokeOnCancellation { d.dispose() }
        }
    }

    /**
     * Like getSelsaNixInfo, it sets param.custNo on the caller's object, but on success it returns
     * the whole response rather than only rtnData.
     */
    override suspend fun getSelsaNixResult(param: SelsaNixResultParam): ApiResult<SelsaNixResultResult> {
        val user = dataSourceRoomImpl.observeBanners().first() as User?
        param.custNo = user?.userCustNo
        return suspendCancellableCoroutine { cont ->
            val d = ApiRequests.getSelsaNixResult(param).subscribeWith(object : NoOpObserver<SelsaNixResultResult>() {
                override fun onNext(t: SelsaNixResultResult) {
                    if (t.success) {
                        // A successful response with result code "0088" is still Success, but
                        // rtnData.isProcessing is set to true first, so callers tell the two cases
                        // apart by that flag. If rtnData is null the flag is skipped and the
                        // response is returned unchanged.
                        if (t.resultCode == "0088") t.rtnData?.isProcessing = true
                        cont.resume(ApiResult.Success(t))
                    } else cont.resume(ApiResult.Failure(t.resultCode.orEmpty(), t.resultMessage.orEmpty()))
                }
                override fun onError(throwable: Throwable) { super.onError(throwable); cont.resume(ApiResult.Error("")) }
            })
            cont.invokeOnCancellation { d.dispose() }
        }
    }

    /**
     * Asks for the payment certificate URL for billId. On success a missing URL comes back as
     * Success(""), so callers must check for an empty string.
     */
    override suspend fun getSelsaNixBill(billId: String): ApiResult<String> {
        val user = dataSourceRoomImpl.observeBanners().first() as User?
        val custNo = user?.userCustNo.orEmpty()
        return suspendCancellableCoroutine { cont ->
            val d = ApiRequests.getPaymentCertificateUrl(PaymentCertificateUrlParam(custNo, billId))
                .subscribeWith(object : NoOpObserver<PaymentCertificateUrlResult>() {
                    override fun onNext(t: PaymentCertificateUrlResult) {
                        if (t.success) cont.resume(ApiResult.Success(t.paymentCertificateUrl.orEmpty()))
                        else cont.resume(ApiResult.Error(""))
                    }
                    override fun onError(throwable: Throwable) { super.onError(throwable); cont.resume(ApiResult.Error("")) }
                })
            cont.invokeOnCancellation { d.dispose() }
        }
    }

    /**
     * Reads the USED_TYPE_SCHOOL list, the same list cancelSelsaNix deletes from. A null rtnData
     * or schoolData gives Success with an empty list.
     */
    override suspend fun fetchSelsaNixHistory(): ApiResult<List<CommonlySchoolId>> {
        val user = dataSourceRoomImpl.observeBanners().first() as User?
        val custNo = user?.userCustNo.orEmpty()
        return suspendCancellableCoroutine { cont ->
            val d = ApiRequests.getCommonlyInfo(
                CommonlyInfoGetParam(
                    CommonlyInfoGetParam.Data(custNo, CommonlyInfo.USED_TYPE_SCHOOL.value)
                )
            ).subscribeWith(object : NoOpObserver<CommonlyInfoGetResult>() {
                override fun onNext(t: CommonlyInfoGetResult) {
                    if (t.success) cont.resume(ApiResult.Success(t.rtnData?.schoolData.orEmpty()))
                    else cont.resume(ApiResult.Failure(t.resultCode.orEmpty(), t.resultMessage.orEmpty()))
                }
                override fun onError(throwable: Throwable) { super.onError(throwable); cont.resume(ApiResult.Error("")) }
            })
            cont.invokeOnCancellation { d.dispose() }
        }
    }

    /**
     * Returns nothing, so the caller cannot learn from this method whether the delete worked.
     */
    override suspend fun cancelSelsaNix(id: String) {
        val user = dataSourceRoomImpl.observeBanners().first() as User?
        val custNo = user?.userCustNo.orEmpty()
        // This uses USED_TYPE_SCHOOL, the same type fetchSelsaNixHistory reads, so it removes
        // from that list.
        ApiRequests.getDeleteRecentUsedType(
            CommonlyInfoDeleteParam(
                CommonlyInfoDeleteParam.Data(id, CommonlyInfo.USED_TYPE_SCHOOL.value, custNo)
            )
        ).awaitUnit()
    }

    /**
     * custNo is passed as is, so a missing user sends null rather than "".
     */
    override suspend fun fetchSelsaNixStatus(): ApiResult<SelsaNixNoticeResult> {
        val user = dataSourceRoomImpl.observeBanners().first() as User?
        val custNo = user?.userCustNo
        return suspendCancellableCoroutine { cont ->
            val d = ApiRequests.getSelsaNixNotice(
                SelsaNixNoticeParam(custNo, CommonlyInfo.USED_TYPE_SCHOOL.value)
            ).subscribeWith(object : NoOpObserver<SelsaNixNoticeResult>() {
                // Every response is wrapped in Success without checking t.success, so callers must
                // look at the response's own fields to see whether it failed.
                override fun onNext(t: SelsaNixNoticeResult) { cont.resume(ApiResult.Success(t)) }
                override fun onError(throwable: Throwable) { super.onError(throwable); cont.resume(ApiResult.Error("")) }
            })
            cont.invokeOnCancellation { d.dispose() }
        }
    }
}
