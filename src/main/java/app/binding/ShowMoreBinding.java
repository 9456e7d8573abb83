/*
 * Inflates or binds the popuwindow_home_show_more layout: a ConstraintLayout root with an arrow
 * image, an ExpandableHeightGridView and a ConstraintLayout under the id title. inflate ends in
 * bind, which checks the three children in order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.gridview.ExpandableHeightGridView;

public final class ShowMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowUpImage;

  @NonNull
  public final ExpandableHeightGridView gridView;

  /**
   * The id title maps to a layout, not a text view; bind casts whatever carries that id to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  public ShowMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowUpImage,
      @NonNull ExpandableHeightGridView gridView, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.arrowUpImage = arrowUpImage;
    this.gridView = gridView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the inflated root. With true the
    // inflater would hand back parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.popuwindow_home_show_more, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the view is added only after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error thrown below.
    int id;
    missingId: {
      id = R.id.arrow_layout_up;
      ImageView arrowUpImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpImage == null) {
        break missingId;
      }

      id = R.id.expandable_height_gridview;
      ExpandableHeightGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.title;
      // Checked last, so a root missing both the grid view and title reports
      // expandable_height_gridview.
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ShowMoreBinding((ConstraintLayout) rootView, arrowUpImage, gridView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
