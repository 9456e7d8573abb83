/*
 * Closed, inclusive numeric ranges for bytes, percents, offsets, scales and unit values. Helpers
 * either reject an out-of-range argument with IllegalArgumentException or clamp a float to the
 * nearest bound.
 */
package app.cache;

import com.google.common.base.Preconditions;
import com.google.common.collect.Range;

public abstract class Ranges {
    public static final Range BYTE_RANGE;
    public static final Range OFFSET_RANGE;
    public static final Range PERCENT_RANGE;
    public static final Range SCALE_RANGE;
    public static final Range SIGNED_PERCENT_RANGE;
    public static final Range SIGNED_UNIT_RANGE;
    public static final Range UNIT_RANGE;

    static {
        // Bounds are listed low first, then high. The clamp methods read them back as lowerEndpoint() for the
        // low bound and upperEndpoint() for the high one.
        BYTE_RANGE = Range.closed(0, Integer.valueOf(0xFF));
        Range pair = Range.closed(0, Integer.valueOf(100));

        PERCENT_RANGE = pair;

        pair = Range.closed(-100, Integer.valueOf(100));
        SIGNED_PERCENT_RANGE = pair;
        SCALE_RANGE = Range.closed(Float.valueOf(0.5f), Float.valueOf(1.5f));
        // Has the same bounds as SIGNED_PERCENT_RANGE but is kept as a separate constant.
        OFFSET_RANGE = Range.closed(-100, Integer.valueOf(100));
        UNIT_RANGE = Range.closed(Float.valueOf(0f), Float.valueOf(1f));
        SIGNED_UNIT_RANGE = Range.closed(Float.valueOf(-1f), Float.valueOf(1f));
    }

    /**
     * checkPercent(150, "alpha") throws IllegalArgumentException with the message "alpha isn't in
     * 0~100". An accepted value is returned unchanged, so the call can be used inline.
     */
    public static int checkPercent(int percent, String usage)
    {
        Preconditions.checkArgument(Ranges.PERCENT_RANGE.contains(percent), usage + " isn't in 0~100");
        return percent;
    }

    /**
     * NaN fails this check, since Float comparison places NaN above every number.
     */
    public static float checkSignedUnit(float percent, String usage)
    {
        Preconditions.checkArgument(Ranges.SIGNED_UNIT_RANGE.contains(percent), usage + " isn't in -1~1");
        return percent;
    }


    public static int checkSignedPercent(int percent, String usage)
    {
        Preconditions.checkArgument(Ranges.SIGNED_PERCENT_RANGE.contains(percent), usage + " isn't in -100~100");
        return percent;
    }




    /**
     * Unlike the check methods, this never throws: -3f gives -1f and 0.4f comes back as it is. NaN
     * fails both comparisons and is returned unchanged.
     */
    public static float clampSignedUnit(float unit) {
        Range ranges = Ranges.SIGNED_UNIT_RANGE;

        float result;
        if (unit < ((Float) ranges.lowerEndpoint()).floatValue())
            result = ((Float) ranges.lowerEndpoint()).floatValue();
        else
        if (unit > ((Float) ranges.upperEndpoint()).floatValue())
            result = ((Float) ranges.upperEndpoint()).floatValue();
        else
            result = unit;

        return result;
    }


    /**
     * Example: 1.7f clamps to 1f and -0.2f to 0f. The bounds are read from UNIT_RANGE, so changing
     * that constant changes the clamp.
     */
    public static float clampUnit(float unit) {
        Range ranges = Ranges.UNIT_RANGE;

        float result;
        if (unit < ((Float) ranges.lowerEndpoint()).floatValue())
            result = ((Float) ranges.lowerEndpoint()).floatValue();
        else
            if (unit > ((Float) ranges.upperEndpoint()).floatValue())
                result = ((Float) ranges.upperEndpoint()).floatValue();
            else
                result = unit;

        return result;
    }
}
