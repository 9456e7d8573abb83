/*
 * Inflates or binds the fragment_search_limit_main layout, whose root is itself a
 * KeyboardDismissRecyclerView. That single view is stored both as rootView and as
 * vSearchLimitMainRecyclerView, so there is no child lookup and no missing-id error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.KeyboardDismissRecyclerView;

public final class SearchLimitMainBinding implements ViewBinding {
  @NonNull
  public final KeyboardDismissRecyclerView rootView;

  @NonNull
  public final KeyboardDismissRecyclerView vSearchLimitMainRecyclerView;

  public SearchLimitMainBinding(@NonNull KeyboardDismissRecyclerView rootView,
      @NonNull KeyboardDismissRecyclerView vSearchLimitMainRecyclerView) {
    this.rootView = rootView;
    this.vSearchLimitMainRecyclerView = vSearchLimitMainRecyclerView;
  }

  @Override
  @NonNull
  public KeyboardDismissRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLimitMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters for the inflated root, while the explicit addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_limit_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLimitMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, so this binding fits only trees
    // whose top view is that recycler.
    KeyboardDismissRecyclerView vSearchLimitMainRecyclerView = (KeyboardDismissRecyclerView) rootView;

    return new SearchLimitMainBinding((KeyboardDismissRecyclerView) rootView,
        vSearchLimitMainRecyclerView);
  }
}
