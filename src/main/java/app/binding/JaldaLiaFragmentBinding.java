/*
 * Binds the jaldalia_fragment layout: an error view used as emptyView, a filter bar, a
 * RecyclerView, a shimmer placeholder and a header text, with the root also exposed as
 * contentLayout. inflate creates the tree and hands it to bind. bind looks up five ids in a fixed
 * order and either returns the binding or throws an exception naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.filter.FilterBarLayoutV2;
import com.dorviria.module.base.ui.MoMoErrorView;

/**
 * Binding for jaldalia_fragment. Only the three-argument inflate exists, so callers must state a
 * parent and whether to attach.
 */
public final class JaldaLiaFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under the emptyView id, whose class is MoMoErrorView.
   */
  @NonNull
  public final MoMoErrorView emptyView;

  @NonNull
  public final FilterBarLayoutV2 filterBarLayout;

  @NonNull
  public final RecyclerView jaldaLiaList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView trackHeader;

  public JaldaLiaFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoMoErrorView emptyView, @NonNull FilterBarLayoutV2 filterBarLayout,
      @NonNull RecyclerView jaldaLiaList, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView trackHeader) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.filterBarLayout = filterBarLayout;
    this.jaldaLiaList = jaldaLiaList;
    this.shimmerLayout = shimmerLayout;
    this.contentLayout = contentLayout;
    this.trackHeader = trackHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JaldaLiaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. It is added to only when attachToParent is true, and
    // then it must be non-null.
    View root = inflater.inflate(R.layout.jaldalia_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JaldaLiaFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup. If filter_bar_layout is missing, emptyView was found
      // first and id holds R.id.filter_bar_layout when the block is left.
      id = R.id.emptyView;
      MoMoErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_bar_layout;
      FilterBarLayoutV2 filterBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterBarLayout == null) {
        break missingId;
      }

      id = R.id.jaldaLiaList;
      RecyclerView jaldaLiaList = ViewBindings.findChildViewById(rootView, id);
      if (jaldaLiaList == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root doubles as contentLayout between the shimmer and trackHeader lookups. This step
      // cannot fail, so a missing trackHeader is still reported after the four earlier ids were
      // found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.trackHeader;
      TextView trackHeader = ViewBindings.findChildViewById(rootView, id);
      if (trackHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new JaldaLiaFragmentBinding((ConstraintLayout) rootView, emptyView, filterBarLayout,
          jaldaLiaList, shimmerLayout, contentLayout, trackHeader);
    }
    // Reached only through a break, with id holding the first of the five ids whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
