/*
 * Lists payment error outcomes; all() returns a new array of every constant in declaration order.
 */
package app.evledor.history;

public enum PayError {
    NoOnlinePayRecord,
    NoAutoPayRecord,
    NetworkError,
    NoneError;

    public static final PayError[] all() {
        return new PayError[]{NoOnlinePayRecord, NoAutoPayRecord, NetworkError, NoneError};
    }


}
