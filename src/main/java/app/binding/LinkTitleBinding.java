/*
 * Binds a ConstraintLayout root holding a link text and a title text, found by the ids tvLink and
 * tvTitle. There is no inflate, so callers hand bind a view they already hold.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class LinkTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView titleText;

  public LinkTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView linkText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.linkText = linkText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error thrown below.
    int id;
    missingId: {
      id = R.id.tvLink;
      // Checked first: if both texts are absent, the message names tvLink only.
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new LinkTitleBinding((ConstraintLayout) rootView, linkText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
