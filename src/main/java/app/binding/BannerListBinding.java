/*
 * Holds typed references to a banner layout whose ConstraintLayout root contains an image, a
 * NestedScrollableHost, a RecyclerView, a RecyclerViewScrollbar and a spacer view. bind casts the
 * root, looks up five children by resource ID, and builds the binding once all are found. When a
 * lookup returns null it throws a NullPointerException naming that ID. Each field is set once in
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;
import com.dorviria.momobannerlibrary.utils.NestedScrollableHost;

public final class BannerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view itself, so it and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final NestedScrollableHost nshList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerViewScrollbar scrollbar;

  @NonNull
  public final View vUnderSpace;

  public BannerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivBanner,
      @NonNull NestedScrollableHost nshList, @NonNull RecyclerView rvList,
      @NonNull RecyclerViewScrollbar scrollbar, @NonNull View vUnderSpace) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivBanner = ivBanner;
    this.nshList = nshList;
    this.rvList = rvList;
    this.scrollbar = scrollbar;
    this.vUnderSpace = vUnderSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivBanner;
      // findChildViewById searches below the root, not the root itself; a view of another class
      // under this ID makes the assignment throw ClassCastException.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.nshList;
      NestedScrollableHost nshList = ViewBindings.findChildViewById(rootView, id);
      if (nshList == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      RecyclerViewScrollbar scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = R.id.vUnderSpace;
      View vUnderSpace = ViewBindings.findChildViewById(rootView, id);
      if (vUnderSpace == null) {
        break missingId;
      }

      return new BannerListBinding((ConstraintLayout) rootView, contentLayout, ivBanner, nshList,
          rvList, scrollbar, vUnderSpace);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null, and
    // getResourceName expands it to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
