/*
 * Holds typed references to a ConstraintLayout root that contains two RecyclerViews, a brand list
 * and a model list. bind looks up the brand list first, then the model list, and constructs the
 * holder only when both are found. If either is missing, it throws a NullPointerException that
 * carries the resource name of the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandModelListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final RecyclerView modelList;

  public BrandModelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView brandList, @NonNull RecyclerView modelList) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.modelList = modelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandModelListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rvBrandList;
      // A null result means no view with this id exists under rootView, so control jumps past the
      // constructor to the throw below.
      RecyclerView brandList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.rvModelList;
      RecyclerView modelList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (modelList == null) {
        break missingId;
      }

      return new BrandModelListBinding((ConstraintLayout) rootView, brandList, modelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
