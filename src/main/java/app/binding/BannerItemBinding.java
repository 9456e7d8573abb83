/*
 * Holds typed references to the views of one banner item layout: a ConstraintLayout root with a
 * MoMoBanner, two ImageViews and two TextViews. Instances come from the static bind method. It
 * looks up each child by resource id and stops at the first one it cannot find, throwing an
 * exception that carries that id's resource name. Otherwise it casts the root and passes
 * everything to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.momobannerlibrary.MoMoBanner;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoBanner banner;

  @NonNull
  public final ImageView ivBookTrial;

  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIndicatorNum;

  public BannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull MoMoBanner banner,
      @NonNull ImageView ivBookTrial, @NonNull ImageView ivCache, @NonNull TextView tvContent,
      @NonNull TextView tvIndicatorNum) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBookTrial = ivBookTrial;
    this.ivCache = ivCache;
    this.tvContent = tvContent;
    this.tvIndicatorNum = tvIndicatorNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup. After any break it still holds the id that failed, so the
    // error message names exactly that view.
    int id;
    missingId: {
      id = R.id.bannerImage;
      // The view with id bannerImage is kept in the field named banner.
      MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivBookTrial;
      ImageView ivBookTrial = ViewBindings.findChildViewById(rootView, id);
      if (ivBookTrial == null) {
        break missingId;
      }

      id = R.id.ivCache;
      ImageView ivCache = ViewBindings.findChildViewById(rootView, id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIndicatorNum;
      TextView tvIndicatorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorNum == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-view
      // error.
      return new BannerItemBinding((ConstraintLayout) rootView, banner, ivBookTrial, ivCache,
          tvContent, tvIndicatorNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
