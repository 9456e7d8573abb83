package app.cache;

import m60.c1_2;

public abstract class Ranges {
    public static final c1_2 BYTE_RANGE;
    public static final c1_2 OFFSET_RANGE;
    public static final c1_2 PERCENT_RANGE;
    public static final c1_2 SCALE_RANGE;
    public static final c1_2 SIGNED_PERCENT_RANGE;
    public static final c1_2 SIGNED_UNIT_RANGE;
    public static final c1_2 UNIT_RANGE;

    static {
        // Bounds are listed low first, then high. The clamp methods read them back as a() for the
        // low bound and f() for the high one.
        BYTE_RANGE = c1_2.b(0, Integer.valueOf(0xFF));
        c1_2 pair = c1_2.b(0, Integer.valueOf(100));

        PERCENT_RANGE = pair;

        pair = c1_2.b(-100, Integer.valueOf(100));
        SIGNED_PERCENT_RANGE = pair;
        // The clamp methods cast bounds to Float, so only these Float ranges can be used with
        // them. Integer bounds would throw ClassCastException.
        SCALE_RANGE = c1_2.b(Float.valueOf(0.5f), Float.valueOf(1.5f));
        OFFSET_RANGE = c1_2.b(-100, Integer.valueOf(100));
        UNIT_RANGE = c1_2.b(Float.valueOf(0f), Float.valueOf(1f));
        SIGNED_UNIT_RANGE = c1_2.b(Float.valueOf(-1f), Float.valueOf(1f));
    }

    /**
     * Returns the input unchanged so it can be used inline. usage prefixes the message.
     */
    public static int checkPercent(int percent, String usage)
    {
        k60.e_2.r(Ranges.PERCENT_RANGE.d(percent), usage + " isn't in 0~100");
        return percent;
    }

    public static float checkSignedUnit(float percent, String usage)
    {
        k60.e_2.r(Ranges.SIGNED_UNIT_RANGE.d(percent), usage + " isn't in -1~1");
        return percent;
    }


    public static int checkSignedPercent(int percent, String usage)
    {
        k60.e_2.r(Ranges.SIGNED_PERCENT_RANGE.d(percent), usage + " isn't in -100~100");
        return percent;
    }




    /**
     * 1.7f gives 1f and -3f gives -1f. NaN fails both comparisons and is returned as NaN.
     */
    public static float clampSignedUnit(float unit) {
        c1_2 ranges = Ranges.SIGNED_UNIT_RANGE;

        float result;
        if (unit < ((Float) ranges.a()).floatValue())
            result = ((Float) ranges.a()).floatValue();
        else
        if (unit > ((Float) ranges.f()).floatValue())
            result = ((Float) ranges.f()).floatValue();
        else
            result = unit;

        return result;
    }


    /**
     * -0.2f gives 0f and 2f gives 1f. NaN passes through unchanged.
     */
    public static float clampUnit(float unit) {
        c1_2 ranges = Ranges.UNIT_RANGE;

        float result;
        if (unit < ((Float) ranges.a()).floatValue())
            result = ((Float) ranges.a()).floatValue();
        else
            if (unit > ((Float) ranges.f()).floatValue())
                result = ((Float) ranges.f()).floatValue();
            else
                result = unit;

        return result;
    }
}
