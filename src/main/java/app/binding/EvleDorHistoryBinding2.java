/*
 * Binds an already inflated history screen whose ConstraintLayout root holds a Button, a
 * ComposeView top bar and a RecyclerView. There is no inflate method, so a caller must inflate the
 * layout itself and pass the root to bind. bind returns the holder or throws naming the first
 * missing id. rootLayout and rootView refer to the same root object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class EvleDorHistoryBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckEvleDorHistory;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvEntrances;

  public EvleDorHistoryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckEvleDorHistory, @NonNull ComposeView topBar,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvEntrances) {
    this.rootView = rootView;
    this.btnCheckEvleDorHistory = btnCheckEvleDorHistory;
    this.topBar = topBar;
    this.rootLayout = rootLayout;
    this.rvEntrances = rvEntrances;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvleDorHistoryBinding2 bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
    int id;
    missingId: {
      id = R.id.btnCheckEvleDorHistory;
      Button btnCheckEvleDorHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckEvleDorHistory == null) {
        break missingId;
      }

      // topBar is looked up by R.id.cymeTor, not by an id matching the field name.
      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast before the RecyclerView lookup. A root of another type throws
      // ClassCastException even if rvEntrances would also be missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvEntrances;
      RecyclerView rvEntrances = ViewBindings.findChildViewById(rootView, id);
      if (rvEntrances == null) {
        break missingId;
      }

      return new EvleDorHistoryBinding2((ConstraintLayout) rootView, btnCheckEvleDorHistory,
          topBar, rootLayout, rvEntrances);
    }
    // Reached only by a break. For instance, with the button found but no R.id.cymeTor child, the
    // message names cymeTor, not topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
