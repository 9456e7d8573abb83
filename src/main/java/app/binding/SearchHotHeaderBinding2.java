/*
 * Wraps a layout whose root is a single TextView and exposes it both as rootView and as firstText.
 * Inflate creates the layout, and bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;

public final class SearchHotHeaderBinding2 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView firstText;

  public SearchHotHeaderBinding2(@NonNull TextView rootView, @NonNull TextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind receives the TextView root rather than the parent.
    View root = inflater.inflate(R.layout.item_search_hot_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotHeaderBinding2 bind(@NonNull View rootView) {
    // An explicit check, because without a child lookup nothing else would catch a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup. A root that is not a TextView fails with ClassCastException, and both
    // fields end up as this one object.
    TextView textView = (TextView) rootView;
    return new SearchHotHeaderBinding2(textView, textView);
  }
}
