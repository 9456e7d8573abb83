/*
 * Binds the item_track_brand_notice layout, a ConstraintLayout with a plain view, an ImageView and
 * a TextView. inflate creates the layout and passes the root to bind. bind finds editView,
 * ivNotice and tvNotice in that order and throws on the first absent one.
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

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrackBrandNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under R.id.editView; callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View editView;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvNotice;

  public TrackBrandNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull View editView,
      @NonNull ImageView ivNotice, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.editView = editView;
    this.ivNotice = ivNotice;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackBrandNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_track_brand_notice, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackBrandNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editView;
      View editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new TrackBrandNoticeBinding((ConstraintLayout) rootView, editView, ivNotice,
          tvNotice);
    }
    // Reached only through a break, with id naming the first child not found, for example
    // R.id.ivNotice when editView exists but ivNotice does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
