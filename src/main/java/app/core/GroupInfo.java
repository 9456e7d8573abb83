/*
 * Mutable holder for a single non-null group number. AppFieldInjector.setGroup stores it on App as
 * cacheDataHolder.
 */
package app.core;

public final class GroupInfo {
    public String groupNo;

    public GroupInfo(String groupNo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupNo, "groupNo");
        this.groupNo = groupNo;
    }

    public final String getGroupNo() { return groupNo; }
    public final void setGroupNo(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.groupNo = value;
    }

    /**
     * Default-argument constructor: when bit 0 of mask is set, the given groupNo is ignored and ""
     * is used. For example, mask 1 gives an empty group number.
     */
    public GroupInfo(String groupNo, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 0x01) != 0 ? "" : groupNo);
    }
}
