/*
 * Immutable value linking a car plate to a user id and a seq string, with null rejected for all
 * three by the constructor. Equality and hashing use all three fields, so the same plate under two
 * users or two seq values counts as two distinct entries. The static Companion holds no state or
 * methods.
 */
package app.bank.account;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Car 相关模块的公用实体结构
 */
public final class CommonCar {

    public static final CommonCarCompanion Companion = new CommonCarCompanion(null);
    public final String carPlate;
    public final String userId;
    public final String seq;

    public CommonCar(String carPlate, String userId, String seq) {
        Intrinsics.checkNotNullParameter(carPlate, "carPlate");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(seq, "seq");
        this.carPlate = carPlate;
        this.userId = userId;
        this.seq = seq;
    }

    public final String getCarPlate() {
        return this.carPlate;
    }

    public final String getSeq() {
        return this.seq;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonCar that)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carPlate, that.carPlate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
        }
        return Intrinsics.areEqual(this.seq, that.seq);
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as the account type; with field hashes 1, 2, 3 it yields
        // (1*31+2)*31+3 = 1026.
        return (((carPlate.hashCode() * 31) + userId.hashCode()) * 31) + seq.hashCode();
    }

    @Override
    public String toString() {
        return "CommonCar(carPlate=" + this.carPlate + ", userId=" + this.userId + ", seq=" + this.seq + ")";
    }

    public static final class CommonCarCompanion {
        /**
         * The marker argument is ignored; the static Companion field is built through this
         * constructor with null.
         */
        public CommonCarCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public CommonCarCompanion() {
        }
    }
}
