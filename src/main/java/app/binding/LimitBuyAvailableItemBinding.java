/*
 * Binds a list item layout whose ConstraintLayout root contains a LinearLayout of available
 * stores. inflate builds the item layout resource and passes it to bind. bind requires the
 * availableStore child and throws NullPointerException naming its id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 *
 * 限時搶購的可門市領取item
 *
 * */

public final class LimitBuyAvailableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout availableStore;

  public LimitBuyAvailableItemBinding(ConstraintLayout root, LinearLayout availableStore) {
    this.root = root;
    this.availableStore = availableStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LimitBuyAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView here instead of by the inflater, so a true value needs
    // a non-null parent. Otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.limit_buy_detail_one_raw_avaliable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitBuyAvailableItemBinding bind(@NonNull View rootView) {
    int id = R.id.availableStore;
    LinearLayout availableStore = ViewBindings.findChildViewById(rootView, id);
    if (availableStore == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast happens after the lookup, so a wrong root type surfaces as ClassCastException only
    // once the child is found.
    return new LimitBuyAvailableItemBinding((ConstraintLayout) rootView, availableStore);
  }
}
