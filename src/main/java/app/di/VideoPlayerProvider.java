/*
 * Static factory returning the FirestoreStreamingRepository instance from StreamingModule,
 * throwing NullPointerException if it is null.
 */
package app.di;

import dagger.internal.Preconditions;
import app.live.player.StreamUrlProvider;

public abstract class VideoPlayerProvider implements javax.inject.Provider {
    public static StreamUrlProvider provide() {
        return (StreamUrlProvider) Preconditions.checkNotNullFromProvides(StreamingModule.INSTANCE.provideVideoPlayer());
    }
}
