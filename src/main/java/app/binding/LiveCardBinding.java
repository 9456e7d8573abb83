/*
 * Binds a live card layout: a ConstraintLayout root holding a RecyclerView and a spacer view. bind
 * requires both children, reports the first missing one by resource name, and reuses the root as
 * the container field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class LiveCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView livecardRecycler;

  @NonNull
  public final View underSpace;

  public LiveCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull RecyclerView livecardRecycler, @NonNull View underSpace) {
    this.rootView = rootView;
    this.container = container;
    this.livecardRecycler = livecardRecycler;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by resource name.
    int id;
    missingId: {
      // container is the root itself, so rootView and container refer to the same view. The cast
      // fails early with ClassCastException if the root is of another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.livecard_recycler;
      RecyclerView livecardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (livecardRecycler == null) {
        break missingId;
      }

      // If livecard_recycler was missing, this lookup is skipped and the error names
      // livecard_recycler.
      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new LiveCardBinding((ConstraintLayout) rootView, container, livecardRecycler,
          underSpace);
    }
    // Only one id is ever reported, even when both children are absent, because the first break
    // ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
