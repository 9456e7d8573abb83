/*
 * Gives typed access to a chat product item layout with a LinearLayout root, either by inflating
 * item_zenrarel_chat_product or by binding a view already inflated. bind casts the root first and
 * then looks up nine children by id in field order. It throws with the resource name of the first
 * one missing; otherwise it passes the cast root twice plus the nine views to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Binding for item_zenrarel_chat_product. The root LinearLayout also serves as contentLayout, so
 * those two fields are the same object.
 */
public final class ZenraRelProductItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView productImage;

  /**
   * productImageCardview, productImageLayout and productImage come from three separate lookups;
   * bind does not check how they nest.
   */
  @NonNull
  public final CardView productImageCardview;

  @NonNull
  public final RelativeLayout productImageLayout;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView price;

  /**
   * Typed RelativeLayout, so a sale_out view of another class fails at the lookup cast.
   */
  @NonNull
  public final RelativeLayout saleOut;

  @NonNull
  public final TextView status;

  public ZenraRelProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView message,
      @NonNull ImageView productImage, @NonNull CardView productImageCardview,
      @NonNull RelativeLayout productImageLayout, @NonNull TextView productTitle,
      @NonNull TextView money, @NonNull TextView price, @NonNull RelativeLayout saleOut,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.message = message;
    this.productImage = productImage;
    this.productImageCardview = productImageCardview;
    this.productImageLayout = productImageLayout;
    this.productTitle = productTitle;
    this.money = money;
    this.price = price;
    this.saleOut = saleOut;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenraRelProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually afterwards; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_zenrarel_chat_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenraRelProductItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the exception then reports.
    LinearLayout contentLayout = (LinearLayout) rootView;
    // The root was already cast to LinearLayout, so a root of another class fails with
    // ClassCastException before any child is checked, unlike most bindings here, which cast the
    // root only after their lookups.
    int id;
    missingId: {
      id = R.id.message;
      // message is checked first, so a layout missing both message and money reports message.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The field names drop the zenrarel_ prefix of their ids, so searching for a field name will
      // not find the id in the layout.
      id = R.id.zenrarel_product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.zenrarel_product_image_cardview;
      CardView productImageCardview = ViewBindings.findChildViewById(rootView, id);
      if (productImageCardview == null) {
        break missingId;
      }

      id = R.id.zenrarel_product_image_layout;
      RelativeLayout productImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      id = R.id.zenrarel_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // From money onward the ids match the field names again, except sale_out, whose field is
      // camel-cased to saleOut.
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sale_out;
      RelativeLayout saleOut = ViewBindings.findChildViewById(rootView, id);
      if (saleOut == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This second cast cannot fail, since the same view already passed the cast at the top of
      // bind.
      return new ZenraRelProductItemBinding((LinearLayout) rootView, contentLayout, message,
          productImage, productImageCardview, productImageLayout, productTitle, money, price,
          saleOut, status);
    }
    // id holds whichever lookup broke out; with only the title missing it is
    // zenrarel_product_title, so the message names the prefixed id, not productTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
