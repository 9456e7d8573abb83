/*
 * Static factory that hands the Context to AppModule.provideAlleNixChooser, which returns a
 * MediaStore-backed video loader, and rejects a null result with NullPointerException.
 */
package app.di;

import android.content.Context;

import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.VideoDataSource;
import dagger.internal.Preconditions;

public abstract class AlleNixChooserProvider implements javax.inject.Provider {
    public static VideoDataSource provide(Context context) {
        return (VideoDataSource) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAlleNixChooser(context));
    }
}
