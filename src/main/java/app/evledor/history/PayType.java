/*
 * Defines two payment types, each holding a display label that is exposed both as a public field
 * and through getLabel().
 */
package app.evledor.history;

public enum PayType {

    OnlinePay("線上繳費/儲值"),
    CreditCardAutoPay("信用卡自動代繳");

    public final String label;

    PayType(String label) {
        this.label = label;
    }

    public static final PayType[] all() {
        return new PayType[]{OnlinePay, CreditCardAutoPay};
    }

    public final String getLabel() {
        return label;
    }
}
