/*
 * Holds typed references to the views of a book-paging screen: a ViewPager for page content, a
 * SeekBar, previous, next and page-mark labels, a title bar, a close control, cart and track
 * buttons with a cart badge, and a set of bottom labels. Callers get an instance from one of two
 * inflate overloads, both ending in bind, or from bind directly on an existing tree. bind checks
 * twenty-one IDs in a fixed order and stops at the first one absent, so a binding it returns has
 * every child field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorviria.mobile.shoppingv2.android.R;

public final class BookTrailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from the view with ID blockBadgeCartBook, not from an ID matching this field's name.
   */
  @NonNull
  public final FrameLayout blockBadgeCart;

  /**
   * Bound from ID bottomAddCar, which differs from the field name, so search the layout by the ID
   * when tracing this view.
   */
  @NonNull
  public final TextView bottomAddCart;

  @NonNull
  public final TextView bottomCanOrderNotice;

  @NonNull
  public final TextView bottomComingSoon;

  @NonNull
  public final TextView bottomSoldOut;

  @NonNull
  public final FrameLayout btnCart;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final FrameLayout btnTrack;

  @NonNull
  public final ImageView imgShoppingCar;

  /**
   * Bound from ID img_track; several IDs in this layout use underscores while the fields use
   * camelCase, so the two names do not always match.
   */
  @NonNull
  public final ImageView imgTrack;

  @NonNull
  public final LinearLayout layoutBookControlBar;

  @NonNull
  public final FrameLayout layoutBookTitle;

  @NonNull
  public final ViewPager pagerBookContent;

  @NonNull
  public final SeekBar seekbarSearchPage;

  @NonNull
  public final FrameLayout singleBottomLayout;

  @NonNull
  public final TextView tvAddTrack;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvNextPage;

  @NonNull
  public final TextView tvPageMark;

  @NonNull
  public final TextView tvPrePage;

  /**
   * Bound from ID txtBadgeCartBook; its companion container blockBadgeCart comes from
   * blockBadgeCartBook.
   */
  @NonNull
  public final TextView txtBadgeCartBook;

  /**
   * Stores the views it is given without checking them, so only bind guarantees that every
   * reference was found and is non-null; arguments must follow the field order, since many share
   * the TextView type and a swap still compiles.
   */
  public BookTrailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blockBadgeCart,
      @NonNull TextView bottomAddCart, @NonNull TextView bottomCanOrderNotice,
      @NonNull TextView bottomComingSoon, @NonNull TextView bottomSoldOut,
      @NonNull FrameLayout btnCart, @NonNull LinearLayout btnClose, @NonNull FrameLayout btnTrack,
      @NonNull ImageView imgShoppingCar, @NonNull ImageView imgTrack,
      @NonNull LinearLayout layoutBookControlBar, @NonNull FrameLayout layoutBookTitle,
      @NonNull ViewPager pagerBookContent, @NonNull SeekBar seekbarSearchPage,
      @NonNull FrameLayout singleBottomLayout, @NonNull TextView tvAddTrack,
      @NonNull TextView tvBookTitle, @NonNull TextView tvNextPage, @NonNull TextView tvPageMark,
      @NonNull TextView tvPrePage, @NonNull TextView txtBadgeCartBook) {
    this.rootView = rootView;
    this.blockBadgeCart = blockBadgeCart;
    this.bottomAddCart = bottomAddCart;
    this.bottomCanOrderNotice = bottomCanOrderNotice;
    this.bottomComingSoon = bottomComingSoon;
    this.bottomSoldOut = bottomSoldOut;
    this.btnCart = btnCart;
    this.btnClose = btnClose;
    this.btnTrack = btnTrack;
    this.imgShoppingCar = imgShoppingCar;
    this.imgTrack = imgTrack;
    this.layoutBookControlBar = layoutBookControlBar;
    this.layoutBookTitle = layoutBookTitle;
    this.pagerBookContent = pagerBookContent;
    this.seekbarSearchPage = seekbarSearchPage;
    this.singleBottomLayout = singleBottomLayout;
    this.tvAddTrack = tvAddTrack;
    this.tvBookTitle = tvBookTitle;
    this.tvNextPage = tvNextPage;
    this.tvPageMark = tvPageMark;
    this.tvPrePage = tvPrePage;
    this.txtBadgeCartBook = txtBadgeCartBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookTrailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into layout
    // params, so whoever adds the returned root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_book_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookTrailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the view that
    // failed; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.blockBadgeCartBook;
      FrameLayout blockBadgeCart = ViewBindings.findChildViewById(rootView, id);
      if (blockBadgeCart == null) {
        break missingId;
      }

      id = R.id.bottomAddCar;
      TextView bottomAddCart = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddCart == null) {
        break missingId;
      }

      id = R.id.bottomCanOrderNotice;
      TextView bottomCanOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (bottomCanOrderNotice == null) {
        break missingId;
      }

      id = R.id.bottomComingSoon;
      TextView bottomComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (bottomComingSoon == null) {
        break missingId;
      }

      id = R.id.bottomSoldOut;
      TextView bottomSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (bottomSoldOut == null) {
        break missingId;
      }

      id = R.id.btnCart;
      FrameLayout btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnClose;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTrack;
      FrameLayout btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.imgShoppingCar;
      ImageView imgShoppingCar = ViewBindings.findChildViewById(rootView, id);
      if (imgShoppingCar == null) {
        break missingId;
      }

      id = R.id.img_track;
      ImageView imgTrack = ViewBindings.findChildViewById(rootView, id);
      if (imgTrack == null) {
        break missingId;
      }

      id = R.id.layout_book_control_bar;
      LinearLayout layoutBookControlBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookControlBar == null) {
        break missingId;
      }

      id = R.id.layout_book_title;
      FrameLayout layoutBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookTitle == null) {
        break missingId;
      }

      id = R.id.pager_book_content;
      ViewPager pagerBookContent = ViewBindings.findChildViewById(rootView, id);
      if (pagerBookContent == null) {
        break missingId;
      }

      id = R.id.seekbar_search_page;
      SeekBar seekbarSearchPage = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSearchPage == null) {
        break missingId;
      }

      id = R.id.singleBottomLayout;
      FrameLayout singleBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_track;
      TextView tvAddTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTrack == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_page;
      TextView tvNextPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = R.id.tv_page_mark;
      TextView tvPageMark = ViewBindings.findChildViewById(rootView, id);
      if (tvPageMark == null) {
        break missingId;
      }

      id = R.id.tv_pre_page;
      TextView tvPrePage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePage == null) {
        break missingId;
      }

      id = R.id.txtBadgeCartBook;
      TextView txtBadgeCartBook = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeCartBook == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-one lookups succeed, so a root that is not a
      // FrameLayout surfaces as ClassCastException, not as the missing-ID message.
      return new BookTrailBinding((FrameLayout) rootView, blockBadgeCart, bottomAddCart,
          bottomCanOrderNotice, bottomComingSoon, bottomSoldOut, btnCart, btnClose, btnTrack,
          imgShoppingCar, imgTrack, layoutBookControlBar, layoutBookTitle, pagerBookContent,
          seekbarSearchPage, singleBottomLayout, tvAddTrack, tvBookTitle, tvNextPage, tvPageMark,
          tvPrePage, txtBadgeCartBook);
    }
    // If only tv_page_mark is absent, the lookups through tv_next_page succeed, id is
    // R.id.tv_page_mark, and getResourceName turns it into the full resource name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
