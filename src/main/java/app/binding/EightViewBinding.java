/*
 * Binds a ConstraintLayout containing one default image and six plain views with ids view9 to
 * view14. Only bind is offered, so the caller inflates or finds the view tree elsewhere and passes
 * its root. bind checks default_img first, then view10 through view14, and view9 last.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EightViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view9;

  /**
   * view9 is the last parameter, after view14, matching the order in which bind resolves and
   * passes the views.
   */
  public EightViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView defaultImage,
      @NonNull View view10, @NonNull View view11, @NonNull View view12, @NonNull View view13,
      @NonNull View view14, @NonNull View view9) {
    this.root = root;
    this.defaultImage = defaultImage;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EightViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block collects each required child. A break skips the constructor call and
    // falls through to the throw, whose message is built from whichever id was set last.
    missingId: {
      id = R.id.default_img;
      ImageView defaultImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // All seven children are non-null here, which upholds the @NonNull fields; the root cast can
      // still throw ClassCastException.
      return new EightViewBinding((ConstraintLayout) rootView, defaultImage, view10, view11, view12,
          view13, view14, view9);
    }
    // getResourceName turns the numeric id into a package:type/entry name so the exception text is
    // readable. If view12 is missing, the text ends with id/view12.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
