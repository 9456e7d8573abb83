/*
 * Wraps an already inflated view whose ConstraintLayout root holds a title text and two images.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 * bind looks up the three children by id and returns a binding, or throws naming the first missing
 * id.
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

public final class EdmItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView edmTitle;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout contentLayout;

  public EdmItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView edmTitle,
      @NonNull ImageView itemPic, @NonNull ImageView background,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.edmTitle = edmTitle;
    this.itemPic = itemPic;
    this.background = background;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdmItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.edm_title;
      TextView edmTitle = ViewBindings.findChildViewById(rootView, id);
      if (edmTitle == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      // The background field is read from id ivBackground.
      id = R.id.ivBackground;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a separate child. rootView and contentLayout are the
      // same object, and this needs no lookup or null check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new EdmItemBinding((ConstraintLayout) rootView, edmTitle, itemPic, background,
          contentLayout);
    }
    // A missing image at item_pic, for example, gives a message ending in id/item_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
