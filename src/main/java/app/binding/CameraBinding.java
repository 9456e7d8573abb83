/*
 * Wraps a camera screen layout: a CameraView, three ImageView controls, two Guidelines and an
 * included control layout bound through FlashControlBinding. bind looks up the children in a fixed
 * order and records each id first, so the first one not found is reported by resource name in a
 * NullPointerException. On success it builds a CameraBinding whose rootView and rootAlias fields
 * refer to the same ConstraintLayout.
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
import com.otaliastudios.cameraview.CameraView;

public final class CameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView capture;

  @NonNull
  public final ImageView facing;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final Guideline guidelineA;

  @NonNull
  public final Guideline guidelineB;

  @NonNull
  public final FlashControlBinding controlLayout;

  @NonNull
  public final ConstraintLayout rootAlias;

  public CameraBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageView capture, @NonNull ImageView facing, @NonNull ImageView gallery,
      @NonNull Guideline guidelineA, @NonNull Guideline guidelineB,
      @NonNull FlashControlBinding controlLayout, @NonNull ConstraintLayout rootAlias) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.capture = capture;
    this.facing = facing;
    this.gallery = gallery;
    this.guidelineA = guidelineA;
    this.guidelineB = guidelineB;
    this.controlLayout = controlLayout;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the code after the labeled block reads it to build
    // the error message.
    int id;
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.facing;
      ImageView facing = ViewBindings.findChildViewById(rootView, id);
      if (facing == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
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

      // layControl is first found as a plain View and only then handed to
      // FlashControlBinding.bind. A missing include is reported here by this id, and the nested
      // binding is built only once its root is known to exist.
      id = R.id.layControl;
      View layControl = ViewBindings.findChildViewById(rootView, id);
      if (layControl == null) {
        break missingId;
      }
      FlashControlBinding controlLayout = FlashControlBinding.bind(layControl);

      // rootAlias is the same object as rootView, cast again to give the root a second field name.
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before the
      // constructor runs.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      return new CameraBinding((ConstraintLayout) rootView, cameraView, capture, facing, gallery,
          guidelineA, guidelineB, controlLayout, rootAlias);
    }
    // Reached only by a break. getResources().getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
