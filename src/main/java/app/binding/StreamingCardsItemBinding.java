/*
 * Binds a streaming cards item: a RecyclerView with a RecyclerViewScrollbar and a spacer under a
 * ConstraintLayout root. inflate creates the view and passes it to bind. bind checks three ids,
 * reuses the root as the parent field, and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

public final class StreamingCardsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewScrollbar scrollbar;

  /**
   * When built by bind, this refers to the same view as rootView. It is not the ViewGroup passed
   * to inflate, even though the names match.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final View underSpace;

  public StreamingCardsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerViewScrollbar scrollbar,
      @NonNull ConstraintLayout parent, @NonNull View underSpace) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollbar = scrollbar;
    this.parent = parent;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamingCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate parameter parent only provides layout params here. If attachToParent is true it
    // also receives the root, and in that case it must be non-null.
    View root = inflater.inflate(R.layout.item_strreaming_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamingCardsItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      RecyclerViewScrollbar scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. Because the cast sits between the
      // scrollbar and spacer lookups, a non-ConstraintLayout root throws ClassCastException only
      // after recyclerView and scrollbar have been found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new StreamingCardsItemBinding((ConstraintLayout) rootView, recyclerView, scrollbar,
          parent, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
