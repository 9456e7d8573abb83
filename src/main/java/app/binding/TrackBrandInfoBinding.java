/*
 * Binds one tracked brand list item whose root is a ConstraintLayout. It holds two nested bindings
 * built from child views, a checkbox, three images, an inner card layout, a RecyclerView with a
 * custom scrollbar, four text views and several plain Views. inflate creates the item and calls
 * bind. bind looks up twenty children in alphabetical id order, wraps the two brandActivity
 * children through BrandActionBinding.bind, and passes all of them to the constructor. A missing
 * child stops the bind with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

/**
 * Generated class from folder: res/layout/item_track_brand_info.xml <br>
 */
public final class TrackBrandInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built by BrandActionBinding.bind on the child with id
   * brandActivity_1; its own views are reached through this field.
   */
  @NonNull
  public final BrandActionBinding brandActivity1;

  @NonNull
  public final BrandActionBinding brandActivity2;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view the layout lists as its
   * members.
   */
  @NonNull
  public final Group notForSaleGroup;

  @NonNull
  public final ImageView goodsPicture;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ImageView trashCan;

  /**
   * An inner ConstraintLayout found by id layCard; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final RecyclerView goodsPicList;

  /**
   * A custom view type from the app's scrollbar package, bound alongside goodsPicList; this
   * binding does not connect the two.
   */
  @NonNull
  public final RecyclerViewScrollbar scrollbar;

  @NonNull
  public final TextView brandDelete;

  @NonNull
  public final TextView brandNotForSale;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView title;

  /**
   * The last five fields are plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View nonSaleMask;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View actionArea;

  @NonNull
  public final View cardClick;

  @NonNull
  public final View notForSale;

  /**
   * Parameter order differs from field order and matches the lookup order in bind. There are seven
   * View, four TextView and three ImageView parameters, plus two BrandActionBindings; swapping two
   * of the same type compiles but binds the wrong view.
   */
  public TrackBrandInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandActionBinding brandActivity1, @NonNull BrandActionBinding brandActivity2,
      @NonNull AppCompatCheckBox checkbox, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull Group notForSaleGroup,
      @NonNull ImageView goodsPicture, @NonNull ImageView pin, @NonNull ImageView trashCan,
      @NonNull ConstraintLayout card, @NonNull RecyclerView goodsPicList,
      @NonNull RecyclerViewScrollbar scrollbar, @NonNull TextView brandDelete,
      @NonNull TextView brandNotForSale, @NonNull TextView seeMore, @NonNull TextView title,
      @NonNull View actionArea, @NonNull View cardClick, @NonNull View nonSaleMask,
      @NonNull View notForSale) {
    this.rootView = rootView;
    this.brandActivity1 = brandActivity1;
    this.brandActivity2 = brandActivity2;
    this.checkbox = checkbox;
    this.notForSaleGroup = notForSaleGroup;
    this.goodsPicture = goodsPicture;
    this.pin = pin;
    this.trashCan = trashCan;
    this.card = card;
    this.goodsPicList = goodsPicList;
    this.scrollbar = scrollbar;
    this.brandDelete = brandDelete;
    this.brandNotForSale = brandNotForSale;
    this.seeMore = seeMore;
    this.title = title;
    this.nonSaleMask = nonSaleMask;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.actionArea = actionArea;
    this.cardClick = cardClick;
    this.notForSale = notForSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackBrandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only when asked, after inflating without a parent link. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_track_brand_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackBrandInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure path can name the child that was missing.
    int id;
    missingId: {
      id = R.id.brandActivity_1;
      View viewBinding_brandActivity1 = ViewBindings.findChildViewById(rootView, id);
      // A null child breaks out before the nested bind runs. If the child exists, any exception
      // thrown by BrandActionBinding.bind propagates as is and is not turned into this method's
      // missing-id message.
      if (viewBinding_brandActivity1 == null) {
        break missingId;
      }
      BrandActionBinding brandActivity1 = BrandActionBinding.bind(viewBinding_brandActivity1);

      // The second nested binding is built only after the first has succeeded, so a failure in
      // brandActivity_1 stops the whole bind early.
      id = R.id.brandActivity_2;
      View viewBinding_brandActivity2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBinding_brandActivity2 == null) {
        break missingId;
      }
      BrandActionBinding brandActivity2 = BrandActionBinding.bind(viewBinding_brandActivity2);

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.div;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.div2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.groupNotForSale;
      Group notForSaleGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (notForSaleGroup == null) {
        break missingId;
      }

      id = R.id.ivGoodsPic;
      ImageView goodsPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodsPicture == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView pin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.ivTrashCan;
      ImageView trashCan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trashCan == null) {
        break missingId;
      }

      // The cast requires the view with id layCard to be a ConstraintLayout; another type throws
      // ClassCastException.
      id = R.id.layCard;
      ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.rvGoodsPic;
      RecyclerView goodsPicList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (goodsPicList == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      RecyclerViewScrollbar scrollbar =
          (RecyclerViewScrollbar) ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = R.id.tvBrandDelete;
      TextView brandDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandDelete == null) {
        break missingId;
      }

      id = R.id.tvBrandNotForSale;
      TextView brandNotForSale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandNotForSale == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView seeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewActionArea;
      View actionArea = ViewBindings.findChildViewById(rootView, id);
      if (actionArea == null) {
        break missingId;
      }

      id = R.id.viewCardClick;
      View cardClick = ViewBindings.findChildViewById(rootView, id);
      if (cardClick == null) {
        break missingId;
      }

      id = R.id.viewNonSaleMask;
      View nonSaleMask = ViewBindings.findChildViewById(rootView, id);
      if (nonSaleMask == null) {
        break missingId;
      }

      id = R.id.viewNotForSale;
      View notForSale = ViewBindings.findChildViewById(rootView, id);
      if (notForSale == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout,
      // even after all twenty lookups have passed.
      return new TrackBrandInfoBinding((ConstraintLayout) rootView, brandActivity1, brandActivity2,
          checkbox, firstDivider, secondDivider, notForSaleGroup, goodsPicture, pin, trashCan, card,
          goodsPicList, scrollbar, brandDelete, brandNotForSale, seeMore, title, actionArea,
          cardClick, nonSaleMask, notForSale);
    }
    // Example: viewCardClick is missing. Seventeen lookups pass, id is R.id.viewCardClick at the
    // break, and the message ends with its resource name; both nested bindings already built are
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
