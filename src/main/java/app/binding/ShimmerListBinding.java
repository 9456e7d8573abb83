/*
 * Binds a FrameLayout that stacks a shimmer placeholder, an error view and a RecyclerView. bind
 * takes an already inflated view and resolves default_view, errorView and rv in that order. It
 * either returns the binding or throws NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * shimmer + recyclerView + errorView
 * */


public final class ShimmerListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShimmerFrameLayout defaultView;

  @NonNull
  public final MoMoErrorView errorView;

  @NonNull
  public final RecyclerView rv;

  public ShimmerListBinding(FrameLayout root, ShimmerFrameLayout defaultView,
      MoMoErrorView errorView, RecyclerView rv) {
    this.root = root;
    this.defaultView = defaultView;
    this.errorView = errorView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerListBinding bind(@NonNull View rootView) {
    int id = R.id.default_view;
    ShimmerFrameLayout defaultView = ViewBindings.findChildViewById(rootView, id);
    if (defaultView != null) {
      id = R.id.errorView;
      MoMoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView != null) {
        // rv is checked only when both earlier children exist. Example: with default_view present
        // and errorView missing, id stays R.id.errorView and rv is never looked up.
        id = R.id.rv;
        RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
        if (rv != null) {
          // The root is cast to FrameLayout only after all three lookups succeed.
          return new ShimmerListBinding((FrameLayout) rootView, defaultView, errorView, rv);
        }
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
