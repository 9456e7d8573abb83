/*
 * Suspending contract that fetches a payment certificate URL for the given parameters and delivers
 * it as an ApiResult of String.
 */
package payment.certificate;

import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.PaymentCertificateUrlParam;

import alarm.ApiResult;
import kotlin.coroutines.Continuation;

public interface PaymentCertificateService {
    Object fetchPaymentCertificateUrl(PaymentCertificateUrlParam param, Continuation<? super ApiResult<String>> continuation);
}
