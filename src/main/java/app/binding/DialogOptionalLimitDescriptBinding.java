package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class DialogOptionalLimitDescriptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the clickable back area. Its icon is a separate view, found by its own id and stored
   * as btnBackIcon.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView btnBackIcon;

  @NonNull
  public final RecyclerView recycleLimitDescript;

  public DialogOptionalLimitDescriptBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull ImageView btnBackIcon,
      @NonNull RecyclerView recycleLimitDescript) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackIcon = btnBackIcon;
    this.recycleLimitDescript = recycleLimitDescript;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionalLimitDescriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionalLimitDescriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView only when asked. That path needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_optional_limit_descript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionalLimitDescriptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break reports the view that was not found. For example,
    // with btnBack_icon absent, the message names R.id.btnBack_icon.
    missingId: {
      id = R.id.btnBack;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBack_icon;
      ImageView btnBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnBackIcon == null) {
        break missingId;
      }

      id = R.id.recycle_limit_descript;
      RecyclerView recycleLimitDescript = ViewBindings.findChildViewById(rootView, id);
      if (recycleLimitDescript == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view exception.
      return new DialogOptionalLimitDescriptBinding((LinearLayout) rootView, btnBack, btnBackIcon,
          recycleLimitDescript);
    }
    // Reached only when a lookup breaks out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
