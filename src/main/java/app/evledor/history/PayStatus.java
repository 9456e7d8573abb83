/*
 * Maps each payment status to a string code, "1" for Success through "5" for Refunding.
 */
package app.evledor.history;

public enum PayStatus {

    Success("1"),
    Failure("2"),
    Paying("3"),
    Refunded("4"),
    Refunding("5");

    public final String code;

    PayStatus(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    /**
     * Builds a new array on every call, so changing the returned array does not affect later
     * callers.
     */
    public static final PayStatus[] all() {
        return new PayStatus[]{Success, Failure, Paying, Refunded, Refunding};
    }
}
