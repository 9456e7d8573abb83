/*
 * Returns that class name as a key, passed through Dagger's non-null check for provided values.
 */
package app.hotsale2;

public abstract class LiveDetailViewModelKeyResolver implements javax.inject.Provider {
    public static String resolveViewModelKey() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(LiveDetailViewModelClassName.getClassName());
    }
}
