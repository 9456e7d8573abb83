package app.imagesearch;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ImgSearchAzureResultViewModelResolver implements Provider {
  public static String resolveViewModelClassName() {
    // The value from Preconditions.d is cast to String, so any other type throws ClassCastException here.
    return (String) Preconditions.checkNotNullFromProvides(ImgSearchAzureResultViewModelName.getViewModelClassName());
  }
}
