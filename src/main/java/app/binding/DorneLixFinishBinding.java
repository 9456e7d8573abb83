/*
 * Binds the title and content text views of a layout with a ConstraintLayout root. The caller
 * inflates the layout and hands its root to bind. bind either returns the filled holder or throws,
 * naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class DorneLixFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public DorneLixFinishBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorneLixFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both lookups share a type, so their order only decides which missing id is reported:
      // content is checked first.
      id = R.id.tvDorneLixFinishContent;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvDorneLixFinishTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DorneLixFinishBinding((ConstraintLayout) rootView, content, title);
    }
    // Example: only tvDorneLixFinishTitle is absent. The content lookup passes, id becomes
    // R.id.tvDorneLixFinishTitle, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
