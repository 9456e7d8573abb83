/*
 * Binds a page layout whose ConstraintLayout root holds a banner view, a Guideline and a spacer
 * view. inflate builds the tree and calls bind. bind looks up three children, reuses the root as
 * rootLayout, and returns the binding or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.momobannerlibrary.MoMoBanner;

public final class PriceCutGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoBanner banner;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it must still exist as a child with ID
   * guideline or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Same object as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View viewUnderSpace;

  public PriceCutGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull MoMoBanner banner,
      @NonNull Guideline guideline, @NonNull ConstraintLayout rootLayout,
      @NonNull View viewUnderSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.guideline = guideline;
    this.rootLayout = rootLayout;
    this.viewUnderSpace = viewUnderSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCutGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.lay_price_cut_goods_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceCutGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Sits between lookups but does no search; if the root is not a ConstraintLayout, this cast
      // throws ClassCastException before viewUnderSpace is ever checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.viewUnderSpace;
      View viewUnderSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderSpace == null) {
        break missingId;
      }

      return new PriceCutGoodsBinding((ConstraintLayout) rootView, banner, guideline, rootLayout,
          viewUnderSpace);
    }
    // If banner and guideline exist but viewUnderSpace does not, id is R.id.viewUnderSpace and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
