/*
 * Binds a product tile made of a ConstraintLayout root, a tag layer, two ImageViews and four
 * TextViews. The root is exposed twice, as rootView and as contentRoot. Bind casts the root first,
 * then looks up the seven children in field order. The first one missing ends the walk with a
 * NullPointerException naming its resource id. If all are found, the root is cast again and passed
 * to the constructor. There is no inflate method, so the caller supplies the inflated tile.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagImageItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ResizeTagImageLayer frameTag;

  @NonNull
  public final ImageView ivAdultLimit;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvSoldOut;

  public TagImageItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull ResizeTagImageLayer frameTag,
      @NonNull ImageView ivAdultLimit, @NonNull ImageView ivImage, @NonNull TextView msg,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice1, @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.frameTag = frameTag;
    this.ivAdultLimit = ivAdultLimit;
    this.ivImage = ivImage;
    this.msg = msg;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice1 = tvPrice1;
    this.tvSoldOut = tvSoldOut;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagImageItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails at once with
      // ClassCastException, never with the missing-view error. Because it uses no id, it cannot
      // appear in the message.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.frame_tag;
      // ResizeTagImageLayer is found by the frame_tag id; the cast fails if the layout puts a
      // different view type under that id.
      ResizeTagImageLayer frameTag = (ResizeTagImageLayer) ViewBindings.findChildViewById(rootView, id);
      if (frameTag == null) {
        break missingId;
      }

      id = R.id.ivAdultLimit;
      ImageView ivAdultLimit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdultLimit == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      // The last lookup, reached only if the six before it all succeeded.
      TextView tvSoldOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // The root was already cast above, so this cast cannot fail at this point.
      return new TagImageItemBinding2((ConstraintLayout) rootView, contentRoot, frameTag,
          ivAdultLimit, ivImage, msg, tvOriginalPrice, tvPrice1, tvSoldOut);
    }
    // id holds the entry for whichever of the seven lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
