/*
 * Binds the frag_goods_detail_v4 layout: a ConstraintLayout root that holds an AppBarLayout, a
 * LinearLayout tab area, a FrameLayout, two RecyclerViews, a plain shadow View and an included
 * sub-layout. inflate creates the tree and hands its root to bind. bind looks the children up by
 * id in a fixed order, wraps the included view in a BannerItemBinding, and builds the holder only
 * if every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class FragGoodsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout frameTabArea;

  @NonNull
  public final FrameLayout frameWeb;

  /**
   * Nested holder for the view with id include, built by BannerItemBinding.bind rather than stored
   * as a raw view.
   */
  @NonNull
  public final BannerItemBinding includeLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTabList;

  @NonNull
  public final View viewShadow;

  public FragGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout frameTabArea,
      @NonNull FrameLayout frameWeb, @NonNull BannerItemBinding includeLayout,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTabList, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameTabArea = frameTabArea;
    this.frameWeb = frameWeb;
    this.includeLayout = includeLayout;
    this.rvList = rvList;
    this.rvTabList = rvTabList;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always choose the parent and whether to
   * attach; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_goods_detail_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGoodsDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameTabArea;
      LinearLayout frameTabArea = ViewBindings.findChildViewById(rootView, id);
      if (frameTabArea == null) {
        break missingId;
      }

      id = R.id.frameWeb;
      FrameLayout frameWeb = ViewBindings.findChildViewById(rootView, id);
      if (frameWeb == null) {
        break missingId;
      }

      // The include's root is found by its own id before it is passed to the nested bind, so a
      // missing include is reported through this method's own message.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Anything BannerItemBinding.bind throws propagates out of this method unchanged, and the
      // later lookups of rvList, rvTabList and viewShadow do not run.
      BannerItemBinding includeBinding = BannerItemBinding.bind(include);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvTabList;
      RecyclerView rvTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabList == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // here, even after every lookup has succeeded.
      return new FragGoodsDetailBinding((ConstraintLayout) rootView, appBarLayout, frameTabArea,
          frameWeb, includeBinding, rvList, rvTabList, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
