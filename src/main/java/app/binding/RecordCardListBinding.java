/*
 * Wraps an already inflated view whose ConstraintLayout root holds the view at id emptyView and a
 * RecyclerView. There is no inflate method, so callers pass a root they inflated themselves. bind
 * looks up both children and returns a binding, or throws naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class RecordCardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoErrorView emptyView;

  @NonNull
  public final RecyclerView recordList;

  public RecordCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoMoErrorView emptyView, @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.emptyView;
      MoMoErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // recordList is read from id rvRecordCard. emptyView is checked first, so it is the one
      // reported when both are missing.
      id = R.id.rvRecordCard;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new RecordCardListBinding((ConstraintLayout) rootView, emptyView, recordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
