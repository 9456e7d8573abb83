package makeup;

/**
 * A mode as the native makeup engine numbers it (CUIMakeupLive converts the SDK's eyebrow mode to
 * it and passes it on by its number).
 */
public final class BottomBarMode {
    private final int value;

    private BottomBarMode(int value) {
        this.value = value;
    }

    public static BottomBarMode fromValue(int value) {
        return new BottomBarMode(value);
    }

    public int getValue() {
        return value;
    }
}
