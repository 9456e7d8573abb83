/*
 * Supplies the login view model class name; Dagger's provides check fails on null.
 */
package app.login;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class LoginViewModelLookup implements Provider {
   public static String resolveViewModelName() {
      return (String)Preconditions.checkNotNullFromProvides(LoginViewModelNames.getViewModelClassName());
   }
}
