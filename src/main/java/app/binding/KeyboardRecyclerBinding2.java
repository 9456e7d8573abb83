/*
 * Wraps a layout whose root is itself a KeyboardDismissRecyclerView; bind makes no child lookup
 * and stores that one view as both rootView and recyclerView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorviria.mobile.shoppingv2.android.customviews.KeyboardDismissRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class KeyboardRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final KeyboardDismissRecyclerView rootView;

  @NonNull
  public final KeyboardDismissRecyclerView recyclerView;

  public KeyboardRecyclerBinding2(@NonNull KeyboardDismissRecyclerView rootView,
      @NonNull KeyboardDismissRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public KeyboardDismissRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardRecyclerBinding2 bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, since the annotation does not stop a null passed from Java
    // callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    KeyboardDismissRecyclerView view = (KeyboardDismissRecyclerView) rootView;
    return new KeyboardRecyclerBinding2((KeyboardDismissRecyclerView) rootView, view);
  }
}
