package app.livestream;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ViewModelNameResolver implements Provider {
    public static String getViewModelName() {
        // Returns the key name after passing it through Preconditions.d.
        return (String) Preconditions.checkNotNullFromProvides(LiveStreamingViewModelKeys.getViewModelName());
    }
}
