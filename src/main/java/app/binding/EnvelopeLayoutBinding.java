/*
 * Binds the views of a layout that contains an envelope icon, two guidelines, a quantity section,
 * a top section, a XiaoiButton and a cart container. bind looks up each required id in a fixed
 * order and wraps the quantity, top and cart containers in their own nested bindings. It throws a
 * NullPointerException naming the first id that is absent. There is no inflate method, so the
 * caller must supply an already inflated root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.xiaoi.XiaoiButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnvelopeLayoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView envelopeIcon;

  public final Guideline guideline;

  public final Guideline guideline4;

  public final QuantityBinding quantityLayout;

  public final RootConstraintBinding topLayout;
  /** The floating cart button (a nested binding of the view under the btnCart id). */
  public final RootConstraintBinding btnCart;

  public final XiaoiButton xiaoiButton;

  /**
   * topLayout and btnCart share the type RootConstraintBinding, so swapping those two arguments
   * compiles and binds the wrong container. xiaoiButton also comes before btnCart in this list,
   * although the fields are declared in a different order.
   */
  public EnvelopeLayoutBinding(
      ConstraintLayout root,
      ImageView envelopeIcon,
      Guideline guideline,
      Guideline guideline4,
      QuantityBinding quantityLayout,
      RootConstraintBinding topLayout,
      XiaoiButton xiaoiButton,
      RootConstraintBinding btnCart) {
    this.root = root;
    this.envelopeIcon = envelopeIcon;
    this.guideline = guideline;
    this.guideline4 = guideline4;
    this.quantityLayout = quantityLayout;
    this.btnCart = btnCart;
    this.topLayout = topLayout;
    this.xiaoiButton = xiaoiButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static EnvelopeLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.envelope_icon;
      // Each cast assumes the view under that id has the declared class. A different class makes
      // the cast throw ClassCastException rather than reaching the missing-id branch.
      ImageView envelopeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (envelopeIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.layoutQuantity;
      View layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }
      // The container found under layoutQuantity is handed to QuantityBinding.bind, and the nested
      // result, not the raw view, is kept as quantityLayout.
      QuantityBinding quantityLayout = QuantityBinding.bind(layoutQuantity);

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      RootConstraintBinding topLayout = RootConstraintBinding.bind(layoutTop);

      id = R.id.layoutXiaoi;
      // The view under the layoutXiaoi id ends up in the xiaoiButton field. The names differ, so
      // search by the id when tracing this view back to the layout.
      XiaoiButton layoutXiaoi = (XiaoiButton) ViewBindings.findChildViewById(rootView, id);
      if (layoutXiaoi == null) {
        break missingId;
      }

      id = R.id.btnCart;
      View btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }
      RootConstraintBinding binding_btnCart = RootConstraintBinding.bind(btnCart);

      return new EnvelopeLayoutBinding((ConstraintLayout) rootView, envelopeIcon, guideline,
          guideline4, quantityLayout, topLayout, layoutXiaoi, binding_btnCart);
    }
    // Reached only via a break, with id still holding the first lookup that returned null. If both
    // layoutTop and btnCart are missing, the message names layoutTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
