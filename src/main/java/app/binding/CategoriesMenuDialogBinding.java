/*
 * Inflates or binds the lay_categories_menu_dialog_v2 layout and keeps the ConstraintLayout root
 * plus nine child views in final fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order, stops at the first one it cannot find and throws with that id's
 * resource name. Callers therefore get either a fully filled binding or an exception, never a
 * partly filled one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder.ChildTitleItemLayout;
import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder.ChildTitlePopUpLayout;
import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder.ExtraMoreLayout;
import com.dorviria.mobile.shoppingv2.android.modules.xiaoi.XiaoiButton;
import com.dorviria.module.base.ui.MoMoErrorView;

/**
 * Wraps lay_categories_menu_dialog_v2. Several field names differ from their ids: xiaoiButton is
 * layoutXiaoi, topBar is cymeTor, and childRecycler and parentRecycler are rvChild and
 * rvParent. Renaming an id means changing the matching lookup in bind.
 */
public final class CategoriesMenuDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, now typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoErrorView errorView;

  @NonNull
  public final ExtraMoreLayout layExtra;

  @NonNull
  public final XiaoiButton xiaoiButton;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final RecyclerView parentRecycler;

  @NonNull
  public final ChildTitleItemLayout titleItem;

  @NonNull
  public final ChildTitlePopUpLayout titlePopUp;

  @NonNull
  public final View underLine;

  /**
   * Stores each view as given. The NonNull annotations are only lint hints, so it is bind that
   * guarantees none is missing.
   */
  public CategoriesMenuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoMoErrorView errorView, @NonNull ExtraMoreLayout layExtra,
      @NonNull XiaoiButton xiaoiButton, @NonNull ComposeView topBar,
      @NonNull RecyclerView childRecycler, @NonNull RecyclerView parentRecycler,
      @NonNull ChildTitleItemLayout titleItem, @NonNull ChildTitlePopUpLayout titlePopUp,
      @NonNull View underLine) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.layExtra = layExtra;
    this.xiaoiButton = xiaoiButton;
    this.topBar = topBar;
    this.childRecycler = childRecycler;
    this.parentRecycler = parentRecycler;
    this.titleItem = titleItem;
    this.titlePopUp = titlePopUp;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build layout
    // params from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the inflated view. With true it would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.lay_categories_menu_dialog_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the view is added only after inflation, so
      // bind still receives the new view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesMenuDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error thrown below.
    int id;
    missingId: {
      // Lookups run in this order, so if both errorView and underLine are absent the message names
      // errorView only, and the later ids are never checked.
      id = R.id.errorView;
      MoMoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.layExtra;
      ExtraMoreLayout layExtra = ViewBindings.findChildViewById(rootView, id);
      if (layExtra == null) {
        break missingId;
      }

      id = R.id.layoutXiaoi;
      XiaoiButton xiaoiButton = ViewBindings.findChildViewById(rootView, id);
      if (xiaoiButton == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      id = R.id.rvParent;
      RecyclerView parentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (parentRecycler == null) {
        break missingId;
      }

      id = R.id.titleItem;
      ChildTitleItemLayout titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.titlePopUp;
      ChildTitlePopUpLayout titlePopUp = ViewBindings.findChildViewById(rootView, id);
      if (titlePopUp == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of another class fails
      // with ClassCastException once every child has been found.
      return new CategoriesMenuDialogBinding((ConstraintLayout) rootView, errorView, layExtra,
          xiaoiButton, topBar, childRecycler, parentRecycler, titleItem, titlePopUp, underLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
