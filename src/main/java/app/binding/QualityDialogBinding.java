/*
 * Wraps an existing view tree whose ConstraintLayout root holds a close TextView, a RecyclerView
 * and a title TextView. No inflate is offered, so callers pass the root to bind. bind finds close,
 * quality_list and title by id in that order and throws with the first missing one's resource
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class QualityDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RecyclerView qualityList;

  @NonNull
  public final TextView title;

  public QualityDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull RecyclerView qualityList, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.qualityList = qualityList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // E.g. if close and quality_list are found but title is not, id is title's id when the block
    // is left, and the exception names title.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.quality_list;
      RecyclerView qualityList = ViewBindings.findChildViewById(rootView, id);
      if (qualityList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new QualityDialogBinding((ConstraintLayout) rootView, close, qualityList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
