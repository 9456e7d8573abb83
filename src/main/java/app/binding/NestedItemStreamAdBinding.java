/*
 * Binds a small layout whose root is a MaterialCardView holding one ImageView. inflate builds the
 * tree from the layout resource and optionally adds it to parent. bind then finds the image by ID
 * and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for the view {@code nested_item_stream_ad.xml}.
 */
public final class NestedItemStreamAdBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView ivAdImage;

  public NestedItemStreamAdBinding(
      @NonNull MaterialCardView root,
      @NonNull ImageView ivAdImage) {
    this.root = root;
    this.ivAdImage = ivAdImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Inflates the layout for this binding, using {@code parent} for the layout parameters, and adds
   * the inflated view to {@code parent} when {@code attachToParent} is true.
   */
  @NonNull
  public static NestedItemStreamAdBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself instead of parent, so bind receives
    // the right root.
    final View view = inflater.inflate(R.layout.nested_item_stream_ad, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static NestedItemStreamAdBinding bind(@NonNull View rootView) {
    // id can be final here because only one lookup is made. The other bindings reuse a non-final
    // id across several lookups.
    final int id;
    final String missingId;
    final ImageView idImageView;
    id = R.id.ivAdImage;
    idImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (idImageView == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // rootView is cast to MaterialCardView, so a layout with another root type fails here with
    // ClassCastException.
    return new NestedItemStreamAdBinding(
	(MaterialCardView) rootView, idImageView);
  }
}
