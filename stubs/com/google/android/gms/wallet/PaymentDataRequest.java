// Stand-in for the Google Pay (play-services-wallet) SDK, which Maven Central does not serve: only the members this app calls. Payments are never available here.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public final class PaymentDataRequest {
    private final TransactionInfo transactionInfo;
    private final List<Integer> allowedPaymentMethods;
    private final CardRequirements cardRequirements;
    private final PaymentMethodTokenizationParameters tokenizationParameters;

    private PaymentDataRequest(Builder builder) {
        this.transactionInfo = builder.transactionInfo;
        this.allowedPaymentMethods = builder.allowedPaymentMethods;
        this.cardRequirements = builder.cardRequirements;
        this.tokenizationParameters = builder.tokenizationParameters;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public List<Integer> getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public CardRequirements getCardRequirements() {
        return cardRequirements;
    }

    public PaymentMethodTokenizationParameters getPaymentMethodTokenizationParameters() {
        return tokenizationParameters;
    }

    public static final class Builder {
        private TransactionInfo transactionInfo;
        private final List<Integer> allowedPaymentMethods = new ArrayList<>();
        private CardRequirements cardRequirements;
        private PaymentMethodTokenizationParameters tokenizationParameters;

        public Builder setTransactionInfo(TransactionInfo info) {
            this.transactionInfo = info;
            return this;
        }

        public Builder addAllowedPaymentMethod(int method) {
            allowedPaymentMethods.add(method);
            return this;
        }

        public Builder setCardRequirements(CardRequirements requirements) {
            this.cardRequirements = requirements;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            this.tokenizationParameters = parameters;
            return this;
        }

        public PaymentDataRequest build() {
            return new PaymentDataRequest(this);
        }
    }
}
