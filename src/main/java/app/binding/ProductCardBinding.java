/*
 * Binds a card layout rooted at a ConstraintLayout holding two ImageViews, five TextViews and one
 * UnderlinedTextView. bind looks the eight children up in a fixed order and reports the first
 * absent id in a NullPointerException. Only after all are found does it construct the binding with
 * the cast root. Callers pass in a root they have already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.utils.UnderlinedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.DMImageView; the field name lower-cases the leading capitals, so search the
   * layout for DMImageView, not dmImageView.
   */
  @NonNull
  public final ImageView dmImageView;

  @NonNull
  public final TextView cardPriceFirst;

  @NonNull
  public final TextView cardPriceSecond;

  @NonNull
  public final TextView cardPriceThird;

  @NonNull
  public final TextView cardSecondTitleName;

  @NonNull
  public final TextView cardTitleName;

  @NonNull
  public final UnderlinedTextView cardUnderlineTitleName;

  @NonNull
  public final ImageView vodPlayImage;

  /**
   * Takes the views as given with no checks; bind is the path that guarantees each one belongs to
   * rootView.
   */
  public ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dmImageView,
      @NonNull TextView cardPriceFirst, @NonNull TextView cardPriceSecond,
      @NonNull TextView cardPriceThird, @NonNull TextView cardSecondTitleName,
      @NonNull TextView cardTitleName, @NonNull UnderlinedTextView cardUnderlineTitleName,
      @NonNull ImageView vodPlayImage) {
    this.rootView = rootView;
    this.dmImageView = dmImageView;
    this.cardPriceFirst = cardPriceFirst;
    this.cardPriceSecond = cardPriceSecond;
    this.cardPriceThird = cardPriceThird;
    this.cardSecondTitleName = cardSecondTitleName;
    this.cardTitleName = cardTitleName;
    this.cardUnderlineTitleName = cardUnderlineTitleName;
    this.vodPlayImage = vodPlayImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it names the first missing child, so a card
    // lacking cardPriceSecond reports that id even if vodPlayImage is also absent.
    int id;
    missingId: {
      id = R.id.DMImageView;
      ImageView dmImageView = ViewBindings.findChildViewById(rootView, id);
      if (dmImageView == null) {
        break missingId;
      }

      id = R.id.cardPriceFirst;
      TextView cardPriceFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceFirst == null) {
        break missingId;
      }

      id = R.id.cardPriceSecond;
      TextView cardPriceSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceSecond == null) {
        break missingId;
      }

      id = R.id.cardPriceThird;
      TextView cardPriceThird = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceThird == null) {
        break missingId;
      }

      id = R.id.cardSecondTitleName;
      TextView cardSecondTitleName = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondTitleName == null) {
        break missingId;
      }

      id = R.id.cardTitleName;
      TextView cardTitleName = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleName == null) {
        break missingId;
      }

      id = R.id.cardUnderlineTitleName;
      // The view under this id must be an UnderlinedTextView; findChildViewById returns the
      // inferred type, and a view of a different class fails with ClassCastException at this
      // assignment.
      UnderlinedTextView cardUnderlineTitleName = ViewBindings.findChildViewById(rootView, id);
      if (cardUnderlineTitleName == null) {
        break missingId;
      }

      id = R.id.vodPlayImage;
      ImageView vodPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayImage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root cast is the last way construction
      // can fail.
      return new ProductCardBinding((ConstraintLayout) rootView, dmImageView, cardPriceFirst,
          cardPriceSecond, cardPriceThird, cardSecondTitleName, cardTitleName,
          cardUnderlineTitleName, vodPlayImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
