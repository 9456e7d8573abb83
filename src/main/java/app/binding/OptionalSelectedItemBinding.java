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

/** View binding of optional_selected_item: one chosen optional goods with its delete button. */
public final class OptionalSelectedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cornerTag;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView goodsPicture;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsSubTitle;

  public OptionalSelectedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cornerTag,
      @NonNull ImageView delete, @NonNull TextView goodsName, @NonNull ImageView goodsPicture,
      @NonNull TextView goodsPrice, @NonNull TextView goodsSubTitle) {
    this.rootView = rootView;
    this.cornerTag = cornerTag;
    this.delete = delete;
    this.goodsName = goodsName;
    this.goodsPicture = goodsPicture;
    this.goodsPrice = goodsPrice;
    this.goodsSubTitle = goodsSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.optional_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalSelectedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cornerTag;
      ImageView cornerTag = ViewBindings.findChildViewById(rootView, id);
      if (cornerTag == null) {
        break missingId;
      }
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }
      id = R.id.goodsPicture;
      ImageView goodsPicture = ViewBindings.findChildViewById(rootView, id);
      if (goodsPicture == null) {
        break missingId;
      }
      id = R.id.goodsPrice;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }
      id = R.id.goodsSubTitle;
      TextView goodsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsSubTitle == null) {
        break missingId;
      }
      return new OptionalSelectedItemBinding((ConstraintLayout) rootView, cornerTag, delete, goodsName,
          goodsPicture, goodsPrice, goodsSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
