/*
 * Wraps a LinearLayout root and its single required TextView in a binding object. bind takes an
 * already inflated view, casts it and finds the text child, throwing NullPointerException with the
 * id's resource name when the child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalriVioContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the same LinearLayout instance as root, because bind passes the cast root view for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView scrollContent;

  public CalriVioContentBinding(LinearLayout root, LinearLayout container,
      TextView scrollContent) {
    this.root = root;
    this.container = container;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalriVioContentBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;
    int id = R.id.txtCalriVioContent;
    TextView scrollContent = ViewBindings.findChildViewById(rootView, id);
    if (scrollContent == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new CalriVioContentBinding(container, container, scrollContent);
  }
}
