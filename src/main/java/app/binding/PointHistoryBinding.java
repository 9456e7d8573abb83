/*
 * Binds the point history layout, whose required children are two ComposeView hosts and a shimmer
 * placeholder under a ConstraintLayout root. The one-argument inflate delegates to the
 * three-argument one. That method inflates activity_point_history, attaches it to the parent only
 * on request, and then calls bind to look up the three children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class PointHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView momoBottomBar;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public PointHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView momoBottomBar, @NonNull ComposeView cymeTor,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.momoBottomBar = momoBottomBar;
    this.cymeTor = cymeTor;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static PointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_point_history, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here raises a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.momoBottomBar;
      // The binding only holds this reference; nothing here sets Compose content on it.
      ComposeView momoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (momoBottomBar == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed and the root casts to ConstraintLayout.
      return new PointHistoryBinding((ConstraintLayout) rootView, momoBottomBar, cymeTor,
          shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
