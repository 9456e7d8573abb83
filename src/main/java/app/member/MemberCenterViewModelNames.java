/*
 * Supplies a view-model's fully qualified class name as a constant string.
 */
package app.member;

public abstract class MemberCenterViewModelNames {
    public static String viewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.member3.MemberCenterViewModel";
    }
}
