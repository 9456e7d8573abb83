/*
 * Payment types keyed by string codes "1" through "7" in declaration order.
 */
package app.payment;

public enum PayType {
    AlsaTraPay("1"),
    WaterPay("2"),
    ParkingFeeCHPay("3"),
    CreditCardFeePay("4"),
    FuelTaxPay("5"),
    Etag("6"),
    SelsaNix("7");
    
    public final String code;

    private PayType(String code) {
        this.code = code;
    }

    /**
     * Builds a new array on each call, in declaration order, so callers may modify their copy
     * freely.
     */
    public static final PayType[] getAll() {
        return new PayType[]{AlsaTraPay, WaterPay, ParkingFeeCHPay, CreditCardFeePay, FuelTaxPay, Etag, SelsaNix};
    }

    public final String getCode() {
        return this.code;
    }
}
