/*
 * Binds an existing change-limit layout held in a NestedScrollView. bind checks five required
 * children by id in field order and stops at the first one missing, reporting its resource name.
 * Otherwise it builds the instance, and getRoot returns the scroll view root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ChangeLimitBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Kept as a plain View, so only View methods apply to it without a further cast.
   */
  @NonNull
  public final View changeToLimitArea;

  @NonNull
  public final TextView changeToLimitSearch;

  /**
   * The container id is typed FrameLayout here, while the auto-pay scroll binding types its
   * container as a LinearLayout, so each layout decides the class independently.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView rightArrow;

  public ChangeLimitBinding(@NonNull NestedScrollView rootView,
      @NonNull View changeToLimitArea, @NonNull TextView changeToLimitSearch,
      @NonNull FrameLayout container, @NonNull View divider, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.changeToLimitArea = changeToLimitArea;
    this.changeToLimitSearch = changeToLimitSearch;
    this.container = container;
    this.divider = divider;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLimitBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.change_to_limit_area;
      View changeToLimitArea = ViewBindings.findChildViewById(rootView, id);
      if (changeToLimitArea == null) {
        break missingId;
      }

      id = R.id.change_to_limit_search;
      TextView changeToLimitSearch = ViewBindings.findChildViewById(rootView, id);
      if (changeToLimitSearch == null) {
        break missingId;
      }

      id = R.id.container;
      // The cast to FrameLayout happens at this assignment, so a container of another class throws
      // ClassCastException rather than reaching the null check.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Only a NestedScrollView root passes this cast; it runs after all five children were found.
      return new ChangeLimitBinding((NestedScrollView) rootView, changeToLimitArea,
          changeToLimitSearch, container, divider, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
