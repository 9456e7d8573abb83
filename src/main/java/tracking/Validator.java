package tracking;

/** Checks of the face tracker's answers and of the values handed to it. */
public final class Validator {
    private Validator() {
    }

    /** A tracker call answers 0 when done; any other code fails the caller. */
    public static void checkResult(int result) {
        if (result != 0) {
            throw new IllegalStateException("Tracker call failed with code " + result);
        }
    }

    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
