/*
 * Binds an inflated list layout holding a confirm button and a RecyclerView under a
 * ConstraintLayout root. Only bind is offered, so the caller inflates the view elsewhere and
 * passes it in. bind finds btnConfirm, then rvList, and throws naming whichever is missing first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "deprecation"})
public final class ConfirmListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rvList;

  public ConfirmListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rvList;
      // findChildViewById searches below rootView, not rootView itself. It returns null for a
      // missing ID, which sends control to the exception built after the labeled block.
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ConfirmListBinding((ConstraintLayout) rootView, btnConfirm, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
