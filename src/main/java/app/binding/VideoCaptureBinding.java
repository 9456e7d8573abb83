/*
 * Wraps an existing view tree whose ConstraintLayout root holds a CameraView, two Guidelines, five
 * ImageViews, a TouchImageView, a ProgressBar, a TextView, a VideoView and an included sub-layout.
 * bind is the only factory. It finds each child by id in a fixed order and binds the include at
 * layControl as a FlashControlBinding. It builds the holder only if every lookup succeeds;
 * otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.ortiz.touchview.TouchImageView;
import com.otaliastudios.cameraview.CameraView;

public final class VideoCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final Guideline guidelineA;

  @NonNull
  public final Guideline guidelineB;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final TouchImageView ivPicture;

  @NonNull
  public final ImageView ivReCapture;

  @NonNull
  public final ImageView ivRotateLens;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Nested holder for the include found at id layControl; the field name does not match that id.
   */
  @NonNull
  public final FlashControlBinding controlLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a child lookup, so
   * both fields point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final VideoView videoView;

  public VideoCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView cameraView,
      @NonNull Guideline guidelineA, @NonNull Guideline guidelineB, @NonNull ImageView ivCapture,
      @NonNull ImageView ivGallery, @NonNull TouchImageView ivPicture,
      @NonNull ImageView ivReCapture, @NonNull ImageView ivRotateLens,
      @NonNull ImageView ivUpload, @NonNull FlashControlBinding controlLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvRecordTime, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.guidelineA = guidelineA;
    this.guidelineB = guidelineB;
    this.ivCapture = ivCapture;
    this.ivGallery = ivGallery;
    this.ivPicture = ivPicture;
    this.ivReCapture = ivReCapture;
    this.ivRotateLens = ivRotateLens;
    this.ivUpload = ivUpload;
    this.controlLayout = controlLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvRecordTime = tvRecordTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCaptureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order, except that the root cast for rootLayout sits between
    // progressBar and tvRecordTime. The first null result ends the block; e.g. a missing ivUpload
    // leaves id at ivUpload's id and nothing after it is searched.
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.guideline_a;
      Guideline guidelineA = ViewBindings.findChildViewById(rootView, id);
      if (guidelineA == null) {
        break missingId;
      }

      id = R.id.guideline_b;
      Guideline guidelineB = ViewBindings.findChildViewById(rootView, id);
      if (guidelineB == null) {
        break missingId;
      }

      id = R.id.ivCapture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      TouchImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivReCapture;
      ImageView ivReCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivReCapture == null) {
        break missingId;
      }

      id = R.id.ivRotateLens;
      ImageView ivRotateLens = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateLens == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.layControl;
      View layControl = ViewBindings.findChildViewById(rootView, id);
      if (layControl == null) {
        break missingId;
      }
      // FlashControlBinding.bind runs before the remaining lookups, so anything it throws
      // propagates unchanged and progressBar, tvRecordTime and videoView are not searched.
      FlashControlBinding controlLayout = FlashControlBinding.bind(layControl);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No id is set for this step because the root itself is used; a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The earlier cast of the same root has already succeeded, so this cast cannot fail, and
      // rootView and rootLayout are passed one object.
      return new VideoCaptureBinding((ConstraintLayout) rootView, cameraView, guidelineA, guidelineB,
          ivCapture, ivGallery, ivPicture, ivReCapture, ivRotateLens, ivUpload, controlLayout,
          progressBar, rootLayout, tvRecordTime, videoView);
    }
    // id is the first failed lookup; getResourceName expands it to a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
