package app.di;

import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ProgressPoller;
import dagger.internal.Preconditions;

public abstract class ImageSearchProvider implements na0.a_2 {
    /**
     * Throws NullPointerException if AppModule returns null.
     */
    public static ProgressPoller provide() {
        return (ProgressPoller) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageSearchRepository());
    }
}
