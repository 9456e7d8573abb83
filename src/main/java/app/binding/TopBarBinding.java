/*
 * Wraps a ConstraintLayout root holding one ComposeView under the id cymeTor. bind finds that
 * child and throws with its resource name when it is absent. Otherwise it exposes the root both as
 * rootView and as topBarLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class TopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final ConstraintLayout topBarLayout;

  public TopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView topBar,
      @NonNull ConstraintLayout topBarLayout) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // topBarLayout is the root itself, not a separate child, so both fields refer to the same
      // object and any change through either affects the same view.
      ConstraintLayout topBarLayout = (ConstraintLayout) rootView;

      return new TopBarBinding((ConstraintLayout) rootView, topBar, topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
