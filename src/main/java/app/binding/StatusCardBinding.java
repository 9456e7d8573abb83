/*
 * Binds a MaterialCardView root holding a background view, status and time text views, a plain
 * view, and an included layout wrapped by PhonePriceBinding. Only bind is offered: it looks up the
 * five ids in order, throws naming the first absent one, and casts the root last.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;

public final class StatusCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View bg;

  /**
   * Binding for the included view with id layBase, made during bind.
   */
  @NonNull
  public final PhonePriceBinding layBase;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTime;

  @NonNull
  public final View view37;

  public StatusCardBinding(@NonNull MaterialCardView rootView, @NonNull View bg,
      @NonNull PhonePriceBinding layBase, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusTime, @NonNull View view37) {
    this.rootView = rootView;
    this.bg = bg;
    this.layBase = layBase;
    this.tvStatus = tvStatus;
    this.tvStatusTime = tvStatusTime;
    this.view37 = view37;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusCardBinding bind(@NonNull View rootView) {
    // A child that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.layBase;
      View layBase = ViewBindings.findChildViewById(rootView, id);
      if (layBase == null) {
        break missingId;
      }
      // The layBase view is only checked for existence here; an exception from
      // PhonePriceBinding.bind is not caught and does not reach the missing-id message.
      PhonePriceBinding binding_layBase = PhonePriceBinding.bind(layBase);

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTime;
      TextView tvStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTime == null) {
        break missingId;
      }

      id = R.id.view37;
      View view37 = ViewBindings.findChildViewById(rootView, id);
      if (view37 == null) {
        break missingId;
      }

      // Because the MaterialCardView cast comes after all lookups, a root of another type is
      // reported as ClassCastException only once every child is present.
      return new StatusCardBinding((MaterialCardView) rootView, bg, binding_layBase, tvStatus,
          tvStatusTime, view37);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
