/*
 * Wraps the show_more_grid_item layout, whose FrameLayout root is stored twice, as rootView and as
 * container, alongside one required TextView found under grid_item. inflate builds the tree and
 * always hands it to bind, and bind throws a NullPointerException naming grid_item when that child
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ShowMoreGridItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView gridItem;

  public ShowMoreGridItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView gridItem) {
    this.rootView = rootView;
    this.container = container;
    this.gridItem = gridItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMoreGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_more_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowMoreGridItemBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup and needs none itself, so a root that is not a
      // FrameLayout throws ClassCastException here even when grid_item exists.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.grid_item;
      TextView gridItem = ViewBindings.findChildViewById(rootView, id);
      // grid_item is the only id looked up, so it is the only id this error path can ever report.
      if (gridItem == null) {
        break missingId;
      }

      return new ShowMoreGridItemBinding((FrameLayout) rootView, container, gridItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
