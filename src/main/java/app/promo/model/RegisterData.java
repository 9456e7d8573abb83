/*
 * Immutable value object describing one promo registration: main and detail promo numbers, a gift
 * code, a flag, and two integer positions. The constructor rejects null strings. equals, hashCode
 * and toString each use all six fields, so two instances with the same values compare and hash as
 * equal.
 */
package app.promo.model;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterData {
    private final String detailPromoNo;
    private final int index;
    private final boolean isRealityMineBex;
    private final String mainPromoNo;
    private final String giftCode;
    private final int position;

    /**
     * Throws on a null mainPromoNo, detailPromoNo or giftCode; position and index are stored
     * unchecked.
     */
    public RegisterData(String mainPromoNo, String detailPromoNo, String giftCode, boolean isRealityMineBex, int position, int index) {
        Intrinsics.checkNotNullParameter(mainPromoNo, "mainPromoNo");
        Intrinsics.checkNotNullParameter(detailPromoNo, "detailPromoNo");
        Intrinsics.checkNotNullParameter(giftCode, "giftCode");
        this.mainPromoNo = mainPromoNo;
        this.detailPromoNo = detailPromoNo;
        this.giftCode = giftCode;
        this.isRealityMineBex = isRealityMineBex;
        this.position = position;
        this.index = index;
    }

    public final String getDetailPromoNo() {
        return this.detailPromoNo;
    }

    public final String getGiftCode() {
        return this.giftCode;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getMainPromoNo() {
        return this.mainPromoNo;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegisterData)) return false;
        RegisterData that = (RegisterData) o;
        // Strings are compared by value, not by reference.
        if (Intrinsics.areEqual(this.mainPromoNo, that.mainPromoNo) == false) return false;
        if (Intrinsics.areEqual(this.detailPromoNo, that.detailPromoNo) == false) return false;
        if (Intrinsics.areEqual(this.giftCode, that.giftCode) == false) return false;
        if (this.isRealityMineBex != that.isRealityMineBex) return false;
        if (this.position != that.position) return false;
        if (this.index != that.index) return false;
        return true;
    }

    public final boolean isRealityMineBex() {
        return this.isRealityMineBex;
    }

    @Override
    public int hashCode() {
        // Folds in each field with multiplier 31, covering the same fields equals compares, so
        // equal objects hash equally. The strings are non-null by construction, so these hashCode
        // calls cannot fail. Example: the flag adds 1 when true and 0 when false before position
        // and index are folded in.
        int result = this.mainPromoNo.hashCode();
        result = 31 * result + this.detailPromoNo.hashCode();
        result = 31 * result + this.giftCode.hashCode();
        int i = this.isRealityMineBex ? 1 : 0;
        return 31 * (31 * (31 * result + i) + Integer.hashCode(this.position)) + Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "RegisterData(mainPromoNo=" + this.mainPromoNo + ", detailPromoNo=" + this.detailPromoNo + ", giftCode=" + this.giftCode + ", isRealityMineBex=" + this.isRealityMineBex + ", position=" + this.position + ", index=" + this.index + ")";
    }
}
