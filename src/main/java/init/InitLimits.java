/*
 * getMaxParallelRequests returns Math.min(2, 19), which always evaluates to 2.
 */
package init;

public abstract class InitLimits {
    public static int getMaxParallelRequests() {
        return Math.min(2, 19);
    }
}
