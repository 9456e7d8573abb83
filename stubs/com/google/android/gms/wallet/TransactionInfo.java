// Stand-in for the Google Pay (play-services-wallet) SDK, which Maven Central does not serve: only the members this app calls. Payments are never available here.
package com.google.android.gms.wallet;

public final class TransactionInfo {
    private final int totalPriceStatus;
    private final String totalPrice;
    private final String currencyCode;

    private TransactionInfo(int totalPriceStatus, String totalPrice, String currencyCode) {
        this.totalPriceStatus = totalPriceStatus;
        this.totalPrice = totalPrice;
        this.currencyCode = currencyCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getTotalPriceStatus() {
        return totalPriceStatus;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public static final class Builder {
        private int totalPriceStatus;
        private String totalPrice;
        private String currencyCode;

        public Builder setTotalPriceStatus(int status) {
            this.totalPriceStatus = status;
            return this;
        }

        public Builder setTotalPrice(String price) {
            this.totalPrice = price;
            return this;
        }

        public Builder setCurrencyCode(String code) {
            this.currencyCode = code;
            return this;
        }

        public TransactionInfo build() {
            return new TransactionInfo(totalPriceStatus, totalPrice, currencyCode);
        }
    }
}
