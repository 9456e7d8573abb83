/*
 * Binds a ConstraintLayout card holding one ImageView and five TextViews. Bind resolves the six
 * children in field order, stopping at the first id it cannot find, and turns that id into a
 * NullPointerException message through the resources of the given root. Only when every lookup
 * succeeds does it cast the root and call the constructor. There is no inflate method, so the
 * layout must already be inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhonePriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvPredictionPrice;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Assigns the views as given; only bind checks them for null.
   */
  public PhonePriceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPhone,
      @NonNull TextView tvActualPrice, @NonNull TextView tvDate, @NonNull TextView tvModelName,
      @NonNull TextView tvPredictionPrice, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.imgPhone = imgPhone;
    this.tvActualPrice = tvActualPrice;
    this.tvDate = tvDate;
    this.tvModelName = tvModelName;
    this.tvPredictionPrice = tvPredictionPrice;
    this.tvViewAll = tvViewAll;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhonePriceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was missing.
    missingId: {
      id = R.id.imgPhone;
      // The cast fails with ClassCastException if this id belongs to a view that is not an
      // ImageView.
      ImageView imgPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvPredictionPrice;
      TextView tvPredictionPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPredictionPrice == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      // The last lookup; a missing tvViewAll is reported only after the five earlier ones were
      // found.
      TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root cast is the final check: a non-ConstraintLayout root throws ClassCastException
      // here.
      return new PhonePriceBinding((ConstraintLayout) rootView, imgPhone, tvActualPrice, tvDate,
          tvModelName, tvPredictionPrice, tvViewAll);
    }
    // Resolves the failing id to its resource entry name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
