/*
 * Binds a title row made of a text view and a divider view, either from a freshly inflated layout
 * or from a given root; bind requires both children and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsTitleItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final View divider;

  public GoodsTitleItemBinding(ConstraintLayout rootView, TextView titleText, View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row is left unattached and the inflater has no parent
   * from which to build the root's layout params.
   */
  public static GoodsTitleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GoodsTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_five_hr_goods_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoodsTitleItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      // Kept as a plain View, so any view class with this ID is accepted without a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Both children are non-null here; a root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      return new GoodsTitleItemBinding((ConstraintLayout) rootView, titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
