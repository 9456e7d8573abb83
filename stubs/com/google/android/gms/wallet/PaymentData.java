// Stand-in for the Google Pay (play-services-wallet) SDK, which Maven Central does not serve: only the members this app calls. Payments are never available here.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    /** No payment sheet exists here, so an intent never carries payment data. */
    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
