/*
 * Column headings for a recycling record, each constant carrying its Chinese display text as
 * label. all() returns a new array of the six constants in declaration order.
 */
package app.recycling2;

public enum RecyclingColumn {
    OrderId("回收訂單編號"),
    ApplyDate("申請時間"),
    ProgressState("回收狀態"),
    Delivery("配送單位"),
    CancelDate("取消時間"),
    RecyclingTrader("回收商家");
    public final String label;

    private RecyclingColumn(String label) {
        this.label = label;
    }

    public static final RecyclingColumn[] all() {
        return new RecyclingColumn[] {OrderId, ApplyDate, ProgressState, Delivery, CancelDate, RecyclingTrader};
    }

    public final String getLabel() {
        return this.label;
    }
}
