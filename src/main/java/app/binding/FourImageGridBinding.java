/*
 * Gives typed access to four ImageViews and a spacer view inside an already inflated
 * ConstraintLayout. There is no inflate method, so callers must pass an existing root to bind.
 * bind checks the ids one by one and throws on the first that is absent, so a returned binding
 * never holds a null field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class FourImageGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final View underSpaceView;

  public FourImageGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFirst,
      @NonNull ConstraintLayout layout, @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird, @NonNull ImageView imageFourth,
      @NonNull View underSpaceView) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.layout = layout;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.underSpaceView = underSpaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourImageGridBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      // Field names do not follow the id names: four_in_four_image fills imageFirst,
      // four_in_one_image imageSecond, four_in_three_image imageThird and four_in_two_image
      // imageFourth. Changing images by position must go by these assignments.
      id = R.id.four_in_four_image;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      // layout is the root itself, cast only after the first lookup succeeds; the return below
      // casts the same object again for rootView.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.four_in_one_image;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.four_in_three_image;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.four_in_two_image;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      // under_space is checked last, so if both it and an image id were missing, the image id is
      // the one reported.
      id = R.id.under_space;
      View underSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (underSpaceView == null) {
        break missingId;
      }

      return new FourImageGridBinding((ConstraintLayout) rootView, imageFirst, layout, imageSecond,
          imageThird, imageFourth, underSpaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
