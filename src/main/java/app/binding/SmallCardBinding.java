/*
 * Binds a small card layout whose root is a LinearLayout holding a recycler view, an ad image and
 * a spacer view. Only bind is offered, so the caller supplies an already inflated root. bind
 * checks the three children in order and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class SmallCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, set from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout layoutSmallcard;

  @NonNull
  public final RecyclerView smallcardRecycler;

  @NonNull
  public final ImageView specialAdItem;

  @NonNull
  public final View underSpace;

  public SmallCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSmallcard, @NonNull RecyclerView smallcardRecycler,
      @NonNull ImageView specialAdItem, @NonNull View underSpace) {
    this.rootView = rootView;
    this.layoutSmallcard = layoutSmallcard;
    this.smallcardRecycler = smallcardRecycler;
    this.specialAdItem = specialAdItem;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallCardBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing child is reported.
    LinearLayout layoutSmallcard = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.smallcard_recycler;
      RecyclerView smallcardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (smallcardRecycler == null) {
        break missingId;
      }

      id = R.id.special_ad_item;
      ImageView specialAdItem = ViewBindings.findChildViewById(rootView, id);
      if (specialAdItem == null) {
        break missingId;
      }

      id = R.id.under_space;
      // Declared as plain View, so a view of any type with this id passes.
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new SmallCardBinding((LinearLayout) rootView, layoutSmallcard, smallcardRecycler,
          specialAdItem, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
