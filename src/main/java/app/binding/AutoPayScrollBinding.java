/*
 * Gives typed access to the children of an auto-pay scroll layout that was already inflated, since
 * this class offers bind but no inflate. bind looks up each required child by id below the given
 * root and wraps the lay_column child in a nested CarPaymentBinding. It then hands all of them to
 * the constructor, and getRoot returns the root as the ScrollView it was cast to.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class AutoPayScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView addBinding;

  @NonNull
  public final TextView autoPayTitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CarPaymentBinding layColumn;

  @NonNull
  public final TextView txtTitle;

  public AutoPayScrollBinding(@NonNull ScrollView rootView, @NonNull TextView addBinding,
      @NonNull TextView autoPayTitle, @NonNull LinearLayout container,
      @NonNull CarPaymentBinding layColumn, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.addBinding = addBinding;
    this.autoPayTitle = autoPayTitle;
    this.container = container;
    this.layColumn = layColumn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPayScrollBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the exception then reports.
    int id;
    // Lookups run in field order and stop at the first gap, so a layout lacking both
    // auto_pay_title and txt_title reports only auto_pay_title.
    missingId: {
      id = R.id.add_binding;
      TextView addBinding = ViewBindings.findChildViewById(rootView, id);
      if (addBinding == null) {
        break missingId;
      }

      id = R.id.auto_pay_title;
      TextView autoPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoPayTitle == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_column;
      View layColumn = ViewBindings.findChildViewById(rootView, id);
      if (layColumn == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so anything
      // CarPaymentBinding.bind raises surfaces before txt_title is looked up.
      CarPaymentBinding binding_layColumn = CarPaymentBinding.bind(layColumn);

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a ScrollView fails
      // here with a ClassCastException rather than the missing-view error.
      return new AutoPayScrollBinding((ScrollView) rootView, addBinding, autoPayTitle, container,
          binding_layColumn, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
