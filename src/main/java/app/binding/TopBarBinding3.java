/*
 * Wraps a layout whose ConstraintLayout root holds a ComposeView under cymeTor, the only child
 * bind looks up; if it is absent, bind throws a NullPointerException naming that ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root doubles as contentLayout, so only cymeTor is looked up.
 */
public final class TopBarBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComposeView cymeTor;

  public TopBarBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ComposeView cymeTor) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cymeTor = cymeTor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding3 bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException even if
    // cymeTor is also missing.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.cymeTor;
      // findChildViewById searches below the root, so the ComposeView must be a descendant, not
      // the root itself.
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      return new TopBarBinding3(rootView_, rootView_, cymeTor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
