/*
 * Wraps a layout whose ConstraintLayout root holds a ComposeView top bar and a RecyclerView of
 * thumbnails. bind finds the two children by ID and, when both are present, builds the binding
 * with the root also exposed as container. If a child is missing, it throws a NullPointerException
 * naming its ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView thumbnailList;

  public ThumbnailListBinding(@NonNull ConstraintLayout root, @NonNull ComposeView topBar,
      @NonNull ConstraintLayout container, @NonNull RecyclerView thumbnailList) {
    this.root = root;
    this.topBar = topBar;
    this.container = container;
    this.thumbnailList = thumbnailList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThumbnailListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cymeTor;
      ComposeView topBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Cast between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before rvThumbnail is checked; container and root are the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rvThumbnail;
      RecyclerView thumbnailList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      return new ThumbnailListBinding((ConstraintLayout) rootView, topBar, container,
          thumbnailList);
    }
    // id still holds the ID of the lookup that returned null, e.g. R.id.rvThumbnail if only the
    // top bar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
