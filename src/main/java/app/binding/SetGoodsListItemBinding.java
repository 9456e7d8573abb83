/*
 * Binds a set-goods list item: two images and four text views inside a ConstraintLayout root,
 * which is also exposed as contentLayout. inflate uses goods_detail_item_set_goods_list_item with
 * a required parent and defers to bind, which looks up the six children in order and throws for
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetGoodsListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  public SetGoodsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivAction,
      @NonNull ImageView ivImage, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAction = ivAction;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the root is attached only through the branch below, once, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.goods_detail_item_set_goods_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetGoodsListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one exits the block with its id.
    int id;
    missingId: {
      // The first step casts the root: a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup, and no break can occur before id is first
      // assigned.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivAction;
      ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup: with only tvType absent, five children are found, id ends as R.id.tvType and
      // the message names tvType.
      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; both casts yield the same object,
      // so rootView and contentLayout are identical.
      return new SetGoodsListItemBinding((ConstraintLayout) rootView, contentLayout, ivAction,
          ivImage, tvContent, tvCount, tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
