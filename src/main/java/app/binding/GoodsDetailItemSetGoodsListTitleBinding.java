/*
 * Binds the title row of a set-goods list. inflate creates
 * R.layout.goods_detail_item_set_goods_list_title and hands the new root to bind, which finds the
 * subtitle, the title and four plain views by id. All six must exist. The first missing one, in
 * the order subtitle, title, view24, view28, view29, view34, is reported by resource name in a
 * NullPointerException. Only the three-argument inflate is offered, so callers must state the
 * parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsDetailItemSetGoodsListTitleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so widget-specific methods need a cast; the same holds for view28, view29
   * and view34.
   */
  @NonNull
  public final View view24;

  @NonNull
  public final View view28;

  @NonNull
  public final View view29;

  @NonNull
  public final View view34;

  public GoodsDetailItemSetGoodsListTitleBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull TextView tvSubtitle,
                                                  @NonNull TextView tvTitle, @NonNull View view24,
                                                  @NonNull View view28, @NonNull View view29,
                                                  @NonNull View view34) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.view24 = view24;
    this.view28 = view28;
    this.view29 = view29;
    this.view34 = view34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailItemSetGoodsListTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set. For example, if view28 and view34 are both
    // absent, only view28 is named.
    missingId: {
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view28;
      View view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.view34;
      View view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new GoodsDetailItemSetGoodsListTitleBinding((ConstraintLayout) rootView, tvSubtitle,
          tvTitle, view24, view28, view29, view34);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsDetailItemSetGoodsListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. attachToRoot is false, so the returned view is the row's
    // own root.
    View root = inflater.inflate(R.layout.goods_detail_item_set_goods_list_title, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
