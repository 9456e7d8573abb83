/*
 * Binds a ConstraintLayout root holding a close group, an image, a nested switch binding and an
 * under space view. There is no inflate, so callers pass a view they already hold. bind checks
 * each child in order, wraps lay_switch in a LaySwitchBinding and throws naming the first missing
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PersonalSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group only references other views by id. It is found like any child, but
   * setting its visibility changes the views it lists.
   */
  @NonNull
  public final Group closeGroup;

  @NonNull
  public final ImageView personalImage;

  @NonNull
  public final LaySwitchBinding laySwitch;

  @NonNull
  public final View underSpace;

  public PersonalSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group closeGroup,
      @NonNull ImageView personalImage, @NonNull LaySwitchBinding laySwitch,
      @NonNull View underSpace) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeGroup = closeGroup;
    this.personalImage = personalImage;
    this.laySwitch = laySwitch;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalSwitchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error thrown below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong class throws ClassCastException at
      // once rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.groupClose;
      Group closeGroup = ViewBindings.findChildViewById(rootView, id);
      if (closeGroup == null) {
        break missingId;
      }

      id = R.id.imgPersonal;
      ImageView personalImage = ViewBindings.findChildViewById(rootView, id);
      if (personalImage == null) {
        break missingId;
      }

      id = R.id.lay_switch;
      View lay_switch = ViewBindings.findChildViewById(rootView, id);
      if (lay_switch == null) {
        break missingId;
      }
      // LaySwitchBinding.bind runs on the found view before underSpace is checked. Anything it
      // throws leaves this method before underSpace is looked at.
      LaySwitchBinding binding_laySwitch = LaySwitchBinding.bind(lay_switch);

      id = R.id.underSpace;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new PersonalSwitchBinding((ConstraintLayout) rootView, contentLayout, closeGroup,
          personalImage, binding_laySwitch, underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
