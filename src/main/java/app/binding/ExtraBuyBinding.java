/*
 * Binds the frag_extra_buy layout under a ConstraintLayout root: a close icon, a title, two
 * RecyclerViews, several status buttons, and cart and purchase actions. inflate creates the tree
 * and passes it to bind. bind looks up ten children one by one through the same labeled block,
 * then either returns a binding holding all of them or throws a NullPointerException naming the
 * first ID not found. The single-argument inflate passes a null parent and no attach, so the root
 * gets no layout parameters from a parent.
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

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "deprecation"})
public final class ExtraBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnComingSoon;

  @NonNull
  public final TextView btnOrderNotice;

  @NonNull
  public final TextView btnSoldOut;

  // contentLayout is not a separate child. bind sets it to the root view, so it is the same object
  // as rootView.
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTopBarTitle;

  public ExtraBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnComingSoon,
      @NonNull TextView btnOrderNotice, @NonNull TextView btnSoldOut,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvSelectList,
      @NonNull TextView tvAddToCart, @NonNull TextView tvPurchase, @NonNull TextView tvSummary,
      @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.btnComingSoon = btnComingSoon;
    this.btnOrderNotice = btnOrderNotice;
    this.btnSoldOut = btnSoldOut;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.rvSelectList = rvSelectList;
    this.tvAddToCart = tvAddToCart;
    this.tvPurchase = tvPurchase;
    this.tvSummary = tvSummary;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. When attaching is requested, parent.addView
    // does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_extra_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the failed view.
    // For example, with btnComingSoon and ivClose both absent, the message names btnComingSoon
    // because it is checked first.
    missingId: {
      id = R.id.btnComingSoon;
      TextView btnComingSoon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnComingSoon == null) {
        break missingId;
      }

      id = R.id.btnOrderNotice;
      TextView btnOrderNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOrderNotice == null) {
        break missingId;
      }

      id = R.id.btnSoldOut;
      TextView btnSoldOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSoldOut == null) {
        break missingId;
      }

      // This line does no lookup and leaves id unchanged. It casts the root, so a root that is not
      // a ConstraintLayout throws ClassCastException here, before ivClose and the later children
      // are searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvSelectList;
      RecyclerView rvSelectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelectList == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTopBarTitle;
      TextView tvTopBarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      return new ExtraBuyBinding((ConstraintLayout) rootView, btnComingSoon, btnOrderNotice,
          btnSoldOut, contentLayout, ivClose, rvList, rvSelectList, tvAddToCart, tvPurchase,
          tvSummary, tvTopBarTitle);
    }
    // Reached only through a break. getResourceName turns the int ID into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
