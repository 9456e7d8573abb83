/*
 * Binds an item layout whose ConstraintLayout root also serves as the container field, together
 * with an action image, a RecyclerView, a title text and a plain click view. inflate builds the
 * tree from the resource and hands its root to bind. bind casts the root, then resolves the four
 * children by ID and throws on the first one missing. root and container therefore always
 * reference the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for the view {@code goods_detail_item_purchase_gift.xml}.
 */
public final class PurchaseGiftItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same instance as root, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClick;

  public PurchaseGiftItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container,
      @NonNull ImageView ivAction,
      @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle,
      @NonNull View viewClick) {
    this.root = root;
    this.container = container;
    this.ivAction = ivAction;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout for this binding, using {@code parent} for the layout parameters, and adds
   * the inflated view to {@code parent} when {@code attachToParent} is true.
   */
  @NonNull
  public static PurchaseGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind must get.
    // parent is used only for layout params here.
    final View view = inflater.inflate(R.layout.goods_detail_item_purchase_gift, parent, false);
    // A true value requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static PurchaseGiftItemBinding bind(@NonNull View rootView) {
    int id;
    final String missingId;
    // The root view itself serves as the container.
    final ConstraintLayout idContainer;
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing child is checked.
    idContainer = (ConstraintLayout) rootView;

    final ImageView idIvAction;
    id = R.id.ivAction;
    idIvAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (idIvAction == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final RecyclerView idRvList;
    id = R.id.rvList;
    idRvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (idRvList == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvTitle;
    id = R.id.tvTitle;
    idTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvTitle == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final View idViewClick;
    id = R.id.viewClick;
    // No cast is applied here, so any View class with this ID is accepted.
    idViewClick = ViewBindings.findChildViewById(rootView, id);
    if (idViewClick == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // rootView is cast a second time for the root argument, so both arguments end up as the same
    // object.
    return new PurchaseGiftItemBinding(
	(ConstraintLayout) rootView, idContainer, idIvAction, idRvList, idTvTitle, idViewClick);
  }
}
