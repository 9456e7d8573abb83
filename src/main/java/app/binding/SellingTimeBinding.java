/*
 * Binds a ConstraintLayout root holding an arrow image and a selling time text, looked up as
 * imgArrow and sellingTime. There is no inflate, so callers pass a view they already hold and get
 * either the binding or an exception naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class SellingTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView sellingTimeText;

  public SellingTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
      @NonNull TextView sellingTimeText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.sellingTimeText = sellingTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellingTimeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error thrown below.
    int id;
    missingId: {
      id = R.id.imgArrow;
      // imgArrow is checked first, so a root missing both children reports imgArrow.
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.sellingTime;
      TextView sellingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sellingTimeText == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a root of another class ends in
      // ClassCastException here.
      return new SellingTimeBinding((ConstraintLayout) rootView, arrowImage, sellingTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
