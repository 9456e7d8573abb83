/*
 * Binds a menu grid of ten nested IconTextBinding cells, five held as bottomRow fields and five as
 * topRow fields, plus a background image and a trailing view, under a ConstraintLayout root. Each
 * cell is an included sub-layout: bind finds its container view by id and passes it to
 * IconTextBinding.bind, so the grid holds nested bindings instead of raw views. Lookups run over
 * the bottom row first, then the top row, then the trailing view, and the first missing container
 * stops construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under resource id bg_menu_layout; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView bgMenuLayout;

  /**
   * Nested binding for the view with id layoutBottomRow1; the layout prefix is dropped in the
   * field name, and the other nine row fields follow the same pattern.
   */
  @NonNull
  public final IconTextBinding bottomRow1;

  @NonNull
  public final IconTextBinding bottomRow2;

  @NonNull
  public final IconTextBinding bottomRow3;

  @NonNull
  public final IconTextBinding bottomRow4;

  @NonNull
  public final IconTextBinding bottomRow5;

  @NonNull
  public final IconTextBinding topRow1;

  @NonNull
  public final IconTextBinding topRow2;

  @NonNull
  public final IconTextBinding topRow3;

  @NonNull
  public final IconTextBinding topRow4;

  @NonNull
  public final IconTextBinding topRow5;

  /**
   * Resolved from id under_space, the last lookup in bind.
   */
  @NonNull
  public final View underSpace;

  public MenuGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgMenuLayout,
      @NonNull IconTextBinding bottomRow1, @NonNull IconTextBinding bottomRow2,
      @NonNull IconTextBinding bottomRow3, @NonNull IconTextBinding bottomRow4,
      @NonNull IconTextBinding bottomRow5, @NonNull IconTextBinding topRow1,
      @NonNull IconTextBinding topRow2, @NonNull IconTextBinding topRow3,
      @NonNull IconTextBinding topRow4, @NonNull IconTextBinding topRow5,
      @NonNull View underSpace) {
    this.rootView = rootView;
    this.bgMenuLayout = bgMenuLayout;
    this.bottomRow1 = bottomRow1;
    this.bottomRow2 = bottomRow2;
    this.bottomRow3 = bottomRow3;
    this.bottomRow4 = bottomRow4;
    this.bottomRow5 = bottomRow5;
    this.topRow1 = topRow1;
    this.topRow2 = topRow2;
    this.topRow3 = topRow3;
    this.topRow4 = topRow4;
    this.topRow5 = topRow5;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGridBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one exits the block with its id.
    int id;
    missingId: {
      id = R.id.bg_menu_layout;
      ImageView bgMenuLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgMenuLayout == null) {
        break missingId;
      }

      // The container is checked for null before nesting, so a missing cell reports its own id,
      // such as layoutBottomRow1; any exception raised inside IconTextBinding.bind is not caught
      // and propagates from this method.
      id = R.id.layoutBottomRow1;
      View layoutBottomRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomRow1 == null) {
        break missingId;
      }
      // Each cell is bound as soon as its container is found, so a nested failure in bottom row 1
      // surfaces before any top row is looked up.
      IconTextBinding binding_layoutBottomRow1 = IconTextBinding.bind(layoutBottomRow1);

      id = R.id.layoutBottomRow2;
      View layoutBottomRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomRow2 == null) {
        break missingId;
      }
      IconTextBinding binding_layoutBottomRow2 = IconTextBinding.bind(layoutBottomRow2);

      id = R.id.layoutBottomRow3;
      View layoutBottomRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomRow3 == null) {
        break missingId;
      }
      IconTextBinding binding_layoutBottomRow3 = IconTextBinding.bind(layoutBottomRow3);

      id = R.id.layoutBottomRow4;
      View layoutBottomRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomRow4 == null) {
        break missingId;
      }
      IconTextBinding binding_layoutBottomRow4 = IconTextBinding.bind(layoutBottomRow4);

      id = R.id.layoutBottomRow5;
      View layoutBottomRow5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomRow5 == null) {
        break missingId;
      }
      IconTextBinding binding_layoutBottomRow5 = IconTextBinding.bind(layoutBottomRow5);

      // Top rows are searched only after all five bottom rows are bound; with only layoutTopRow3
      // absent, nine lookups and seven nested binds run before the message names layoutTopRow3.
      id = R.id.layoutTopRow1;
      View layoutTopRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRow1 == null) {
        break missingId;
      }
      IconTextBinding binding_layoutTopRow1 = IconTextBinding.bind(layoutTopRow1);

      id = R.id.layoutTopRow2;
      View layoutTopRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRow2 == null) {
        break missingId;
      }
      IconTextBinding binding_layoutTopRow2 = IconTextBinding.bind(layoutTopRow2);

      id = R.id.layoutTopRow3;
      View layoutTopRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRow3 == null) {
        break missingId;
      }
      IconTextBinding binding_layoutTopRow3 = IconTextBinding.bind(layoutTopRow3);

      id = R.id.layoutTopRow4;
      View layoutTopRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRow4 == null) {
        break missingId;
      }
      IconTextBinding binding_layoutTopRow4 = IconTextBinding.bind(layoutTopRow4);

      id = R.id.layoutTopRow5;
      View layoutTopRow5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRow5 == null) {
        break missingId;
      }
      IconTextBinding binding_layoutTopRow5 = IconTextBinding.bind(layoutTopRow5);

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      // Argument order is bottom rows then top rows, matching the constructor; since all ten are
      // IconTextBinding, swapped arguments would still compile, so the order must be kept by hand.
      return new MenuGridBinding((ConstraintLayout) rootView, bgMenuLayout, binding_layoutBottomRow1,
          binding_layoutBottomRow2, binding_layoutBottomRow3, binding_layoutBottomRow4,
          binding_layoutBottomRow5, binding_layoutTopRow1, binding_layoutTopRow2,
          binding_layoutTopRow3, binding_layoutTopRow4, binding_layoutTopRow5, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
