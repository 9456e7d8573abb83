/*
 * Binds layout regist_activity_item, rooted at a ConstraintLayout, to the LinearLayout
 * thresholdItems and eight text views. inflate builds the tree and calls bind. bind resolves the
 * nine children in declaration order and stops at the first id it cannot find, so a binding is
 * never built with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout thresholdItems;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPlane;

  @NonNull
  public final TextView tvPromoDate;

  @NonNull
  public final TextView tvPromoInfo;

  @NonNull
  public final TextView tvPromoName;

  @NonNull
  public final TextView tvPromoPlane;

  /**
   * Takes the nine children after the root in the same order bind passes them; swapping two
   * TextView arguments would still compile but bind each field to the wrong view.
   */
  public RegistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout thresholdItems, @NonNull TextView tvDate, @NonNull TextView tvInfo,
      @NonNull TextView tvMore, @NonNull TextView tvPlane, @NonNull TextView tvPromoDate,
      @NonNull TextView tvPromoInfo, @NonNull TextView tvPromoName,
      @NonNull TextView tvPromoPlane) {
    this.rootView = rootView;
    this.thresholdItems = thresholdItems;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvMore = tvMore;
    this.tvPlane = tvPlane;
    this.tvPromoDate = tvPromoDate;
    this.tvPromoInfo = tvPromoInfo;
    this.tvPromoName = tvPromoName;
    this.tvPromoPlane = tvPromoPlane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it; a
    // supplied parent otherwise only lends layout params.
    View root = inflater.inflate(R.layout.regist_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      // thresholdItems is checked first, so if it and a later view are both absent the message
      // names thresholdItems.
      id = R.id.thresholdItems;
      LinearLayout thresholdItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thresholdItems == null) {
        break missingId;
      }

      // Snake-case ids such as tv_date, tv_info and tv_plane sit beside camelCase ones, so each R
      // field must match the layout's exact spelling.
      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_plane;
      TextView tvPlane = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlane == null) {
        break missingId;
      }

      id = R.id.tvPromoDate;
      TextView tvPromoDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDate == null) {
        break missingId;
      }

      id = R.id.tvPromoInfo;
      TextView tvPromoInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoInfo == null) {
        break missingId;
      }

      id = R.id.tvPromoName;
      TextView tvPromoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoName == null) {
        break missingId;
      }

      id = R.id.tvPromoPlane;
      TextView tvPromoPlane = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoPlane == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point; the root is cast last, so a wrong root type
      // is only detected once every child has been found.
      return new RegistItemBinding((ConstraintLayout) rootView, thresholdItems, tvDate, tvInfo,
          tvMore, tvPlane, tvPromoDate, tvPromoInfo, tvPromoName, tvPromoPlane);
    }
    // For example, with tv_date present but tvMore absent, the lookups stop after tv_info and the
    // message ends with id/tvMore; later views such as tvPromoName are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
