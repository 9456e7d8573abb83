package makeup;

/**
 * The parts of a face contour pattern, each a bit of the pattern's Positions column: the
 * highlight, the contour, or both.
 */
public enum ContourType {
    HIGHLIGHT(1),
    CONTOUR(2),
    HIGHLIGHT_CONTOUR(3);

    private final int flags;

    ContourType(int flags) {
        this.flags = flags;
    }

    /** Whether a pattern's positions hold every part of this one. */
    public boolean isIn(int positions) {
        return (positions & flags) == flags;
    }
}
