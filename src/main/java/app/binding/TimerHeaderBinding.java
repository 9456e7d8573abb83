/*
 * Binds an already inflated timer header: a ConstraintLayout root with a right-side icon, a
 * MomoTimer, a title background image and a spacer view. With no inflate method, the caller passes
 * the root to bind. bind casts the root first, then checks the four children in order, returning
 * the holder or throwing NullPointerException for the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.custom.MomoTimer;

public final class TimerHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView headerRightIcon;

  @NonNull
  public final MomoTimer timer;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final View underSpace;

  public TimerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView headerRightIcon,
      @NonNull MomoTimer timer, @NonNull ImageView titleBg, @NonNull View underSpace) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.headerRightIcon = headerRightIcon;
    this.timer = timer;
    this.titleBg = titleBg;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when children are also missing. The result serves as rootLayout, and rootView is cast
      // again at construction.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.header_right_icon;
      ImageView headerRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerRightIcon == null) {
        break missingId;
      }

      // The timer field is looked up by R.id.momoTimer, so a missing timer is reported under that
      // name rather than timer.
      id = R.id.momoTimer;
      MomoTimer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new TimerHeaderBinding((ConstraintLayout) rootView, rootLayout, headerRightIcon,
          timer, titleBg, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
