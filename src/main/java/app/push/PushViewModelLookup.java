/*
 * Supplies the push view model class name; Dagger's provides check rejects null.
 */
package app.push;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class PushViewModelLookup implements Provider {
   public static String resolveViewModelName() {
      return (String)Preconditions.checkNotNullFromProvides(PushViewModelNames.getViewModelClassName());
   }
}
