/*
 * Inflates or binds one multi-set info row laid out in a ConstraintLayout, exposing an action icon
 * and three text views. Only the three-argument inflate exists, so callers must always give the
 * parent and say whether to attach. bind reuses the root as contentLayout, which makes rootView
 * and contentLayout refer to the same object. It throws a NullPointerException naming the first
 * required id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding for {@code goods_detail_item_multi_set_info_item.xml}.
 */
public final class GoodsDetailMultiSetInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  /**
   * Same object as rootView; it is not searched by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView avgText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView typeText;

  public GoodsDetailMultiSetInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView avgText, @NonNull TextView totalText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.contentLayout = contentLayout;
    this.avgText = avgText;
    this.totalText = totalText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailMultiSetInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.goods_detail_item_multi_set_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailMultiSetInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivAction is checked first, before the root is cast for contentLayout.
      id = R.id.ivAction;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The cast above has already run, so a root that is not a ConstraintLayout fails with
      // ClassCastException before tvAvg, tvTotal or tvType are checked.
      id = R.id.tvAvg;
      TextView avgText = ViewBindings.findChildViewById(rootView, id);
      if (avgText == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast a second time here; this cast cannot fail once the earlier cast has
      // succeeded.
      return new GoodsDetailMultiSetInfoItemBinding((ConstraintLayout) rootView, actionIcon,
          contentLayout, avgText, totalText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
