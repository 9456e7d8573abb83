package work;

import model.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * A unit of work: an id, a {@link WorkSpec} and a set of tags.
 *
 * @see WorkManager
 * @see OneTimeWorkRequest
 */
public abstract class WorkRequest {

    /**
     * A builder for {@link WorkRequest} objects.
     *
     * @param <B> The builder (concrete class) type
     * @param <W> The type of the {@link WorkRequest} object which is being built
     */
    public abstract static class WorkRequestBuilder<B extends WorkRequestBuilder<?, ?>, W extends WorkRequest> {
        public boolean mBackoffSet = false;
        public UUID mId;
        public Set<String> mTags = new HashSet<>();
        public WorkSpec mWorkSpec;
        public Class<?> mWorkerClass;

        public abstract B getThis();

        public abstract W buildInternal();

        public WorkRequestBuilder(Class<?> workerClass) {
            // Each builder starts with a random id. The spec is keyed by its string form and the
            // worker class name, so a null workerClass fails here.
            mId = UUID.randomUUID();
            mWorkerClass = workerClass;
            mWorkSpec = new WorkSpec(mId.toString(), mWorkerClass.getName());
            // This is the default tag. mTags is a HashSet, so adding the same tag again has no
            // effect.
            addTag(mWorkerClass.getName());
        }

        /**
         * Adds a tag to the {@link WorkRequest}.
         * <p>
         * By default, a WorkRequest is tagged with the name of its worker class.
         *
         * @param tag A tag for identifying the {@link WorkRequest}
         * @return The current {@link WorkRequestBuilder}
         */
        public final B addTag(String tag) {
            mTags.add(tag);
            return getThis();
        }

        /**
         * Sets the input value stored on the {@link WorkRequest}'s {@link WorkSpec}.
         *
         * @param constraints The value to store
         * @return The current {@link WorkRequestBuilder}
         */
        public final B setConstraints(androidx.work.b_2 constraints) {
            mWorkSpec.input = constraints;
            return getThis();
        }

        /**
         * Marks the {@link WorkRequest} as expedited and sets its {@link OutOfQuotaPolicy}.
         *
         * @param outOfQuotaPolicy The policy to use when the request cannot be expedited
         * @return The current {@link WorkRequestBuilder}
         */
        public WorkRequestBuilder setOutOfQuotaPolicy(OutOfQuotaPolicy outOfQuotaPolicy) {
            // No setter clears expedited; once it is set, build() applies the expedited rules.
            mWorkSpec.expedited = true;
            mWorkSpec.outOfQuotaPolicy = outOfQuotaPolicy;
            return getThis();
        }

        /**
         * Finishes building the WorkRequest and returns a new request object.
         *
         * @return The built {@link WorkRequest}
         */
        public final W build() {
            // Subclass checks run first, so their exceptions win over the expedited ones below.
            W returnValue = buildInternal();
            Constraints constraints = mWorkSpec.constraints;
            boolean hasConstraints = constraints.requiresBatteryNotLow()
                    || constraints.requiresCharging()
                    || constraints.hasContentUriTriggers()
                    || constraints.requiresDeviceIdle();

            // Expedited requests reject battery, charging, content-URI and idle constraints, then
            // any positive initial delay. Network and storage are not checked.
            if (mWorkSpec.expedited) {
                if (hasConstraints) {
                    throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
                } else if (mWorkSpec.initialDelay > 0) {
                    throw new IllegalArgumentException("Expedited jobs cannot be delayed");
                }
            }

            // The next build gets a fresh id and its own copy of the work spec
            mId = UUID.randomUUID();
            mWorkSpec = new WorkSpec(mWorkSpec);
            mWorkSpec.id = mId.toString();
            return returnValue;
        }
    }

    public UUID mId;
    public WorkSpec mWorkSpec;
    public Set<String> mTags;

    /**
     * Stores the given references as they are. getTags and getWorkSpec hand back these same
     * objects.
     */
    public WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        mId = id;
        mWorkSpec = workSpec;
        mTags = tags;
    }

    /**
     * @return A unique ID for this {@link WorkRequest}
     */
    public UUID getId() {
        return mId;
    }

    /**
     * @return A unique ID for this {@link WorkRequest} as a String
     */
    public String getStringId() {
        return mId.toString();
    }

    /**
     * @return The set of tags on this {@link WorkRequest}
     */
    public Set<String> getTags() {
        return mTags;
    }

    /**
     * @return The {@link WorkSpec}
     */
    public WorkSpec getWorkSpec() {
        return mWorkSpec;
    }
}
