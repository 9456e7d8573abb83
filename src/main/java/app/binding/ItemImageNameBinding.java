/*
 * Binds an existing layout with an image view and a name text view under a ConstraintLayout root;
 * bind looks up imgPic then txtName and fails with the resource name of the first one missing.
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

public final class ItemImageNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView txtName;

  public ItemImageNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPic,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageNameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.imgPic;
      // A child with this id but another view class fails with ClassCastException at the
      // assignment, not with the missing-view error.
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; it runs only once both children exist.
      return new ItemImageNameBinding((ConstraintLayout) rootView, imgPic, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
