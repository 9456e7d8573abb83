/*
 * Stores a price as two non-null strings, an amount and a currency, with value equality over both.
 */
package app.preview;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Price {
    public String amount, currency;


    public Price(String amount, String currency) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.amount = amount;
        this.currency = currency;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setAmount(String amount) {
        Intrinsics.checkNotNullParameter(amount, "<set-?>");
        this.amount = amount;
    }

    public final void setCurrency(String currency) {
        Intrinsics.checkNotNullParameter(currency, "<set-?>");
        this.currency = currency;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Price)) {
            return false;
        }
        Price price = (Price) obj;
        if (!Intrinsics.areEqual(this.amount, price.amount)) {
            return false;
        }
        return Intrinsics.areEqual(this.currency, price.currency);
    }

    @Override
    public int hashCode() {
        // Combines amount and currency with multiplier 31, so both fields take part and swapping
        // them normally changes the hash.
        return (this.amount.hashCode() * 31) + this.currency.hashCode();
    }

    @Override
    public String toString() {
        return "Price(amount=" + this.amount + ", currency=" + this.currency + ')';
    }

    public Price(String amount, String currency, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask defaults amount to an empty string and bit 2 does the same for currency;
        // mask 3 builds a price with both empty.
        this((mask & 1) != 0 ? "" : amount, (mask & 2) != 0 ? "" : currency);
    }

}
