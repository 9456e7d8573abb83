// Stand-in for the Google Pay (play-services-wallet) SDK, which Maven Central does not serve: only the members this app calls. Payments are never available here.
package com.google.android.gms.wallet;

import android.os.Bundle;

public final class PaymentMethodTokenizationParameters {
    private final int tokenizationType;
    private final Bundle parameters;

    private PaymentMethodTokenizationParameters(int tokenizationType, Bundle parameters) {
        this.tokenizationType = tokenizationType;
        this.parameters = parameters;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getPaymentMethodTokenizationType() {
        return tokenizationType;
    }

    public Bundle getParameters() {
        return new Bundle(parameters);
    }

    public static final class Builder {
        private int tokenizationType;
        private final Bundle parameters = new Bundle();

        public Builder setPaymentMethodTokenizationType(int type) {
            this.tokenizationType = type;
            return this;
        }

        public Builder addParameter(String name, String value) {
            parameters.putString(name, value);
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return new PaymentMethodTokenizationParameters(tokenizationType, parameters);
        }
    }
}
