/*
 * Static factory that turns the Context into AppModule's MediaStoreImageRepository over its
 * ContentResolver, rejecting a null result.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import app.imageloader.ImageRepository;

public abstract class ContentSourceProvider implements javax.inject.Provider {
    public static ImageRepository provide(Context context) {
        return (ImageRepository) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentSource(context));
    }
}
