/*
 * Binds a layout whose root is itself a ComposeView, storing that one view both as the root and as
 * composeRootView, so there is no child lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeRootBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeRootView;

  public ComposeRootBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeRootView) {
    this.rootView = rootView;
    this.composeRootView = composeRootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ComposeView throws ClassCastException here.
    ComposeView composeRootView = (ComposeView) rootView;

    return new ComposeRootBinding((ComposeView) rootView, composeRootView);
  }
}
