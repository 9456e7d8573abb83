package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import w5.a_2;
import w5.b_2;

/**
 * Has only bind, so the caller passes a view already inflated from the matching layout. Its root
 * must be a ConstraintLayout.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ConfirmListBinding implements a_2 {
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
  public ConstraintLayout d() {
    return rootView;
  }

  @NonNull
  public static ConfirmListBinding bind(@NonNull View rootView) {
    int id;
    // btnConfirm is checked before rvList, so when both are absent the message names btnConfirm.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) b_2.a(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) b_2.a(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ConfirmListBinding((ConstraintLayout) rootView, btnConfirm, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
