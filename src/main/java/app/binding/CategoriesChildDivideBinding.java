/*
 * Wraps the categories_v2_child_divide layout, whose root is the only view kept: bind rejects a
 * null root and stores it with no child lookups, and inflate feeds a freshly inflated root to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CategoriesChildDivideBinding implements ViewBinding {
  @NonNull
  public final View root;

  public CategoriesChildDivideBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CategoriesChildDivideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Unlike most sibling bindings, parent is marked non-null here and there is no single-argument
    // inflate.
    View view = inflater.inflate(R.layout.categories_v2_child_divide, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CategoriesChildDivideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CategoriesChildDivideBinding(rootView);
  }
}
