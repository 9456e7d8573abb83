/*
 * Binds a ConstraintLayout root holding a button, an error view, a RecyclerView and an empty-state
 * text view. Only bind is offered, so the caller must supply a root that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class NewCardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addNewCardButton;

  @NonNull
  public final MoMoErrorView errorView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  public NewCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNewCardButton, @NonNull MoMoErrorView errorView,
      @NonNull RecyclerView list, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.addNewCardButton = addNewCardButton;
    this.errorView = errorView;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The four lookups run in the order button, error view, list, empty text, and only the first
   * missing id is reported. A later missing view goes unreported until the earlier one is present.
   */
  @NonNull
  public static NewCardListBinding bind(@NonNull View rootView) {
    // A child that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.btn_add_new_card;
      Button addNewCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      MoMoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new NewCardListBinding((ConstraintLayout) rootView, addNewCardButton, errorView, list,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
