/*
 * Inflates item_track_brand_goods_img_load_more and exposes its ConstraintLayout root with a
 * ProgressBar and a TextView. inflate passes the new root to bind. bind finds the two children by
 * ID and throws a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class TrackBrandLoadMoreBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ProgressBar progressBar;

  /**
   * Bound from R.id.textView10, so the field name does not match the ID.
   */
  public final TextView loadingText;

  public TrackBrandLoadMoreBinding(ConstraintLayout root, ProgressBar progressBar,
      TextView loadingText) {
    this.root = root;
    this.progressBar = progressBar;
    this.loadingText = loadingText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TrackBrandLoadMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent's layout params apply without attaching. addView then
    // attaches the view only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_track_brand_goods_img_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrackBrandLoadMoreBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after progressBar was found, so if both views are missing the message names
      // progressBar.
      id = R.id.textView10;
      TextView loadingText = ViewBindings.findChildViewById(view, id);
      if (loadingText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed.
      return new TrackBrandLoadMoreBinding((ConstraintLayout) view, progressBar, loadingText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
