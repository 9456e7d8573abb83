/*
 * Wraps a layout made of a single RecyclerView and exposes it both as rootView and as list. bind
 * does no child lookup, only a null check and a cast.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SingleRecyclerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final RecyclerView rootView;

  @androidx.annotation.NonNull
  public final RecyclerView list;

  public SingleRecyclerBinding(@androidx.annotation.NonNull RecyclerView rootView,
      @androidx.annotation.NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @androidx.annotation.NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SingleRecyclerBinding bind(@androidx.annotation.NonNull View rootView) {
    // Passing null gives a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new SingleRecyclerBinding((RecyclerView) rootView, list);
  }
}
