/*
 * Binds an existing promotion panel in which a close button, a RecyclerView and a title label sit
 * under a ConstraintLayout root. Only bind is offered, so the tree must be inflated elsewhere.
 * bind returns a binding, or throws naming the first missing ID.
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

/**
 * The ViewBinding contains the view objects from the layout file.
 */
public final class PromotionListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; the three child fields are all found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  /**
   * The {@link Button} field with ID close.
   */
  public final Button closeButton;

  @NonNull
  /**
   * The {@link RecyclerView} field with ID promotion_list.
   */
  public final RecyclerView promotionList;

  @NonNull
  /**
   * The {@link TextView} field with ID title.
   */
  public final TextView titleText;

  public PromotionListBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull RecyclerView promotionList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.promotionList = promotionList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionListBinding bind(@NonNull View rootView) {
    // Lookups run in the order close, promotion_list, title, and id is overwritten before each
    // one, so after a break it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.promotion_list;
      RecyclerView promotionList = ViewBindings.findChildViewById(rootView, id);
      if (promotionList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than the missing-ID message.
      return new PromotionListBinding((ConstraintLayout) rootView, closeButton, promotionList,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only the title is missing, id is R.id.title and the message ends with its full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
