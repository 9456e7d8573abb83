package com.renvivel.perfectlib;

/**
 * Clears the sync handler on the captured owner each time the action runs.
 */
public final class PostSyncTask implements RxFunctions.Action {
    public final SkinCareRecommendationHandler owner;

    public PostSyncTask(final SkinCareRecommendationHandler owner) {
        this.owner = owner;
    }

    public static RxFunctions.Action create(final SkinCareRecommendationHandler skinCareRecommendationHandler) {
        return new PostSyncTask(skinCareRecommendationHandler);
    }

    @Override
    public void run() {
        SkinCareRecommendationHandler.clearSyncHandler(this.owner);
    }
}
