/*
 * Binds base_single_row_item, a product row whose ConstraintLayout root holds a banner, spacing
 * and barrier helpers, an included sub-layout, a buy image, an animated favourite icon, several
 * text views and a ComposeView for stars. inflate builds a fresh hierarchy and passes it to bind.
 * bind resolves thirteen ids in alphabetical order of their names. The sub-layout under include4
 * is exposed as its own PressItemBinding rather than as a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.components.animateicon.AnimationIcon;
import com.dorviria.mobile.shoppingv2.android.customviews.GoodsSingleRowBanner;

public final class SingleRowItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoodsSingleRowBanner banner;

  @NonNull
  public final Space bannerBottomSpace;

  /**
   * A Barrier is a ConstraintLayout helper, yet bind still requires it to be present under id
   * barrier like any visible view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Holds the nested binding built from the view found at include4, not that view itself.
   */
  @NonNull
  public final PressItemBinding includedRow;

  @NonNull
  public final ImageView buyPicture;

  @NonNull
  public final AnimationIcon favIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemStatusIcon;

  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final ComposeView rowStars;

  @NonNull
  public final TextView totalSaleAmount;

  public SingleRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsSingleRowBanner banner, @NonNull Space bannerBottomSpace,
      @NonNull Barrier barrier, @NonNull PressItemBinding includedRow,
      @NonNull ImageView buyPicture, @NonNull AnimationIcon favIcon, @NonNull TextView itemName,
      @NonNull TextView itemPrice, @NonNull TextView itemStatus, @NonNull TextView itemStatusIcon,
      @NonNull TextView itemSubTitle, @NonNull ComposeView rowStars,
      @NonNull TextView totalSaleAmount) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerBottomSpace = bannerBottomSpace;
    this.barrier = barrier;
    this.includedRow = includedRow;
    this.buyPicture = buyPicture;
    this.favIcon = favIcon;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemStatus = itemStatus;
    this.itemStatusIcon = itemStatusIcon;
    this.itemSubTitle = itemSubTitle;
    this.rowStars = rowStars;
    this.totalSaleAmount = totalSaleAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers must pass the parent and attach flag
   * explicitly. Attaching happens only when attachToParent is true, and then parent must be
   * non-null.
   */
  @NonNull
  public static SingleRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_single_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      GoodsSingleRowBanner banner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_bottom_space;
      Space bannerBottomSpace = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomSpace == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.include4;
      // The view is looked up as a plain View and null-checked first, so PressItemBinding.bind
      // below never receives null.
      View includedRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // This call runs before the remaining nine lookups, so anything it throws propagates before
      // those ids are checked.
      PressItemBinding binding_includedRow = PressItemBinding.bind(includedRow);

      id = R.id.item_buy_pic;
      ImageView buyPicture = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyPicture == null) {
        break missingId;
      }

      id = R.id.item_fav_pic;
      // The view under item_fav_pic must be an AnimationIcon; the implicit cast at this assignment
      // throws ClassCastException for any other type.
      AnimationIcon favIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_status_icon;
      TextView itemStatusIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_sub_title;
      TextView itemSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.single_row_stars;
      // The stars are a ComposeView, so their content is supplied by a composition rather than by
      // the view's own fields.
      ComposeView rowStars = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowStars == null) {
        break missingId;
      }

      id = R.id.tvTotalSaleAmount;
      TextView totalSaleAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalSaleAmount == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups and the nested bind succeed. The root must
      // be a ConstraintLayout for the cast.
      return new SingleRowItemBinding((ConstraintLayout) rootView, banner, bannerBottomSpace,
          barrier, binding_includedRow, buyPicture, favIcon, itemName, itemPrice, itemStatus,
          itemStatusIcon, itemSubTitle, rowStars, totalSaleAmount);
    }
    // Example: if item_status_icon is absent, the ten earlier lookups and the nested bind succeed.
    // The break leaves id at R.id.item_status_icon, so the message ends in id/item_status_icon and
    // the last three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
