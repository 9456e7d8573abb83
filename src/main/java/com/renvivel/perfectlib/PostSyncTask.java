/*
 * RxJava Action that, when run, calls SkinCareRecommendationHandler.clearSyncHandler on the
 * handler fixed at construction, so it can be attached as a completion or finally hook.
 */
package com.renvivel.perfectlib;

public final class PostSyncTask implements io.reactivex.functions.Action {
    public final SkinCareRecommendationHandler owner;

    public PostSyncTask(final SkinCareRecommendationHandler owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Action create(final SkinCareRecommendationHandler skinCareRecommendationHandler) {
        return new PostSyncTask(skinCareRecommendationHandler);
    }

    @Override
    public void run() {
        SkinCareRecommendationHandler.clearSyncHandler(this.owner);
    }
}
