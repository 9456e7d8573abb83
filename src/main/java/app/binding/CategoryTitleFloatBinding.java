/*
 * Holds typed references to the views of the categories_v2_category_title_float layout so callers
 * skip repeated id lookups. inflate builds the view tree and hands its root to bind, which
 * resolves each required child in a fixed order. bind either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find. The root also serves as the
 * layout field, so both fields point at the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CategoryTitleFloatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerTitleFloat;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View floatBottomView;

  public CategoryTitleFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView recyclerTitleFloat, @NonNull TextView titleText,
      @NonNull View floatBottomView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.layout = layout;
    this.recyclerTitleFloat = recyclerTitleFloat;
    this.titleText = titleText;
    this.floatBottomView = floatBottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTitleFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while leaving the root detached. Attaching is done explicitly below, so bind always receives
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.categories_v2_category_title_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTitleFloatBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it; reaching the
    // return means every required view was found.
    missingId: {
      id = R.id.ivCategoryArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The root is reused as layout. This cast runs only after the arrow image was found, so a
      // missing ivCategoryArrow is reported as a missing view before any ClassCastException from a
      // root of another type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.recyclerCategoryTitleFloat;
      RecyclerView recyclerTitleFloat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitleFloat == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewFloatBottom;
      View floatBottomView = ViewBindings.findChildViewById(rootView, id);
      if (floatBottomView == null) {
        break missingId;
      }

      return new CategoryTitleFloatBinding((ConstraintLayout) rootView, arrowImage, layout,
          recyclerTitleFloat, titleText, floatBottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
