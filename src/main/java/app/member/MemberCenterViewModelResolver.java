/*
 * Passes that class name through Dagger's provides null check, which throws on null instead of
 * returning it.
 */
package app.member;

public abstract class MemberCenterViewModelResolver implements javax.inject.Provider {
    public static String resolveViewModelClass() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(MemberCenterViewModelNames.viewModelClassName());
    }
}
