/*
 * Binds a row layout: a ConstraintLayout holding an action icon, a LinearLayout of titles and a
 * label. inflate builds the layout resource and calls bind. bind casts the root once, finds
 * ivAction, llTitles and tvLabel in that order, and returns a binding where root and container are
 * the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsInsuranceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Set from the same cast root view as root, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LinearLayout titles;

  @NonNull
  public final TextView label;

  public GoodsInsuranceBinding(ConstraintLayout root, ConstraintLayout container,
      ImageView actionIcon, LinearLayout titles, TextView label) {
    this.root = root;
    this.container = container;
    this.actionIcon = actionIcon;
    this.titles = titles;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_detail_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsInsuranceBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id = R.id.ivAction;
    ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
    if (actionIcon != null) {
      id = R.id.llTitles;
      LinearLayout titles = ViewBindings.findChildViewById(rootView, id);
      if (titles != null) {
        // tvLabel is checked last, so a missing label is not reported when an earlier child is
        // also absent; only the first missing id appears in the message.
        id = R.id.tvLabel;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
          return new GoodsInsuranceBinding(container, container, actionIcon, titles, label);
        }
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
