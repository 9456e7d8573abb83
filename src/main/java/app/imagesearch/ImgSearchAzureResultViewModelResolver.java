package app.imagesearch;

import e90.b_2;

import na0.a_2;

public abstract class ImgSearchAzureResultViewModelResolver implements a_2 {
  public static String resolveViewModelClassName() {
    // The value from b_2.d is cast to String, so any other type throws ClassCastException here.
    return (String) b_2.d(ImgSearchAzureResultViewModelName.getViewModelClassName());
  }
}
