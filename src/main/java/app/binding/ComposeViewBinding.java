/*
 * Wraps a layout whose root is itself a ComposeView, so there are no children to find and bind
 * just casts the view it is given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class ComposeViewBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public ComposeViewBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and composeView end up as the same object. A view of another type fails here with
    // ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new ComposeViewBinding(composeView, composeView);
  }
}
