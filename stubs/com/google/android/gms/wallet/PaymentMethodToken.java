// Stand-in for the Google Pay (play-services-wallet) SDK, which Maven Central does not serve: only the members this app calls. Payments are never available here.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {
    private final String token;

    PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
