/*
 * Fetches the payment certificate URL by building the request Observable and awaiting it inside
 * the calling coroutine, mapping the response to its URL string.
 */
package payment.certificate;

import app.api.request.ApiRequests;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.PaymentCertificateUrlParam;

import alarm.CoroutineAwaits;

import alarm.ApiResult;
import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Observable;

public final class PaymentCertificateServiceImpl implements PaymentCertificateService {

    @Override
    public Object fetchPaymentCertificateUrl(PaymentCertificateUrlParam param, Continuation<? super ApiResult<String>> $completion) {

        Observable source = ApiRequests.getPaymentCertificateUrl(param);
        Intrinsics.checkNotNullExpressionValue(source, "getPaymentCertificateUrl(param)");

        // CertificateUrlExtractor turns the raw response into the String that the ApiResult
        // carries, so a response without a URL yields an empty string.
        return CoroutineAwaits.awaitWithMapper(
                source,
                CertificateUrlExtractor.INSTANCE,
                $completion
        );
    }
}
