package app.core;

public final class GroupInfo {
    public String groupNo;

    public GroupInfo(String groupNo) {
        cb0.q_2.h(groupNo, "groupNo");
        this.groupNo = groupNo;
    }

    public final String getGroupNo() { return groupNo; }
    public final void setGroupNo(String value) {
        cb0.q_2.h(value, "<set-?>");
        this.groupNo = value;
    }

    /**
     * Bit 0x01 of mask replaces groupNo with an empty string. marker is not read.
     */
    public GroupInfo(String groupNo, int mask, cb0.h_2 marker) {
        this((mask & 0x01) != 0 ? "" : groupNo);
    }
}
