/*
 * Gives typed access to the fifteen required children of a live video layout: a VideoView and a
 * container named for YouTube, close and full-screen buttons, three price labels, a title, buy and
 * detail actions, a progress bar and mask views. Only bind is offered, so the caller inflates the
 * layout and passes its ConstraintLayout root. bind runs fifteen lookups in a fixed order, sorted
 * by id name. It passes the results to the constructor, whose parameter order differs from the
 * field order. Any missing child aborts the whole bind with an exception naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class LiveVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, like goodDetailButton, dividerView and mask, so widget-specific methods
   * need a cast at the call site.
   */
  @NonNull
  public final View buyNowButton;

  @NonNull
  public final View goodDetailButton;

  @NonNull
  public final TextView firstLivePrice;

  @NonNull
  public final TextView secondLivePrice;

  @NonNull
  public final TextView thirdLivePrice;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TextView buyNowText;

  @NonNull
  public final FrameLayout youtubeContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView fullScreenButton;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view the layout lists as its
   * members.
   */
  @NonNull
  public final Group maskGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View mask;

  /**
   * Parameters follow bind's lookup order, not the field order. There are four View, five TextView
   * and two ImageView parameters, so swapping two of the same type compiles but binds the wrong
   * view to a field.
   */
  public LiveVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView fullScreenButton, @NonNull View buyNowButton,
      @NonNull View goodDetailButton, @NonNull TextView firstLivePrice,
      @NonNull TextView secondLivePrice, @NonNull TextView thirdLivePrice,
      @NonNull TextView liveTitle, @NonNull VideoView videoView, @NonNull View mask,
      @NonNull Group maskGroup, @NonNull ProgressBar progressBar, @NonNull TextView buyNowText,
      @NonNull View dividerView, @NonNull FrameLayout youtubeContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fullScreenButton = fullScreenButton;
    this.buyNowButton = buyNowButton;
    this.goodDetailButton = goodDetailButton;
    this.firstLivePrice = firstLivePrice;
    this.secondLivePrice = secondLivePrice;
    this.thirdLivePrice = thirdLivePrice;
    this.liveTitle = liveTitle;
    this.videoView = videoView;
    this.maskGroup = maskGroup;
    this.progressBar = progressBar;
    this.buyNowText = buyNowText;
    this.dividerView = dividerView;
    this.mask = mask;
    this.youtubeContainer = youtubeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_close_video;
      // Each cast assumes the layout declares this id on a view of the cast type; otherwise
      // ClassCastException is thrown instead of the missing-id error.
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_full_screen;
      ImageView fullScreenButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.buy_now_btn;
      View buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.good_detail_btn;
      View goodDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (goodDetailButton == null) {
        break missingId;
      }

      id = R.id.live_price_1;
      TextView firstLivePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLivePrice == null) {
        break missingId;
      }

      id = R.id.live_price_2;
      TextView secondLivePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLivePrice == null) {
        break missingId;
      }

      id = R.id.live_price_3;
      TextView thirdLivePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLivePrice == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.live_view;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.mask_layer;
      Group maskGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (maskGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView buyNowText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyNowText == null) {
        break missingId;
      }

      // The resource id view9 is bound to the field dividerView; renaming either one needs the
      // other kept in step.
      id = R.id.view9;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.youtube_content;
      FrameLayout youtubeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (youtubeContainer == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; a different root type throws even when all
      // fifteen children were found.
      return new LiveVideoBinding((ConstraintLayout) rootView, closeButton, fullScreenButton,
          buyNowButton, goodDetailButton, firstLivePrice, secondLivePrice, thirdLivePrice,
          liveTitle, videoView, mask, maskGroup, progressBar, buyNowText, dividerView,
          youtubeContainer);
    }
    // Example: every view exists except youtube_content. Fourteen lookups succeed, and the
    // fifteenth breaks out with id equal to R.id.youtube_content, which the message then names.
    // The views found earlier are dropped and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
