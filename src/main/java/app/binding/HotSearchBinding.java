/*
 * Binds an already inflated view tree, rooted at a ConstraintLayout, to two LinearLayout rows, an
 * ImageView title and a spacer view. The class offers only bind, so the root must be inflated
 * elsewhere. bind uses the root itself as container and then checks the four child ids in order,
 * throwing on the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root itself, cast once more, so rootView and container are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout hotsearchLine1;

  @NonNull
  public final LinearLayout hotsearchLine2;

  @NonNull
  public final ImageView hotsearchTitle;

  @NonNull
  public final View underSpace;

  public HotSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout hotsearchLine1,
      @NonNull LinearLayout hotsearchLine2, @NonNull ImageView hotsearchTitle,
      @NonNull View underSpace) {
    this.rootView = rootView;
    this.container = container;
    this.hotsearchLine1 = hotsearchLine1;
    this.hotsearchLine2 = hotsearchLine2;
    this.hotsearchTitle = hotsearchTitle;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotSearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a ConstraintLayout fails with
      // ClassCastException and never reaches the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.hotsearch_line_1;
      LinearLayout hotsearchLine1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotsearchLine1 == null) {
        break missingId;
      }

      id = R.id.hotsearch_line_2;
      LinearLayout hotsearchLine2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotsearchLine2 == null) {
        break missingId;
      }

      id = R.id.hotsearch_title;
      ImageView hotsearchTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotsearchTitle == null) {
        break missingId;
      }

      id = R.id.under_space;
      // Kept as a plain View, so a widget of any type with id under_space is accepted.
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object.
      return new HotSearchBinding((ConstraintLayout) rootView, container, hotsearchLine1,
          hotsearchLine2, hotsearchTitle, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
