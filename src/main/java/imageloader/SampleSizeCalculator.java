/*
 * Scale helpers for decoding. calculateSampleSize picks a power-of-two subsampling factor from
 * integer ratios, while the two compute methods return the exact factor that makes the source fill
 * or fit the destination.
 */
package imageloader;

import kotlin.NoWhenBranchMatchedException;

import sizing.ScaleMode;

public final class SampleSizeCalculator {

    public static final SampleSizeCalculator INSTANCE = new SampleSizeCalculator();

    public static final int calculateSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scale) {
        // Integer division followed by highestOneBit rounds each ratio down to a power of two; for
        // example 1000/300 = 3 gives 2.
        int scalex = Integer.highestOneBit(srcWidth / dstWidth);
        int scaley = Integer.highestOneBit(srcHeight / dstHeight);
        int max;
        switch (scale) {
            // FILL keeps the smaller factor so neither side falls below the target, and FIT keeps
            // the larger so both sides fit.
            case FILL:
                max = Math.min(scalex, scaley);
                break;
            case FIT:
                max = Math.max(scalex, scaley);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ib0.n_2.d(max, 1);
    }

    public static final double computeDoubleScale(double srcWidth, double srcHeight, double dstWidth, double dstHeight, ScaleMode scale) {
        double scalex = dstWidth / srcWidth;
        double scaley = dstHeight / srcHeight;
        double max;
        switch (scale) {
            case FILL:
                // These factors are destination over source, so FILL takes the larger and FIT the
                // smaller. For example, 1000x500 into 300x300 gives 0.3 and 0.6, so FILL returns
                // 0.6 and FIT returns 0.3.
                max = Math.max(scalex, scaley);
                break;
            case FIT:
                max = Math.min(scalex, scaley);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return max;
    }

    public static final double computeIntScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scale) {
        // The cast comes before the division, so 300/1000 gives 0.3 rather than 0.
        double scalex = (double) dstWidth / srcWidth;
        double scaley = (double) dstHeight / srcHeight;
        double max;
        switch (scale) {
            case FILL:
                max = Math.max(scalex, scaley);
                break;
            case FIT:
                max = Math.min(scalex, scaley);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return max;
    }
}
