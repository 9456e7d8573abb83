/*
 * Binds an already inflated LinearLayout root to its one required child, a FlexboxLayout found by
 * id hotkeywordLayout, and throws with that id's name if the child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotkeywordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotkeywordLayout;

  public HotkeywordBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout hotkeywordLayout) {
    this.rootView = rootView;
    this.hotkeywordLayout = hotkeywordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotkeywordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.hotkeywordLayout;
      // Throws ClassCastException instead if that id belongs to a view that is not a
      // FlexboxLayout.
      FlexboxLayout hotkeywordLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotkeywordLayout == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      return new HotkeywordBinding((LinearLayout) rootView, hotkeywordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
