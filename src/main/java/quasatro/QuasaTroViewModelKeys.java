/*
 * Exposes the class name from QuasaTroViewModelNames as a key, run through Dagger's null check for
 * provided values.
 */
package quasatro;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class QuasaTroViewModelKeys implements Provider {
  public static String getViewModelKey() {
    return (String) Preconditions.checkNotNullFromProvides(QuasaTroViewModelNames.getViewModelClassName());
  }
}
