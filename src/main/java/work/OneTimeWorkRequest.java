package work;

import java.util.concurrent.TimeUnit;

/**
 * A {@link WorkRequest} that repeats on an interval.
 */
public final class OneTimeWorkRequest extends WorkRequest {

    /**
     * Used to construct instances of {@link OneTimeWorkRequest}.
     */
    public static final class OneTimeWorkRequestBuilder extends WorkRequestBuilder<OneTimeWorkRequestBuilder, OneTimeWorkRequest> {

        /**
         * Constructs a {@link OneTimeWorkRequestBuilder}.
         *
         * @param workerClass            The worker class to delegate execution to
         * @param repeatInterval         The repeat interval
         * @param repeatIntervalTimeUnit The {@link TimeUnit} of {@code repeatInterval}
         */
        public OneTimeWorkRequestBuilder(Class<?> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
            super(workerClass);
            // Stored in milliseconds, so 15 MINUTES gives 900000. TimeUnit.toMillis saturates at
            // Long.MAX_VALUE instead of overflowing.
            mWorkSpec.setPeriodic(repeatIntervalTimeUnit.toMillis(repeatInterval));
        }

        @Override
        public OneTimeWorkRequestBuilder getThis() {
            return this;
        }

        @Override
        public OneTimeWorkRequest buildInternal() {
            if (mBackoffSet && mWorkSpec.constraints.requiresDeviceIdle()) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
            }
            // This runs inside build() before its expedited checks. Calling setOutOfQuotaPolicy on
            // this builder therefore always makes build() throw here.
            if (mWorkSpec.expedited) {
                throw new IllegalArgumentException("PeriodicWorkRequests cannot be expedited");
            }
            return new OneTimeWorkRequest(this);
        }
    }

    public OneTimeWorkRequest(OneTimeWorkRequestBuilder builder) {
        // Takes the builder's current id, spec and tags. build() then gives the builder a new id
        // and spec copy.
        super(builder.mId, builder.mWorkSpec, builder.mTags);
    }
}
