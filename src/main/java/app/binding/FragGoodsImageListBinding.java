/*
 * Holds typed references to a tab layout and a view pager under a constraint layout root, built
 * from frag_goods_image_list. inflate creates the tree and passes its root to bind. bind finds
 * tlList and then vpList by id and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class FragGoodsImageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlList;

  @NonNull
  public final ViewPager vpList;

  public FragGoodsImageListBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tlList,
      @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.tlList = tlList;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller adds the root to a container
   * later.
   */
  @NonNull
  public static FragGoodsImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails in addView.
   */
  @NonNull
  public static FragGoodsImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; passing parent still lends
    // it layout params.
    View root = inflater.inflate(R.layout.frag_goods_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGoodsImageListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception after the block can name the view that was
    // absent.
    missingId: {
      id = R.id.tlList;
      TabLayout tlList = ViewBindings.findChildViewById(rootView, id);
      if (tlList == null) {
        break missingId;
      }

      id = R.id.vpList;
      ViewPager vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      return new FragGoodsImageListBinding((ConstraintLayout) rootView, tlList, vpList);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
