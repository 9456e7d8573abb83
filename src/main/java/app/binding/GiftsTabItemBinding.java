/*
 * Binds a gifts tab item: a LinearLayout root holding a title text and an underline image. inflate
 * creates the view from its layout and passes it to bind, which requires both children and throws
 * naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GiftsTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgGiftsTabLine;

  @NonNull
  public final TextView txtGiftsTabTitle;

  public GiftsTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGiftsTabLine,
      @NonNull TextView txtGiftsTabTitle) {
    this.rootView = rootView;
    this.imgGiftsTabLine = imgGiftsTabLine;
    this.txtGiftsTabTitle = txtGiftsTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The view is added to it afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.limit_descript_activity_gifts_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftsTabItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.img_gifts_tab_line;
      ImageView imgGiftsTabLine = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftsTabLine == null) {
        break missingId;
      }

      // Reached only after the line image is found, so a layout missing both views reports
      // img_gifts_tab_line, not this id.
      id = R.id.txt_gifts_tab_title;
      TextView txtGiftsTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftsTabTitle == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root of another type throws ClassCastException
      // here.
      return new GiftsTabItemBinding((LinearLayout) rootView, imgGiftsTabLine, txtGiftsTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
