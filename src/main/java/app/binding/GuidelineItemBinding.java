/*
 * Binds an existing ConstraintLayout root to its image, nested RecyclerView and two text views;
 * there is no inflate here, so the caller supplies a view that already contains these IDs. bind
 * checks imgNumber, rvGuidelines, tvDescription and tvTitle in that order and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNumber;

  /**
   * A list nested inside this layout; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvGuidelines;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public GuidelineItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgNumber,
      @NonNull RecyclerView rvGuidelines, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgNumber = imgNumber;
    this.rvGuidelines = rvGuidelines;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgNumber;
      ImageView imgNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgNumber == null) {
        break missingId;
      }

      id = R.id.rvGuidelines;
      // The generic result of findChildViewById is cast to RecyclerView at this assignment, so a
      // view of another type under this ID throws ClassCastException rather than the missing-view
      // error.
      RecyclerView rvGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (rvGuidelines == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GuidelineItemBinding((ConstraintLayout) rootView, imgNumber, rvGuidelines,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
