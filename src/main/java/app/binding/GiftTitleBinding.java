/*
 * Binds an existing view tree whose LinearLayout root holds one required TextView,
 * tv_activity_gift_title. There is no inflate method, so callers must already have the view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GiftTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityGiftTitle;

  public GiftTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActivityGiftTitle) {
    this.rootView = rootView;
    this.tvActivityGiftTitle = tvActivityGiftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftTitleBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error message.
    int id;
    missingId: {
      // With a single lookup, the error path can only ever name tv_activity_gift_title.
      id = R.id.tv_activity_gift_title;
      TextView tvActivityGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGiftTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even when the
      // text view was found.
      return new GiftTitleBinding((LinearLayout) rootView, tvActivityGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
