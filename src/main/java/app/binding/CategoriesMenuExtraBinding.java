/*
 * Binds the lay_categories_menu_v2_extra layout, whose root is a LinearLayout holding a top bar
 * and a RecyclerView. inflate builds the view tree and hands its root to bind. bind finds both
 * children by id and wraps the top bar in its own TopSearchBinding. If either id is absent, it
 * fails with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoriesMenuExtraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopSearchBinding topBar;

  @NonNull
  public final RecyclerView extraList;

  public CategoriesMenuExtraBinding(@NonNull LinearLayout rootView, @NonNull TopSearchBinding topBar,
      @NonNull RecyclerView extraList) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.extraList = extraList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesMenuExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, not the parent, so bind
    // receives the right view. The parent still supplies layout params, and when attachToParent is
    // true it must be non-null for addView.
    View root = inflater.inflate(R.layout.lay_categories_menu_v2_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesMenuExtraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layExtraTopBar;
      View layExtraTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layExtraTopBar == null) {
        break missingId;
      }
      // This is reached only after the null check, so the nested binding is never handed a missing
      // view.
      TopSearchBinding binding_topBar = TopSearchBinding.bind(layExtraTopBar);

      id = R.id.rvExtra;
      RecyclerView extraList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (extraList == null) {
        break missingId;
      }

      return new CategoriesMenuExtraBinding((LinearLayout) rootView, binding_topBar, extraList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
