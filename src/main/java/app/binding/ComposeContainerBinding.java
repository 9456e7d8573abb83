/*
 * Binds a container layout that hosts a Compose view above a divider, starting from a view the
 * caller has already inflated. bind checks the two required children in order and returns a
 * binding whose layout field is the root itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ComposeContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ComposeView layoutContainer;

  @NonNull
  public final View viewDivider;

  public ComposeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ComposeView layoutContainer,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layout = layout;
    this.layoutContainer = layoutContainer;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeContainerBinding bind(@NonNull View rootView) {
    // The root cast happens before any lookup. A root that is not a ConstraintLayout therefore
    // fails with a ClassCastException even when both children exist.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.layoutContainer;
      ComposeView layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ComposeContainerBinding((ConstraintLayout) rootView, layout, layoutContainer,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
