/*
 * Holds an image and a text view from the search_fuzzy_item layout, which has a ConstraintLayout
 * root. inflate creates the layout and then calls bind, which finds imageView5 and then
 * search_fuzzy_text and throws a NullPointerException naming the first that is missing.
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

public final class SearchFuzzyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView searchFuzzyText;

  public SearchFuzzyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull TextView searchFuzzyText) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.searchFuzzyText = searchFuzzyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFuzzyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which bind needs; when
    // attachToParent is true the root is added to parent afterwards, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.search_fuzzy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFuzzyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.search_fuzzy_text;
      TextView searchFuzzyText = ViewBindings.findChildViewById(rootView, id);
      if (searchFuzzyText == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SearchFuzzyItemBinding((ConstraintLayout) rootView, imageView5, searchFuzzyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
