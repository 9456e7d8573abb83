/*
 * Binds a goods picture item. bind finds a TouchImageView and a type-name text by id under a
 * ConstraintLayout root and keeps them with the root. A missing child stops the lookup and throws
 * NullPointerException naming that id. The caller inflates the layout itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.ortiz.touchview.TouchImageView;

public final class GoodsPicItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TouchImageView rather than ImageView. If the view with this id is another class, the
   * assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final TouchImageView imgGoodsPic;

  @NonNull
  public final TextView tvTypeName;

  public GoodsPicItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TouchImageView imgGoodsPic, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.imgGoodsPic = imgGoodsPic;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsPicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The picture is checked before the text, so if both are absent the error names img_goods_pic.
    missingId: {
      id = R.id.img_goods_pic;
      TouchImageView imgGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (imgGoodsPic == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new GoodsPicItemBinding((ConstraintLayout) rootView, imgGoodsPic, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
