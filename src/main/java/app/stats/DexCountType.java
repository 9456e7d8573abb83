/*
 * Five count kinds, each holding a fixed long code from 0 to 4 in declaration order; copyValues
 * builds a new array of all five on every call.
 */
package app.stats;

public enum DexCountType {
    DEX_FILES(0L),
    EXTRA_DESCRIPTORS(1L),
    CLASSES(2L),
    METHODS(3L),
    AGGREGATION_COUNT(4L);

    public final long value;

    public static DexCountType[] copyValues() {
        return new DexCountType[]{DEX_FILES, EXTRA_DESCRIPTORS, CLASSES, METHODS, AGGREGATION_COUNT};
    }

    private DexCountType(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }
}
