/*
 * Holds typed references to a gift row's image and its out-of-stock text view under a constraint
 * layout root. Callers pass an already inflated view to bind. bind finds imgGift and then
 * tvGiftOutOfStock by id and throws on the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GiftItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextView tvGiftOutOfStock;

  public GiftItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGift,
      @NonNull TextView tvGiftOutOfStock) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.tvGiftOutOfStock = tvGiftOutOfStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the missing id, or ClassCastException if the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static GiftItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break leave the failing id behind for the message.
    missingId: {
      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.tvGiftOutOfStock;
      TextView tvGiftOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOutOfStock == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view.
      return new GiftItemBinding2((ConstraintLayout) rootView, imgGift, tvGiftOutOfStock);
    }
    // The resource name of the last id tried makes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
