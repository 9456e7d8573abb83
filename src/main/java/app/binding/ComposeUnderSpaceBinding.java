/*
 * Binds a LinearLayout-rooted layout holding a ComposeView and a spacer view, found by IDs
 * composeView and underSpace; bind tries them in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ComposeUnderSpaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final View underSpace;

  public ComposeUnderSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull View underSpace) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeUnderSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.underSpace;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ComposeUnderSpaceBinding((LinearLayout) rootView, composeView, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
