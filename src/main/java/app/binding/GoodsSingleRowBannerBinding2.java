package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;
import com.dorviria.momobannerlibrary.MoMoBanner;

public final class GoodsSingleRowBannerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoBanner banner;

  /**
   * A Barrier is a constraint helper, yet it is still a required child, and bind fails without it.
   */
  @NonNull
  public final Barrier tagBarrier;

  @NonNull
  public final ResizeTagImageLayer tagFrame;

  @NonNull
  public final TextView soldStatusText;

  @NonNull
  public final ImageView limitImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView vodImage;

  @NonNull
  public final TextView adTagText;

  public GoodsSingleRowBannerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MoMoBanner banner, @NonNull Barrier tagBarrier,
      @NonNull ResizeTagImageLayer tagFrame, @NonNull TextView soldStatusText,
      @NonNull ImageView limitImage, @NonNull ImageView topImage, @NonNull ImageView vodImage,
      @NonNull TextView adTagText) {
    this.rootView = rootView;
    this.banner = banner;
    this.tagBarrier = tagBarrier;
    this.tagFrame = tagFrame;
    this.soldStatusText = soldStatusText;
    this.limitImage = limitImage;
    this.topImage = topImage;
    this.vodImage = vodImage;
    this.adTagText = adTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSingleRowBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params. addView runs only
    // when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.goods_single_row_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSingleRowBannerBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are absent. The first one missing
    // in the sequence banner, barrier_tag, frame_tag, item_goods_sold_status, item_limit_pic,
    // item_top_pic, item_vod_pic, tv_ad_tag is the one named.
    missingId: {
      id = R.id.banner;
      MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrier_tag;
      Barrier tagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagBarrier == null) {
        break missingId;
      }

      id = R.id.frame_tag;
      ResizeTagImageLayer tagFrame = ViewBindings.findChildViewById(rootView, id);
      if (tagFrame == null) {
        break missingId;
      }

      id = R.id.item_goods_sold_status;
      TextView soldStatusText = ViewBindings.findChildViewById(rootView, id);
      if (soldStatusText == null) {
        break missingId;
      }

      id = R.id.item_limit_pic;
      ImageView limitImage = ViewBindings.findChildViewById(rootView, id);
      if (limitImage == null) {
        break missingId;
      }

      id = R.id.item_top_pic;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.item_vod_pic;
      ImageView vodImage = ViewBindings.findChildViewById(rootView, id);
      if (vodImage == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView adTagText = ViewBindings.findChildViewById(rootView, id);
      if (adTagText == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups. A root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      return new GoodsSingleRowBannerBinding2((ConstraintLayout) rootView, banner, tagBarrier,
          tagFrame, soldStatusText, limitImage, topImage, vodImage, adTagText);
    }
    // Reached only through a break; the message ends with the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
