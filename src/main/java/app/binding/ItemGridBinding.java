/*
 * Binds a grid of six tag-image cells inside a ConstraintLayout. bind finds the included views
 * item0 through item5 in index order and wraps each in a TagImageItemBinding. The id suffix is one
 * less than the ordinal in the field name: item0 fills firstItem and item5 fills sixthItem. If a
 * cell is missing, the lookup stops there and a NullPointerException names that id; the cells
 * after it are never looked up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TagImageItemBinding firstItem;

  @NonNull
  public final TagImageItemBinding secondItem;

  @NonNull
  public final TagImageItemBinding thirdItem;

  @NonNull
  public final TagImageItemBinding fourthItem;

  @NonNull
  public final TagImageItemBinding fifthItem;

  @NonNull
  public final TagImageItemBinding sixthItem;

  @NonNull
  public final ConstraintLayout containerLayout;

  public ItemGridBinding(@NonNull ConstraintLayout rootView, @NonNull TagImageItemBinding firstItem,
      @NonNull TagImageItemBinding secondItem, @NonNull TagImageItemBinding thirdItem,
      @NonNull TagImageItemBinding fourthItem, @NonNull TagImageItemBinding fifthItem,
      @NonNull TagImageItemBinding sixthItem, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.item0;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // Each nested binding is created as soon as its view is found, so TagImageItemBinding.bind
      // runs for the earlier cells before the later cells are checked.
      TagImageItemBinding binding_firstItem = TagImageItemBinding.bind(firstItem);

      id = R.id.item1;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      TagImageItemBinding binding_secondItem = TagImageItemBinding.bind(secondItem);

      id = R.id.item2;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      TagImageItemBinding binding_thirdItem = TagImageItemBinding.bind(thirdItem);

      id = R.id.item3;
      View fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      TagImageItemBinding binding_fourthItem = TagImageItemBinding.bind(fourthItem);

      id = R.id.item4;
      View fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }
      TagImageItemBinding binding_fifthItem = TagImageItemBinding.bind(fifthItem);

      id = R.id.item5;
      View sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }
      TagImageItemBinding binding_sixthItem = TagImageItemBinding.bind(sixthItem);

      // rootView is cast and passed twice, once as the root and once as containerLayout, so both
      // fields point to the same ConstraintLayout and getRoot() returns containerLayout.
      return new ItemGridBinding((ConstraintLayout) rootView, binding_firstItem, binding_secondItem,
          binding_thirdItem, binding_fourthItem, binding_fifthItem, binding_sixthItem,
          (ConstraintLayout) rootView);
    }
    // Example: with item0 to item3 present and item4 missing, four nested bindings are built and
    // then dropped, id holds R.id.item4, and the message names item4's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
