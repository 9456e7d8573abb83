/*
 * Binds a ConstraintLayout root holding a Guideline and two AppCompatTextView fields for a title
 * and a count. Only bind is offered: it looks up the guideline and both texts in order and throws
 * naming the first id that is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class TypeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineCenter;

  /**
   * Filled from the view with id tvTypeCount.
   */
  @NonNull
  public final AppCompatTextView typeCount;

  /**
   * Filled from the view with id tvTypeTitle.
   */
  @NonNull
  public final AppCompatTextView typeTitle;

  public TypeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineCenter, @NonNull AppCompatTextView typeCount,
      @NonNull AppCompatTextView typeTitle) {
    this.rootView = rootView;
    this.guideLineCenter = guideLineCenter;
    this.typeCount = typeCount;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeHeaderBinding bind(@NonNull View rootView) {
    // A child that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.guideLineCenter;
      // The Guideline is looked up like any other child, so a layout without guideLineCenter fails
      // before the text views are checked.
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.tvTypeCount;
      AppCompatTextView typeCount = ViewBindings.findChildViewById(rootView, id);
      if (typeCount == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      AppCompatTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all three children exist.
      return new TypeHeaderBinding((ConstraintLayout) rootView, guideLineCenter, typeCount,
          typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
