/*
 * Holds the two TextViews of the limit_descript_activity_duration_item layout under a LinearLayout
 * root. inflate creates the tree without attaching it, optionally adds it to the parent, then
 * calls bind. bind checks both children in turn and either returns the holder or throws a
 * NullPointerException naming the first missing id.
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

public final class DescriptActivityDurationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtDescriptContent;

  @NonNull
  public final TextView txtDescriptIcon;

  public DescriptActivityDurationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDescriptContent, @NonNull TextView txtDescriptIcon) {
    this.rootView = rootView;
    this.txtDescriptContent = txtDescriptContent;
    this.txtDescriptIcon = txtDescriptIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptActivityDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and the parent only supplies layout params here. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.limit_descript_activity_duration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptActivityDurationItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
    int id;
    missingId: {
      id = R.id.txt_descript_content;
      TextView txtDescriptContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptContent == null) {
        break missingId;
      }

      // This is reached only when the content view exists. If the icon is the one absent, id still
      // holds R.id.txt_descript_icon at the break, so the message names that entry, ending in
      // id/txt_descript_icon.
      id = R.id.txt_descript_icon;
      TextView txtDescriptIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptIcon == null) {
        break missingId;
      }

      return new DescriptActivityDurationItemBinding((LinearLayout) rootView, txtDescriptContent,
          txtDescriptIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
