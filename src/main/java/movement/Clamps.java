package movement;

/** The clamps' common step. */
final class Clamps {
    private Clamps() {
    }

    static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
