/*
 * Binds a screen whose root is a pull-to-refresh container holding a select-all checkbox, an
 * empty-state view, a RecyclerView, a header group, a header text and an underline view. bind
 * looks up the six children by ID in a fixed order and fails with a NullPointerException naming
 * the first missing ID. Otherwise it builds the binding. The root appears twice, as refreshView,
 * which getRoot returns, and as pullRefresh.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;
import com.dorviria.module.base.ui.MoMoErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrackBrandBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshView refreshView;

  @NonNull
  public final AppCompatCheckBox selectAllBox;

  @NonNull
  public final MoMoErrorView emptyView;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final Group selectHeader;

  /**
   * Refers to the same view as refreshView, because bind passes the cast rootView for both.
   */
  @NonNull
  public final PullToRefreshView pullRefresh;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View underline;

  public TrackBrandBinding(@NonNull PullToRefreshView refreshView,
      @NonNull AppCompatCheckBox selectAllBox, @NonNull MoMoErrorView emptyView,
      @NonNull RecyclerView brandList, @NonNull Group selectHeader,
      @NonNull PullToRefreshView pullRefresh, @NonNull TextView headerText,
      @NonNull View underline) {
    this.refreshView = refreshView;
    this.selectAllBox = selectAllBox;
    this.emptyView = emptyView;
    this.brandList = brandList;
    this.selectHeader = selectHeader;
    this.pullRefresh = pullRefresh;
    this.headerText = headerText;
    this.underline = underline;
  }

  @Override
  @NonNull
  public PullToRefreshView getRoot() {
    return refreshView;
  }

  @NonNull
  public static TrackBrandBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cbSelectAll;
      AppCompatCheckBox selectAllBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectAllBox == null) {
        break missingId;
      }

      id = R.id.emptyView;
      MoMoErrorView emptyView = (MoMoErrorView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvTrackBrand;
      RecyclerView brandList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.selectHeader;
      // A constraint Group holding the header views; the lookup fails only if no view with this ID
      // exists, or throws ClassCastException if that view is not a Group.
      Group selectHeader = (Group) ViewBindings.findChildViewById(rootView, id);
      if (selectHeader == null) {
        break missingId;
      }

      // Cast between lookups, so a root of another type throws ClassCastException before tvHeader
      // and viewUnderline are checked.
      PullToRefreshView pullRefresh = (PullToRefreshView) rootView;

      id = R.id.tvHeader;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.viewUnderline;
      // A plain View with no cast, so any view type with this ID satisfies the lookup.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new TrackBrandBinding((PullToRefreshView) rootView, selectAllBox, emptyView, brandList,
          selectHeader, pullRefresh, headerText, underline);
    }
    // For example, if rvTrackBrand is missing, id equals R.id.rvTrackBrand, the message names it
    // in package:id/rvTrackBrand form, and the three lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
