/*
 * Wraps a layout whose root is itself a KeyboardDismissRecyclerView, so rootView and recycler are
 * one object and no children are searched.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.customviews.KeyboardDismissRecyclerView;

public final class KeyboardRecyclerBinding3 implements ViewBinding {
  @androidx.annotation.NonNull
  public final KeyboardDismissRecyclerView rootView;

  @androidx.annotation.NonNull
  public final KeyboardDismissRecyclerView recycler;

  public KeyboardRecyclerBinding3(@androidx.annotation.NonNull KeyboardDismissRecyclerView rootView,
      @androidx.annotation.NonNull KeyboardDismissRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @androidx.annotation.NonNull
  public KeyboardDismissRecyclerView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static KeyboardRecyclerBinding3 bind(@androidx.annotation.NonNull View rootView) {
    // An explicit null check replaces the id lookups other bindings use; a null argument raises
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    KeyboardDismissRecyclerView recycler = (KeyboardDismissRecyclerView) rootView;

    return new KeyboardRecyclerBinding3((KeyboardDismissRecyclerView) rootView, recycler);
  }
}
