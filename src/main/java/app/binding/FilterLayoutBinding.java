/*
 * Binds a filter bar: a ConstraintLayout holding sort labels, an advanced option, a display icon
 * and a divider line. inflate builds the filter layout resource and passes it to bind, which
 * resolves seven required children one after another in a nested chain. Each lookup runs only if
 * all earlier ones succeeded. The constructor maps its short parameter names onto the
 * search-prefixed fields.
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

/**
 *  商品搜尋列表
 *
 * */

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView searchAccuracy;

  @NonNull
  public final TextView advanced;

  @NonNull
  public final ImageView searchDisplayIcon;

  @NonNull
  public final TextView searchHot;

  @NonNull
  public final View searchLine;

  @NonNull
  public final TextView searchNew;

  @NonNull
  public final TextView searchPrice;

  /**
   * Parameter order must match the call in bind: accuracy, advanced, displayIcon, hot, line,
   * newTag, price. Swapping two TextView arguments would compile but bind the wrong views.
   */
  public FilterLayoutBinding(ConstraintLayout root, TextView accuracy, TextView advanced,
      ImageView displayIcon, TextView hot, View line, TextView newTag, TextView price) {
    this.root = root;
    this.searchAccuracy = accuracy;
    this.advanced = advanced;
    this.searchDisplayIcon = displayIcon;
    this.searchHot = hot;
    this.searchLine = line;
    this.searchNew = newTag;
    this.searchPrice = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.filter_layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // Example: if search_hot is absent, accuracy, advanced and displayIcon are found and id
    // becomes R.id.search_hot. The null check then fails, search_line, search_new and search_price
    // are never looked up, and the thrown message names search_hot.
    int id = R.id.search_accuracy;
    TextView accuracy = ViewBindings.findChildViewById(rootView, id);
    if (accuracy != null) {
      id = R.id.search_advanced;
      TextView advanced = ViewBindings.findChildViewById(rootView, id);
      if (advanced != null) {
        id = R.id.search_display_icon;
        ImageView displayIcon = ViewBindings.findChildViewById(rootView, id);
        if (displayIcon != null) {
          id = R.id.search_hot;
          TextView hot = ViewBindings.findChildViewById(rootView, id);
          if (hot != null) {
            id = R.id.search_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line != null) {
              id = R.id.search_new;
              TextView newTag = ViewBindings.findChildViewById(rootView, id);
              if (newTag != null) {
                id = R.id.search_price;
                TextView price = ViewBindings.findChildViewById(rootView, id);
                if (price != null) {
                  return new FilterLayoutBinding((ConstraintLayout) rootView, accuracy, advanced,
                      displayIcon, hot, line, newTag, price);
                }
              }
            }
          }
        }
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
