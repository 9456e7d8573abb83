/*
 * Inflates or binds a warning item with a logo image and a text view inside a RelativeLayout root.
 * The single inflate method takes a parent and an attach flag, then hands the inflated root to
 * bind. bind throws a NullPointerException naming logo or warning_text if either view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding for {@code item_zenrarel_warning.xml}.
 */
public final class ItemZenrarelWarningBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so the cast in bind fails for a root of any other class.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView warningText;

  public ItemZenrarelWarningBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.logo = logo;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZenrarelWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zenrarel_warning, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZenrarelWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Searched only after logo is found, so a missing logo hides whether warning_text exists.
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new ItemZenrarelWarningBinding((RelativeLayout) rootView, logo, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
