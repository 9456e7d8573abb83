/*
 * Holds an immutable snapshot of eight values: a login flag, sex, user name and customer number
 * strings, an optional list of main-info entries, a map of UI values, and loading and green-member
 * flags. No field changes after construction. Callers get new instances from copy, which repeats
 * the constructor's null checks, or from copy$default, which picks each argument by bit mask. The
 * second constructor fills masked arguments with defaults. equals, hashCode and toString all cover
 * the same eight fields in the same order.
 */
package membercenter;

import com.dorviria.mobile.domain.data.model.member.MemberCenterUiResult;

import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMenuTypes;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class MainInfoData {
    public final boolean isLogin;
    public final String userName;
    public final String custNo;
    /**
     * May be null: neither the constructor nor copy checks it, and equals, hashCode and toString
     * all accept null here.
     */
    public final List mainInfo;
    /**
     * Never null after construction because the constructor rejects a null map; when defaults are
     * used it is an empty map.
     */
    public final Map uiValue;
    public final boolean isLoading;
    public final boolean isGreenMember;

    /**
     * A null sex, userName, custNo or uiValue throws before any field is set, so no instance is
     * made; mainInfo alone may be null. The list and map are stored as the same objects the caller
     * passed, not copies.
     */
    public MainInfoData(boolean isLogin, String sex, String userName, String custNo, List mainInfo, Map uiValue, boolean isLoading, boolean isGreenMember) {
        Intrinsics.checkNotNullParameter(sex, "sex");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(custNo, "custNo");
        Intrinsics.checkNotNullParameter(uiValue, "uiValue");
        this.isLogin = isLogin;
        this.sex = sex;
        this.userName = userName;
        this.custNo = custNo;
        this.mainInfo = mainInfo;
        this.uiValue = uiValue;
        this.isLoading = isLoading;
        this.isGreenMember = isGreenMember;
    }

    // Arguments whose bit is set in mask are taken from data.
    public static MainInfoData copy$default(MainInfoData data, boolean isLogin, String sex, String userName, String custNo, List mainInfo, Map uiValue, boolean isLoading, boolean isGreenMember, int mask, Object marker) {
        // Example: mask 254 sets every bit except 1, so the result copies data with only isLogin
        // taken from the argument; mask 0 uses every argument as given. The chosen values then go
        // through copy and its null checks.
        return data.copy((mask & 1) != 0 ? data.isLogin : isLogin, (mask & 2) != 0 ? data.sex : sex, (mask & 4) != 0 ? data.userName : userName, (mask & 8) != 0 ? data.custNo : custNo, (mask & 16) != 0 ? data.mainInfo : mainInfo, (mask & 32) != 0 ? data.uiValue : uiValue, (mask & 64) != 0 ? data.isLoading : isLoading, (mask & 128) != 0 ? data.isGreenMember : isGreenMember);
    }

    /**
     * Always builds a new instance and leaves the receiver as it was, even when a null check
     * fails.
     */
    public final MainInfoData copy(boolean isLogin, String sex, String userName, String custNo, List mainInfo, Map uiValue, boolean isLoading, boolean isGreenMember) {
        Intrinsics.checkNotNullParameter(sex, "sex");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(custNo, "custNo");
        Intrinsics.checkNotNullParameter(uiValue, "uiValue");
        return new MainInfoData(isLogin, sex, userName, custNo, mainInfo, uiValue, isLoading, isGreenMember);
    }

    public final String getCustNo() {
        return this.custNo;
    }

    /**
     * Returns null when the instance was built with a null list.
     */
    public final List getMainInfo() {
        return this.mainInfo;
    }

    /**
     * Fields are compared in declaration order, and the first difference returns false.
     * Intrinsics.areEqual compares with equals and treats two nulls as equal, which only matters
     * for mainInfo.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MainInfoData)) {
            return false;
        } else {
            MainInfoData that = (MainInfoData)other;
            if (this.isLogin != that.isLogin) {
                return false;
            } else if (!Intrinsics.areEqual(this.sex, that.sex)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userName, that.userName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.custNo, that.custNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mainInfo, that.mainInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uiValue, that.uiValue)) {
                return false;
            } else if (this.isLoading != that.isLoading) {
                return false;
            } else {
                return this.isGreenMember == that.isGreenMember;
            }
        }
    }

    public final Map getUiValue() {
        return this.uiValue;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isGreenMember() {
        return this.isGreenMember;
    }

    /**
     * Folds the fields with a factor of 31 in the same order as equals, so equal instances hash
     * alike. Each boolean adds 1 or 0, and a null mainInfo adds 0.
     */
    @Override
    public int hashCode() {
        // flag is already 0 or 1, so the if that follows leaves it unchanged.
        int flag = this.isLogin ? 1 : 0;
        int one = 1;
        if (flag != 0) {
            flag = 1;
        }

        int result = (((((flag * 31 + this.sex.hashCode()) * 31 + this.userName.hashCode()) * 31 + this.custNo.hashCode()) * 31 + (this.mainInfo == null ? 0 : this.mainInfo.hashCode())) * 31 + this.uiValue.hashCode()) * 31;
        flag = this.isLoading ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        // Example: two instances that differ only in isLoading get hashes 31 apart, because this
        // step adds 1 or 0 and then multiplies by 31.
        result = (result + flag) * 31;
        // one starts at 1 and drops to 0 only when isGreenMember is false, so the last field adds
        // 1 or 0 like the others.
        flag = this.isGreenMember ? 1 : 0;
        if (flag == 0) {
            one = flag;
        }

        return result + one;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isLogin() {
        return this.isLogin;
    }
    public final String sex;
    public final String getSex() {
        return this.sex;
    }

    /**
     * Joins every field as name=value in declaration order; a null mainInfo prints as null.
     */
    @Override
    public String toString() {
        boolean isLogin = this.isLogin;
        String sex = this.sex;
        String userName = this.userName;
        String custNo = this.custNo;
        List mainInfo = this.mainInfo;
        Map uiValue = this.uiValue;
        boolean isLoading = this.isLoading;
        boolean isGreenMember = this.isGreenMember;
        return "MainInfoData(isLogin=" + isLogin + ", sex=" + sex + ", userName=" + userName + ", custNo=" + custNo + ", mainInfo=" + mainInfo + ", uiValue=" + uiValue + ", isLoading=" + isLoading + ", isGreenMember=" + isGreenMember + ")";
    }

    // Arguments whose bit is set in mask get their default values.
    public MainInfoData(boolean isLogin, String sex, String userName, String custNo, List mainInfo, Map uiValue, boolean isLoading, boolean isGreenMember, int mask, DefaultConstructorMarker marker) {
        // The defaults are: not logged in, sex "-1", userName and custNo "-", isLoading true and
        // isGreenMember false. With bit 16 set, mainInfo gets four buttons: mo points, coupons,
        // e-tickets and points, in that order.
        this((mask & 1) != 0 ? false : isLogin, (mask & 2) != 0 ? "-1" : sex, (mask & 4) != 0 ? "-" : userName, (mask & 8) != 0 ? "-" : custNo,
                (mask & 16) != 0
                        ? CollectionsKt.listOf(new MemberCenterUiResult.MemberResult.MemberButton[]{
                                new MemberCenterUiResult.MemberResult.MemberButton(MemberMenuTypes.MoPointsType.INSTANCE.getKey(), "", MemberMenuTypes.MoPointsType.INSTANCE.getResult(), ""),
                                new MemberCenterUiResult.MemberResult.MemberButton(MemberMenuTypes.DiscountType.INSTANCE.getKey(), "", MemberMenuTypes.DiscountType.INSTANCE.getResult(), ""),
                                new MemberCenterUiResult.MemberResult.MemberButton(MemberMenuTypes.ECTicketType.INSTANCE.getKey(), "", MemberMenuTypes.ECTicketType.INSTANCE.getResult(), ""),
                                new MemberCenterUiResult.MemberResult.MemberButton(MemberMenuTypes.PointType.INSTANCE.getKey(), "", MemberMenuTypes.PointType.INSTANCE.getResult(), "")})
                        : mainInfo,
                (mask & 32) != 0 ? MapsKt.emptyMap() : uiValue,
                (mask & 64) != 0 ? true : isLoading, (mask & 128) != 0 ? false : isGreenMember);
    }
}
