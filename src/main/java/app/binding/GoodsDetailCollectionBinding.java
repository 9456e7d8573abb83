/*
 * Binds the layout activity_goods_detail_collection_page, whose root is a DrawerLayout, to typed
 * fields for a FrameLayout, a LinearLayout and a TextView. Both inflate overloads build the tree
 * and pass it to bind. bind looks up the children by ID and takes the drawer from the root itself.
 * It returns the binding, or throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsDetailCollectionBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * Filled from the root view, not by ID lookup, so it refers to the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layActionActivity;

  @NonNull
  public final TextView txtActionActivityBtn;

  public GoodsDetailCollectionBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout layActionActivity, @NonNull TextView txtActionActivityBtn) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.drawerLayout = drawerLayout;
    this.layActionActivity = layActionActivity;
    this.txtActionActivityBtn = txtActionActivityBtn;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only shapes the root's
    // LayoutParams and the add happens in the branch below.
    View root = inflater.inflate(R.layout.activity_goods_detail_collection_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // This cast sits between the first and second lookups. A wrong-typed root passes the
      // fragmentLayout check and then fails with ClassCastException, while a missing
      // fragmentLayout is reported first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layActionActivity;
      LinearLayout layActionActivity = ViewBindings.findChildViewById(rootView, id);
      if (layActionActivity == null) {
        break missingId;
      }

      id = R.id.txtActionActivityBtn;
      TextView txtActionActivityBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtActionActivityBtn == null) {
        break missingId;
      }

      return new GoodsDetailCollectionBinding((DrawerLayout) rootView, fragmentLayout, drawerLayout,
          layActionActivity, txtActionActivityBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
