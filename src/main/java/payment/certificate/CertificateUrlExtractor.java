/*
 * Maps a payment certificate response to its URL string and turns a null URL into an empty string.
 */
package payment.certificate;

import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.PaymentCertificateUrlResult;

import app.text.ValueTransformer;

public final class CertificateUrlExtractor implements ValueTransformer {
    public static final CertificateUrlExtractor INSTANCE = new CertificateUrlExtractor();

    @Override
    public Object transform(Object p1) {
        // This untyped entry point casts its argument, so any other input type throws
        // ClassCastException.
        return extractUrl((PaymentCertificateUrlResult) p1);
    }

    public final String extractUrl(PaymentCertificateUrlResult response) {
        String paymentCertificateUrl = response.getPaymentCertificateUrl();
        return paymentCertificateUrl == null ? "" : paymentCertificateUrl;
    }
}
