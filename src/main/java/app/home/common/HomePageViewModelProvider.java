/*
 * Returns the home page view model class name; Dagger's non-null check throws NullPointerException
 * if the name is null.
 */
package app.home.common;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class HomePageViewModelProvider implements Provider {
    public static String resolveViewModelClass() {
        return Preconditions.checkNotNullFromProvides(HomePageNames.homePageViewModelName());
    }
}
