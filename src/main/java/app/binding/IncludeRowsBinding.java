/*
 * Binds a row of four included image-overlay sections under a ConstraintLayout root, from an
 * already inflated view. For each include, bind finds the include's root by id and wraps it right
 * away in an ImageOverlayBinding, going in order from include6 to include9. The returned binding
 * therefore reaches each section's inner views through its own nested binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class IncludeRowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageOverlayBinding include6;

  @NonNull
  public final ImageOverlayBinding include7;

  @NonNull
  public final ImageOverlayBinding include8;

  @NonNull
  public final ImageOverlayBinding include9;

  public IncludeRowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageOverlayBinding include6, @NonNull ImageOverlayBinding include7,
      @NonNull ImageOverlayBinding include8, @NonNull ImageOverlayBinding include9) {
    this.rootView = rootView;
    this.include6 = include6;
    this.include7 = include7;
    this.include8 = include8;
    this.include9 = include9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      // Binding right after each lookup means include6 is fully bound before include7 is even
      // located. id is updated per include, so the thrown message names the include whose root was
      // not found.
      ImageOverlayBinding binding__include6 = ImageOverlayBinding.bind(include6);

      id = R.id.include7;
      View include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }
      ImageOverlayBinding binding__include7 = ImageOverlayBinding.bind(include7);

      id = R.id.include8;
      View include8 = ViewBindings.findChildViewById(rootView, id);
      if (include8 == null) {
        break missingId;
      }
      ImageOverlayBinding binding__include8 = ImageOverlayBinding.bind(include8);

      id = R.id.include9;
      View include9 = ViewBindings.findChildViewById(rootView, id);
      if (include9 == null) {
        break missingId;
      }
      ImageOverlayBinding binding__include9 = ImageOverlayBinding.bind(include9);

      // All four include roots are required, and the constructor receives only the nested
      // bindings, not the raw include views.
      return new IncludeRowsBinding((ConstraintLayout) rootView, binding__include6,
          binding__include7, binding__include8, binding__include9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
