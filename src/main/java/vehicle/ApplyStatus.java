/*
 * Maps application states to string codes "1" to "3"; all() returns a new array in declaration
 * order.
 */
package vehicle;

public enum ApplyStatus {

    Completed("1"),
    Applying("2"),
    Failure("3");

    public final String code;

    ApplyStatus(String code) {
        this.code = code;
    }

    public static final ApplyStatus[] all() {
        return new ApplyStatus[]{Completed, Applying, Failure};
    }

    public final String getCode() {
        return code;
    }
}
