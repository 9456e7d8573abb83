/*
 * Wraps a layout whose only view is its root, a KeyboardDismissRecyclerView, so bind does no child
 * lookup and simply casts the view it is given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorviria.mobile.shoppingv2.android.customviews.KeyboardDismissRecyclerView;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class KeyboardRecyclerBinding implements ViewBinding {
  @NonNull
  public final KeyboardDismissRecyclerView rootView;

  @NonNull
  public final KeyboardDismissRecyclerView listView;

  public KeyboardRecyclerBinding(@NonNull KeyboardDismissRecyclerView rootView,
      @NonNull KeyboardDismissRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public KeyboardDismissRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardRecyclerBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and be stored in both fields. Here it fails
    // at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    KeyboardDismissRecyclerView listView = (KeyboardDismissRecyclerView) rootView;

    return new KeyboardRecyclerBinding(listView, listView);
  }
}
