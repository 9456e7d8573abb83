/*
 * Binds a ConstraintLayout root holding a RecyclerView, a RecyclerViewScrollbar and a spacer view,
 * with the root also exposed as layout. Only bind is offered: it casts the root, looks up the
 * three children in order, and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

public final class RecyclerScrollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerViewScrollbar scrollbar;

  @NonNull
  public final View vUnderSpace;

  public RecyclerScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rvList,
      @NonNull RecyclerViewScrollbar scrollbar, @NonNull View vUnderSpace) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvList = rvList;
    this.scrollbar = scrollbar;
    this.vUnderSpace = vUnderSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScrollBinding bind(@NonNull View rootView) {
    // A child that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails first with ClassCastException.
      // id is still unassigned at this point, which compiles because no break can occur before the
      // first lookup sets it.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      RecyclerViewScrollbar scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = R.id.vUnderSpace;
      // vUnderSpace is looked up as a plain View, so any view type with that id is accepted.
      View vUnderSpace = ViewBindings.findChildViewById(rootView, id);
      if (vUnderSpace == null) {
        break missingId;
      }

      return new RecyclerScrollBinding((ConstraintLayout) rootView, layout, rvList, scrollbar,
          vUnderSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
