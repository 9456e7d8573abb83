/*
 * Wraps an existing view tree for a titled, horizontally scrolling tag strip with four separator
 * views; there is no inflate method, so callers pass in a root that is already inflated. bind
 * resolves the seven children in a fixed order. At the first null it leaves the labeled block with
 * id set to that child's ID and throws. Otherwise it returns a binding whose root is the given
 * view cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotSearchTagBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView columnTitle;

  public final LinearLayout hotSearchTagLayout;

  public final HorizontalScrollView scrollView;

  public final View divider24;

  public final View divider28;

  public final View divider29;

  public final View divider34;

  public HotSearchTagBinding2(ConstraintLayout rootView, TextView columnTitle,
      LinearLayout hotSearchTagLayout, HorizontalScrollView scrollView, View divider24,
      View divider28, View divider29, View divider34) {
    this.rootView = rootView;
    this.columnTitle = columnTitle;
    this.hotSearchTagLayout = hotSearchTagLayout;
    this.scrollView = scrollView;
    this.divider24 = divider24;
    this.divider28 = divider28;
    this.divider29 = divider29;
    this.divider34 = divider34;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HotSearchTagBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.columnTitle;
      TextView columnTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      // Because the checks run in order, a missing layout here means the scroll view and the four
      // dividers are never looked up.
      id = R.id.layout_hot_search_tag;
      LinearLayout hotSearchTagLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTagLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view24;
      // The four divider lookups skip the cast because their fields are typed View; only their
      // presence is checked.
      View divider24 = ViewBindings.findChildViewById(rootView, id);
      if (divider24 == null) {
        break missingId;
      }

      id = R.id.view28;
      View divider28 = ViewBindings.findChildViewById(rootView, id);
      if (divider28 == null) {
        break missingId;
      }

      id = R.id.view29;
      View divider29 = ViewBindings.findChildViewById(rootView, id);
      if (divider29 == null) {
        break missingId;
      }

      id = R.id.view34;
      View divider34 = ViewBindings.findChildViewById(rootView, id);
      if (divider34 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new HotSearchTagBinding2((ConstraintLayout) rootView, columnTitle, hotSearchTagLayout,
          scrollView, divider24, divider28, divider29, divider34);
    }
    // id still holds the ID of the lookup that failed, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
