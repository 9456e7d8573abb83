/*
 * Binds an info banner layout: a guideline, an icon, two text views and a divider view beneath a
 * ConstraintLayout root. bind is the only entry point; it resolves each child by id in order and
 * either returns all five with the root or throws NullPointerException naming the first missing
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline only positions constrained siblings and draws nothing, yet bind still requires it
   * to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Kept as a plain View, so its lookup has no cast and any view class under viewDivider is
   * accepted.
   */
  @NonNull
  public final View viewDivider;

  public InfoBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvInfoTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvInfoTitle = tvInfoTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBannerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one exits the block with its id.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only reached after all five lookups; if guideline is missing, id still holds
      // R.id.guideline and the four later children are never searched.
      return new InfoBannerBinding((ConstraintLayout) rootView, guideline, ivIcon, tvContent,
          tvInfoTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
