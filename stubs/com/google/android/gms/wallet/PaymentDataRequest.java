// Stand-in for the Google Pay (play-services-wallet) SDK, which Maven Central does not serve: only the members this app calls. Payments are never available here.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setTransactionInfo(TransactionInfo info) {
            return this;
        }

        public Builder addAllowedPaymentMethod(int method) {
            return this;
        }

        public Builder setCardRequirements(CardRequirements requirements) {
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            return this;
        }

        public PaymentDataRequest build() {
            return new PaymentDataRequest();
        }
    }
}
