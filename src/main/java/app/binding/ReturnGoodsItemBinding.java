/*
 * Binds the limit_buy_detail_one_raw_return_item layout, exposing two LinearLayouts and one
 * TextView under a ConstraintLayout root. inflate creates the tree under a parent, attaches it
 * only on request and passes the root to bind. bind checks the three ids in order and throws on
 * the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ReturnGoodsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutReturnGoodsContent;

  @NonNull
  public final LinearLayout layoutReturnGoodsContentSet;

  @NonNull
  public final TextView returnGoodsLine1Text;

  public ReturnGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutReturnGoodsContent,
      @NonNull LinearLayout layoutReturnGoodsContentSet,
      @NonNull TextView returnGoodsLine1Text) {
    this.rootView = rootView;
    this.layoutReturnGoodsContent = layoutReturnGoodsContent;
    this.layoutReturnGoodsContentSet = layoutReturnGoodsContentSet;
    this.returnGoodsLine1Text = returnGoodsLine1Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.limit_buy_detail_one_raw_return_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnGoodsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      // The first id is snake_case and the second camelCase even though they fill fields with the
      // same naming pattern; each lookup must use the id exactly as the layout declares it.
      id = R.id.lay_return_goods_content;
      LinearLayout layoutReturnGoodsContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnGoodsContent == null) {
        break missingId;
      }

      id = R.id.layReturnGoodsContentSet;
      // The result is assigned to a LinearLayout, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      LinearLayout layoutReturnGoodsContentSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnGoodsContentSet == null) {
        break missingId;
      }

      id = R.id.tvReturnGoodsLine1;
      TextView returnGoodsLine1Text = ViewBindings.findChildViewById(rootView, id);
      if (returnGoodsLine1Text == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a ConstraintLayout
      // is reported as a ClassCastException, never as a missing id.
      return new ReturnGoodsItemBinding((ConstraintLayout) rootView, layoutReturnGoodsContent,
          layoutReturnGoodsContentSet, returnGoodsLine1Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
