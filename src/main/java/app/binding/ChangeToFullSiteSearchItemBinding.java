/*
 * Holds typed references to the three child views of the item_change_to_full_site_search layout
 * together with its ConstraintLayout root. Callers either inflate the layout through inflate,
 * which then delegates to bind, or hand an already inflated view straight to bind. Both paths end
 * either with a binding whose fields are all non-null or with a NullPointerException naming the
 * first child that could not be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ChangeToFullSiteSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView changeToFullSiteSearch;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView rightArrow;

  public ChangeToFullSiteSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeToFullSiteSearch, @NonNull View divider,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.changeToFullSiteSearch = changeToFullSiteSearch;
    this.divider = divider;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeToFullSiteSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and the view is
    // not yet added. Attaching is done separately below, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_change_to_full_site_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeToFullSiteSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the missing view.
    // For example, if the divider is absent, id equals the divider ID and the message names it.
    missingId: {
      id = R.id.change_to_full_site_search;
      TextView changeToFullSiteSearch = ViewBindings.findChildViewById(rootView, id);
      if (changeToFullSiteSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new ChangeToFullSiteSearchItemBinding((ConstraintLayout) rootView,
          changeToFullSiteSearch, divider, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
