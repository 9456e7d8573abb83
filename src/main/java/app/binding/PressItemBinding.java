/*
 * Binds three text views under a ConstraintLayout root, looked up under the IDs item_author,
 * item_press and item_press_date, whose field names differ from the IDs. bind checks them in that
 * order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView pressName;

  @NonNull
  public final TextView pressReleaseDate;

  /**
   * All three views are TextViews passed by position, so swapping two arguments still compiles but
   * fills the wrong fields.
   */
  public PressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorName,
      @NonNull TextView pressName, @NonNull TextView pressReleaseDate) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.pressName = pressName;
    this.pressReleaseDate = pressReleaseDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_author;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.item_press;
      TextView pressName = ViewBindings.findChildViewById(rootView, id);
      if (pressName == null) {
        break missingId;
      }

      id = R.id.item_press_date;
      TextView pressReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (pressReleaseDate == null) {
        break missingId;
      }

      return new PressItemBinding((ConstraintLayout) rootView, authorName, pressName,
          pressReleaseDate);
    }
    // For a root that has item_author but not item_press, id was last set to R.id.item_press, so
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
