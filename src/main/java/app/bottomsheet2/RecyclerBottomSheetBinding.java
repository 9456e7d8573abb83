/*
 * Binds a LinearLayout root holding an information TextView and a RecyclerView to public fields.
 * bind looks up information first and then recyclerView, and throws naming the first one missing.
 * The root is cast to LinearLayout only when both are found.
 */
package app.bottomsheet2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class implements a {@link ViewBinding} class for a layout holding a {@link RecyclerView}.
 */
public final class RecyclerBottomSheetBinding implements ViewBinding {
  /** The root view of the layout */
  public final LinearLayout root;

  public final TextView information;

  public final RecyclerView recyclerView;

  public RecyclerBottomSheetBinding(LinearLayout root, TextView information,
      RecyclerView recyclerView) {

    this.root = root;
    this.information = information;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return this.root;
  }

  /**
   * Takes a view already inflated from the matching layout and does not inflate anything itself.
   */
  public static RecyclerBottomSheetBinding bind(View rootView) {

    TextView information;
    RecyclerView recyclerView;
    int viewId;
    viewId = R.id.information;
    information = ViewBindings.findChildViewById(rootView, viewId);
    if (information != null) {
      viewId = R.id.recyclerView;
      recyclerView = ViewBindings.findChildViewById(rootView, viewId);
      if (recyclerView != null) {
        return new RecyclerBottomSheetBinding((LinearLayout) rootView, information, recyclerView);
      }
    }
    // If information is missing, recyclerView is never searched, so the message names information
    // even when both are absent.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
