/*
 * Holds the parts of the lay_momo_timer_view layout: three RollingTextViews for hour, minute and
 * second, separated by two colon TextViews inside a LinearLayout. inflate creates the tree
 * unattached, optionally adds it to the parent, and calls bind. bind looks the five children up in
 * the order colonLeft, colonRight, hour, minute, second and returns the holder only when all are
 * present, so every field is non-null once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class MomoTimerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView colonLeft;

  @NonNull
  public final TextView colonRight;

  /**
   * The three digit fields use the library's RollingTextView type. If a layout puts a plain
   * TextView under one of these ids, the typed assignment from findChildViewById throws
   * ClassCastException.
   */
  @NonNull
  public final RollingTextView hour;

  @NonNull
  public final RollingTextView minute;

  @NonNull
  public final RollingTextView second;

  public MomoTimerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView colonLeft,
      @NonNull TextView colonRight, @NonNull RollingTextView hour,
      @NonNull RollingTextView minute, @NonNull RollingTextView second) {
    this.rootView = rootView;
    this.colonLeft = colonLeft;
    this.colonRight = colonRight;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomoTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true it must be non-null,
    // since the view is added with addView afterwards.
    View root = inflater.inflate(R.layout.lay_momo_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomoTimerViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
    int id;
    missingId: {
      id = R.id.colonLeft;
      TextView colonLeft = ViewBindings.findChildViewById(rootView, id);
      if (colonLeft == null) {
        break missingId;
      }

      id = R.id.colonRight;
      TextView colonRight = ViewBindings.findChildViewById(rootView, id);
      if (colonRight == null) {
        break missingId;
      }

      id = R.id.hour;
      RollingTextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      RollingTextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      RollingTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with another root type fails with
      // ClassCastException only after all five lookups succeed.
      return new MomoTimerViewBinding((LinearLayout) rootView, colonLeft, colonRight, hour, minute,
          second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
