/*
 * Provides the ViewModel class name for injection and throws if the name were null.
 */
package app.auth.update;

public abstract class UpdateStateViewModelProvider implements javax.inject.Provider {
  public static String getViewModel() {
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides(UpdateStateViewModelName.getClassName());
  }
}
