/*
 * Binds a list screen whose ConstraintLayout root holds a RecyclerView, a RecyclerViewScrollbar
 * and a spacer view. bind resolves the three children by ID in order and builds the binding only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first absent ID.
 * contentLayout is not a separate view but the root itself.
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

public final class EvleDorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewScrollbar scrollbar;

  @NonNull
  public final View underSpace;

  public EvleDorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerViewScrollbar scrollbar, @NonNull View underSpace) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.scrollbar = scrollbar;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvleDorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // The field recyclerView comes from ID rvEvleDor and underSpace comes from viewUnderSpace,
      // so the field names differ from the layout IDs here.
      id = R.id.rvEvleDor;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      RecyclerViewScrollbar scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = R.id.viewUnderSpace;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new EvleDorListBinding((ConstraintLayout) rootView, contentLayout, recyclerView,
          scrollbar, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
