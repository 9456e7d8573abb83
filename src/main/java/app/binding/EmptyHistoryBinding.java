/*
 * Binds an empty-history item: a ConstraintLayout with an icon and a text, exposed as icon and
 * text rather than by their layout ids imageView24 and textView25. inflate builds the tree under
 * an optional parent and passes its root to bind. bind fails with a NullPointerException naming
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public EmptyHistoryBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_empty_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView24;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only after imageView24 was found, so a message naming textView25 means the icon
      // exists.
      id = R.id.textView25;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new EmptyHistoryBinding((ConstraintLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
