/*
 * Binds a layout rooted at a ConstraintLayout that holds one ImageView and four TextViews, named
 * for an icon, a handling fee, info, a price and a status. bind looks the five children up in that
 * order, stops at the first absent one and throws a NullPointerException naming it. Otherwise it
 * builds the instance, so every field of an object made by bind refers to a found view.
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

public final class DorneLixFinishBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDorneLixFinishIcon;

  @NonNull
  public final TextView tvDorneLixFinishHandlingFee;

  @NonNull
  public final TextView tvDorneLixFinishInfo;

  @NonNull
  public final TextView tvDorneLixFinishPrice;

  @NonNull
  public final TextView tvDorneLixFinishStatus;

  /**
   * Direct construction skips the lookups; callers must pass views that really belong to rootView,
   * as bind does.
   */
  public DorneLixFinishBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDorneLixFinishIcon, @NonNull TextView tvDorneLixFinishHandlingFee,
      @NonNull TextView tvDorneLixFinishInfo, @NonNull TextView tvDorneLixFinishPrice,
      @NonNull TextView tvDorneLixFinishStatus) {
    this.rootView = rootView;
    this.ivDorneLixFinishIcon = ivDorneLixFinishIcon;
    this.tvDorneLixFinishHandlingFee = tvDorneLixFinishHandlingFee;
    this.tvDorneLixFinishInfo = tvDorneLixFinishInfo;
    this.tvDorneLixFinishPrice = tvDorneLixFinishPrice;
    this.tvDorneLixFinishStatus = tvDorneLixFinishStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorneLixFinishBinding2 bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which id failed; for example, a
    // missing tvDorneLixFinishPrice leaves id at R.id.tvDorneLixFinishPrice after the first three
    // lookups succeeded.
    int id;
    missingId: {
      id = R.id.ivDorneLixFinishIcon;
      ImageView ivDorneLixFinishIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDorneLixFinishIcon == null) {
        break missingId;
      }

      id = R.id.tvDorneLixFinishHandlingFee;
      TextView tvDorneLixFinishHandlingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDorneLixFinishHandlingFee == null) {
        break missingId;
      }

      id = R.id.tvDorneLixFinishInfo;
      TextView tvDorneLixFinishInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDorneLixFinishInfo == null) {
        break missingId;
      }

      id = R.id.tvDorneLixFinishPrice;
      TextView tvDorneLixFinishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDorneLixFinishPrice == null) {
        break missingId;
      }

      id = R.id.tvDorneLixFinishStatus;
      TextView tvDorneLixFinishStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDorneLixFinishStatus == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here
      // after all five children were found.
      return new DorneLixFinishBinding2((ConstraintLayout) rootView, ivDorneLixFinishIcon,
          tvDorneLixFinishHandlingFee, tvDorneLixFinishInfo, tvDorneLixFinishPrice,
          tvDorneLixFinishStatus);
    }
    // Only reached by a break; the name is fetched lazily, so the success path never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
