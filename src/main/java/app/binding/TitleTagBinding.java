/*
 * Binds a layout of three TextViews, subTitle, tag and title, inside a ConstraintLayout root. bind
 * resolves them in that order and throws a NullPointerException naming the first id that is
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleTagBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView subTitle;

  public final TextView tag;

  public final TextView title;

  /**
   * All three views are TextViews, so the constructor cannot detect swapped arguments. bind passes
   * them as subTitle, tag, title to match this parameter list.
   */
  public TitleTagBinding(
      ConstraintLayout root,
      TextView subTitle,
      TextView tag,
      TextView title) {
    this.root = root;
    this.subTitle = subTitle;
    this.tag = tag;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TitleTagBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitleTagBinding((ConstraintLayout) rootView, subTitle, tag, title);
    }
    // Reached only after a break, so the message names the first absent view in lookup order. With
    // both tag and title missing, the message names tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
