/*
 * Passes each List emitted in an RxJava stream to
 * SkinCareRecommendationHandler.logThumbnailsDownloaded, through one shared stateless instance.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class LogThumbnailsConsumer implements io.reactivex.functions.Consumer {
    public static final LogThumbnailsConsumer instance = new LogThumbnailsConsumer();

    public static io.reactivex.functions.Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        SkinCareRecommendationHandler.logThumbnailsDownloaded((List) obj);
    }
}
