/*
 * Wraps an already-inflated ConstraintLayout that holds three price text views, a title text view
 * and a small image. bind is the only way to create the binding. It resolves five ids, then takes
 * the root itself as containerLayout rather than looking that up, so rootView and containerLayout
 * are the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ProductCardBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardPriceFirst;

  @NonNull
  public final TextView cardPriceSecond;

  @NonNull
  public final TextView cardPriceThird;

  @NonNull
  public final TextView cardTitleName;

  @NonNull
  public final ImageView smallCardImage;

  /**
   * When built by bind, this is the very same view as rootView, so changes made through either
   * reference act on one view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  public ProductCardBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView cardPriceFirst,
      @NonNull TextView cardPriceSecond, @NonNull TextView cardPriceThird,
      @NonNull TextView cardTitleName, @NonNull ImageView smallCardImage,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.cardPriceFirst = cardPriceFirst;
    this.cardPriceSecond = cardPriceSecond;
    this.cardPriceThird = cardPriceThird;
    this.cardTitleName = cardTitleName;
    this.smallCardImage = smallCardImage;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain the five card ids; there is no inflate method, so the caller
   * supplies the hierarchy.
   */
  @NonNull
  public static ProductCardBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing the
      // exception names the earliest of them.
      id = R.id.cardPriceFirst;
      TextView cardPriceFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardPriceFirst == null) {
        break missingId;
      }

      id = R.id.cardPriceSecond;
      TextView cardPriceSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardPriceSecond == null) {
        break missingId;
      }

      id = R.id.cardPriceThird;
      TextView cardPriceThird = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardPriceThird == null) {
        break missingId;
      }

      id = R.id.cardTitleName;
      TextView cardTitleName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardTitleName == null) {
        break missingId;
      }

      id = R.id.smallCardImage;
      ImageView smallCardImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smallCardImage == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot trigger the missing-id path or change id. Any
      // missing view reported is therefore one of the five ids above.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The same cast is made twice on one object, and either cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ProductCardBinding3((ConstraintLayout) rootView, cardPriceFirst, cardPriceSecond,
          cardPriceThird, cardTitleName, smallCardImage, containerLayout);
    }
    // Example: if cardTitleName is absent, the three price lookups succeed, id is
    // R.id.cardTitleName, and the message ends in id/cardTitleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
