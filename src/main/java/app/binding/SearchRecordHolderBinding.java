/*
 * Wraps the item_search_record_holder_v2 layout: a ConstraintLayout root exposed twice, as
 * rootView and contentLayout, plus a delete image view and a title text view. inflate creates the
 * view unattached, adds it to the parent on request, and binds it. bind throws a
 * NullPointerException naming whichever of the two child IDs is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class SearchRecordHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final TextView tvSearchRecordTitle;

  public SearchRecordHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivSearchDelete,
      @NonNull TextView tvSearchRecordTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivSearchDelete = ivSearchDelete;
    this.tvSearchRecordTitle = tvSearchRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecordHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the item gets the parent's layout params without being added.
    // A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_search_record_holder_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecordHolderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even
    // when both children exist.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.tv_search_record_title;
      TextView tvSearchRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecordTitle == null) {
        break missingId;
      }

      return new SearchRecordHolderBinding((ConstraintLayout) rootView, contentLayout,
          ivSearchDelete, tvSearchRecordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
