/*
 * Two gift directions, SEND and RECEIVE, each tied to its lowercase string, which is readable
 * through the public value field or getValue.
 */
package app.giftbox.navigation;

public enum GiftActionType {
    SEND("send"),
    RECEIVE("receive");
    
    public final String value;

    private GiftActionType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
