/*
 * Binds an image preview screen with back and done image buttons, two guidelines and the preview
 * image. Only bind exists, so the layout must be inflated elsewhere. bind finds five children by
 * id, throws on the first absent, and uses the root ConstraintLayout itself as container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final Guideline guidelineA;

  @NonNull
  public final Guideline guidelineB;

  @NonNull
  public final ImageView previewImage;

  /**
   * Holds the root view again, so container and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  public PreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView doneButton, @NonNull Guideline guidelineA, @NonNull Guideline guidelineB,
      @NonNull ImageView previewImage, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.guidelineA = guidelineA;
    this.guidelineB = guidelineB;
    this.previewImage = previewImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go back, done, guideline_a, guideline_b, then preview. For example, a layout lacking
    // both guidelines reports only guideline_a, since the block exits at the first absence.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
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

      id = R.id.preview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // This cast runs after all five lookups, so a root that is not a ConstraintLayout passes the
      // id checks and throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PreviewBinding((ConstraintLayout) rootView, backButton, doneButton, guidelineA,
          guidelineB, previewImage, container);
    }
    // No binding is returned on failure. The exception text is the fixed prefix followed by the
    // resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
