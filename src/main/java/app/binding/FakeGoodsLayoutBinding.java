/*
 * Binds an existing view tree that has a ConstraintLayout root with an advance layout child and a
 * filter layout child. There is no inflate method, so the caller must already hold the inflated
 * view and pass it to bind. bind either returns the binding or throws a NullPointerException
 * naming the missing child.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationAdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationFilterLayout;

public final class FakeGoodsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClassificationAdvanceLayout advanceLayout;

  @NonNull
  public final ClassificationFilterLayout filterLayout;

  @NonNull
  public final ConstraintLayout container;

  public FakeGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassificationAdvanceLayout advanceLayout,
      @NonNull ClassificationFilterLayout filterLayout, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.advanceLayout = advanceLayout;
    this.filterLayout = filterLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent ID. The labeled block then falls
    // through to the exception with id still set to that ID.
    missingId: {
      id = R.id.fakeGoodsAdvanceLayout;
      ClassificationAdvanceLayout advanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.fakeGoodsFilterLayout;
      ClassificationFilterLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so it and rootView refer to
      // the same object. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FakeGoodsLayoutBinding((ConstraintLayout) rootView, advanceLayout, filterLayout,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
