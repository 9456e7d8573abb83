package app.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MainViewModelResolver implements Factory<String> {

    /**
     * Returns the MainViewModel class name, failing if it is null.
     */
    public static String resolveViewModelClass() {
        // Throws a NullPointerException instead of ever returning a null name.
        return Preconditions.checkNotNullFromProvides(MainViewModelNames.viewModelClassName());
    }
}
