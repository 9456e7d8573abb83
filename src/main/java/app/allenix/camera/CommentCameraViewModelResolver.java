package app.allenix.camera;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class CommentCameraViewModelResolver implements Provider {
  public static String resolveViewModelClassName() {
    // The value from checkNotNullFromProvides is cast to String, so any other type throws ClassCastException here.
    return (String) Preconditions.checkNotNullFromProvides(CommentCameraViewModelName.getViewModelClassName());
  }
}
