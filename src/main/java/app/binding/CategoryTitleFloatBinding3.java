/*
 * Wraps the root of layout categories_v2_title_float_divide, which has no bound children, so the
 * binding holds only that root; inflate builds the view tree and hands it to bind, which wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;

public final class CategoryTitleFloatBinding3 implements ViewBinding {
  @NonNull
  public final View rootView;

  public CategoryTitleFloatBinding3(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTitleFloatBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new layout root rather than
    // the parent, while a supplied parent still gives it layout params.
    View root = inflater.inflate(R.layout.categories_v2_title_float_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTitleFloatBinding3 bind(@NonNull View rootView) {
    // Checked at run time despite the annotation, so a null root fails here before any binding
    // exists.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CategoryTitleFloatBinding3(rootView);
  }
}
