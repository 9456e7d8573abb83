/*
 * Binds a ConstraintLayout with two required TextViews, download and notice, which bind looks up
 * in that order on an already inflated view. A missing child ends in NullPointerException naming
 * its id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView notice;

  public DownloadNoticeBinding(ConstraintLayout root, TextView download, TextView notice) {
    this.root = root;
    this.download = download;
    this.notice = notice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadNoticeBinding bind(@NonNull View rootView) {
    int id = R.id.download;
    TextView download = ViewBindings.findChildViewById(rootView, id);
    if (download != null) {
      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice != null) {
        // The root is cast only here, after both children are found, so a missing child is
        // reported before a wrong root type would raise ClassCastException.
        return new DownloadNoticeBinding((ConstraintLayout) rootView, download, notice);
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
