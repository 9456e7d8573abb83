/*
 * Payment statuses, each pairing a string code with a display label; codes run from "-1" for Null
 * through "5" for PayRefunding. getAll lists the constants in declaration order.
 */
package app.payment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PayStatus {
    Null("-1", ""),
    PaySuccess("1", "繳費成功"),
    PayFail("2", "繳費失敗"),
    Paying("3", "繳費處理中"),
    PayRefund("4", "已退款"),
    PayRefunding("5", "退款申請中");
    
    public static final PayStatusCompanion companion = new PayStatusCompanion((DefaultConstructorMarker) null);
    public final String code;
    public final String label;

    private PayStatus(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public static final PayStatus[] getAll() {
        // Builds a new array on each call, so a caller that modifies it does not affect other
        // callers.
        return new PayStatus[]{Null, PaySuccess, PayFail, Paying, PayRefund, PayRefunding};
    }

    public final String getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class PayStatusCompanion {
        public PayStatusCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public PayStatusCompanion() {
        }
    }
}
