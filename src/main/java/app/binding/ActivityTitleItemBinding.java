/*
 * Gives typed access to the single title text of a FrameLayout item: inflate builds the view tree
 * and binds it, while bind works on an existing root and throws naming the view that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ActivityTitleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView txtActivityTitle;

  public ActivityTitleItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtActivityTitle) {
    this.rootView = rootView;
    this.txtActivityTitle = txtActivityTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while bind still receives the
    // item root. Attachment then follows attachToParent, and passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.limit_descript_activity_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txt_activity_title;
      TextView txtActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after the lookup. A root of another type
      // therefore passes the id check and then throws ClassCastException.
      return new ActivityTitleItemBinding((FrameLayout) rootView, txtActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
