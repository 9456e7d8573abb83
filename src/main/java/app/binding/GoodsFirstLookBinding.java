/*
 * Binds the lay_goods_first_look layout: a title image, a RecyclerView and two plain views under a
 * ConstraintLayout root. inflate needs a real parent and passes the inflated root to bind, which
 * resolves the four children by id in a fixed order and throws NullPointerException on the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsFirstLookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Same object as rootView, not a separate child; bind fills it with the cast root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View underSpace;

  @NonNull
  public final View viewShadow;

  public GoodsFirstLookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rv, @NonNull View underSpace,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.layout = layout;
    this.rv = rv;
    this.underSpace = underSpace;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFirstLookBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for root even when attachToParent is false; attaching is
    // left to the branch below, so the root is added at most once.
    View root = inflater.inflate(R.layout.lay_goods_first_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFirstLookBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one exits the block with its id.
    int id;
    missingId: {
      id = R.id.ivTitle;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // No lookup here: the root view itself fills the layout field, so a missing id is never
      // reported for it, and a root that is not a ConstraintLayout throws ClassCastException at
      // this point, before rv is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.underSpace;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new GoodsFirstLookBinding((ConstraintLayout) rootView, ivTitle, layout, rv, underSpace,
          viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
