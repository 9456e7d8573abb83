/*
 * Fetches a notice for the current session's customer number and hands its type and content to
 * suspending callers. requestNotice turns the callback-style request into a coroutine result. A
 * response stores the content in noticeText and resumes with the type and content pair, while an
 * error resumes with two empty strings. execute returns only the type, and getNoticeTextOrFetch
 * reuses the stored content before making a request.
 */
package app.compose

import app.api.request.ApiRequests
import app.net.NoOpObserver
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoParam
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object EvleDorNotice : SuspendAction {
    /**
     * Only onNext writes this, so a failed request leaves the earlier value in place and the next
     * getNoticeTextOrFetch call requests again.
     */
    private var noticeText: String = ""

    override suspend fun execute(): String {
        val (type, _) = requestNotice()
        return type
    }

    // Returns the cached notice text, fetching it only when nothing is cached yet.
    suspend fun getNoticeTextOrFetch(): String {
        if (noticeText.isNotEmpty()) return noticeText
        return requestNotice().second
    }

    private suspend fun requestNotice(): Pair<String, String> = suspendCancellableCoroutine { cont ->
        val subscription = ApiRequests.getEvleDorNoticeInfo(
            EvleDorNoticeInfoParam(EvleDorNoticeInfoParam.Data(SessionManager.getCustNo()), "app"),
        )
            .subscribeWith(object : NoOpObserver<EvleDorNoticeInfoResult>() {
                override fun onNext(result: EvleDorNoticeInfoResult) {
                    val data = result.rtnData
                    val type = data.noticeType.orEmpty()
                    val content = data.noticeContent.orEmpty()
                    noticeText = content
                    cont.resume(type to content)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // Callers get empty strings instead of an exception and cannot tell a failed
                    // request from an empty notice.
                    cont.resume("" to "")
                }
            })
        // Disposing the subscription on cancellation keeps a finished request from resuming a
        // coroutine that is no longer waiting.
        cont.invokeOnCancellation { subscription.dispose() }
    }
}
