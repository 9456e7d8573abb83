/*
 * Maps payment outcomes to string codes starting at "0", which PaymentStatusStyle matches to
 * choose a color and text.
 */
package vehicle;

public enum PaymentResult {

    Paid("0"),
    Refunded("1"),
    PaymentFailed("2");

    public final String code;

    PaymentResult(String code) {
        this.code = code;
    }

    public static final PaymentResult[] all() {
        return new PaymentResult[]{Paid, Refunded, PaymentFailed};
    }

    public final String getCode() {
        return code;
    }
}
