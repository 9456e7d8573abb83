/*
 * Maps the lay_tv_live_item layout onto typed fields: two images, a progress bar, five text views,
 * three plain views and a VideoView. inflate creates the tree and passes its root to bind. bind
 * looks up the twelve children in a fixed order and stops at the first absent one with a
 * NullPointerException carrying that id's resource name. The binding holds no state beyond these
 * view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class LiveTvItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView fullScreenImage;

  @NonNull
  public final TextView buyNowText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView price1Text;

  @NonNull
  public final TextView price2Text;

  @NonNull
  public final TextView price3Text;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View underSpaceView;

  @NonNull
  public final View view9;

  @NonNull
  public final View viewGoodsDetail;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameter order differs from field declaration order: progressBar comes before the text views,
   * and view9 and viewGoodsDetail come before underSpaceView. Any call must match this signature,
   * not the field list. Several parameters share a type, so a mix-up would compile silently.
   */
  public LiveTvItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView fullScreenImage, @NonNull ProgressBar progressBar,
      @NonNull TextView buyNowText, @NonNull TextView nameText, @NonNull TextView price1Text,
      @NonNull TextView price2Text, @NonNull TextView price3Text, @NonNull View view9,
      @NonNull View viewGoodsDetail, @NonNull View underSpaceView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.fullScreenImage = fullScreenImage;
    this.buyNowText = buyNowText;
    this.nameText = nameText;
    this.price1Text = price1Text;
    this.price2Text = price2Text;
    this.price3Text = price3Text;
    this.progressBar = progressBar;
    this.underSpaceView = underSpaceView;
    this.view9 = view9;
    this.viewGoodsDetail = viewGoodsDetail;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. The root is attached by addView below
    // only when attachToParent is true, and either way bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.lay_tv_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      // Lookup order follows the ids, not the field order: the progress bar is checked third,
      // before any text view.
      id = R.id.pbProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView buyNowText = ViewBindings.findChildViewById(rootView, id);
      if (buyNowText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView price1Text = ViewBindings.findChildViewById(rootView, id);
      if (price1Text == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView price2Text = ViewBindings.findChildViewById(rootView, id);
      if (price2Text == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView price3Text = ViewBindings.findChildViewById(rootView, id);
      if (price3Text == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.viewGoodsDetail;
      View viewGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodsDetail == null) {
        break missingId;
      }

      // viewUnderSpace fills underSpaceView. The generic lookup is cast to the declared local
      // type, so an id that resolves to a view of another class fails with ClassCastException
      // rather than the missing-view message; this matters most for the VideoView below.
      id = R.id.viewUnderSpace;
      View underSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (underSpaceView == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, which is why view9 and viewGoodsDetail come
      // before underSpaceView here.
      return new LiveTvItemBinding((ConstraintLayout) rootView, closeImage, fullScreenImage,
          progressBar, buyNowText, nameText, price1Text, price2Text, price3Text, view9,
          viewGoodsDetail, underSpaceView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
