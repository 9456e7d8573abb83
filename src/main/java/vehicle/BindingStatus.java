/*
 * Pairs each binding state with a string code from "1" to "6" and a display label.
 */
package vehicle;

public enum BindingStatus {
    Binding("1", "約定中"),
    UnBinding("2", "解約中"),
    BindingComplete("3", "已約定"),
    UnBindingComplete("4", "解約成功"),
    BindingFail("5", "約定失敗"),
    UnBind("6", "未約定");

    public final String code;
    public final String label;

    BindingStatus(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public static final BindingStatus[] all() {
        return new BindingStatus[]{Binding, UnBinding, BindingComplete, UnBindingComplete, BindingFail, UnBind};
    }

    /**
     * Only the code has a getter, so the label is read through the public field.
     */
    public final String getCode() {
        return code;
    }
}
