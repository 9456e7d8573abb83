/*
 * Static factory returning a new ProgressEmitter as AppModule's ProgressPoller, throwing
 * NullPointerException on a null result.
 */
package app.di;

import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ProgressPoller;
import dagger.internal.Preconditions;

public abstract class ImageSearchProvider implements javax.inject.Provider {
    public static ProgressPoller provide() {
        return (ProgressPoller) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageSearchRepository());
    }
}
