package work;

/**
 * Used in conjunction with {@link WorkRequest.WorkRequestBuilder#setOutOfQuotaPolicy(OutOfQuotaPolicy)}
 * when trying to schedule expedited jobs.
 */
public enum OutOfQuotaPolicy {
    /**
     * Used to run the {@link WorkRequest} as a non-expedited {@link WorkRequest} when a {@link WorkRequest}
     * cannot be scheduled immediately as an expedited job because of quota.
     */
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,

    /**
     * Used to drop the {@link WorkRequest} when a {@link WorkRequest} cannot be
     * scheduled immediately as an expedited job because of quota.
     */
    DROP_WORK_REQUEST
}
