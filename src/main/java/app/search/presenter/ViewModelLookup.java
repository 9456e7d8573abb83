package app.search.presenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ViewModelLookup implements Provider {

  public static String getViewModelClassNameFromLookup() {
    // Passes the class name to Preconditions.d and casts the result to String.
    return (String) Preconditions.checkNotNullFromProvides(ViewModelNames.getViewModelClassName());
  }
}
