/*
 * Binds the search_marketing_filter_bar layout, whose ConstraintLayout root holds two custom views
 * from the goods and marketing modules. inflate builds the tree unattached, optionally adds it to
 * the parent and calls bind. bind looks up the ClassificationAdvanceLayout first, then the
 * MarketingFilterLayout, and only then casts the root. Both root fields end up pointing at the
 * same ConstraintLayout.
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

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationAdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingFilterLayout;

public final class SearchMarketingFilterBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClassificationAdvanceLayout fakeMarketingAdvanceLayout;

  @NonNull
  public final MarketingFilterLayout fakeMarketingFilterLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  public SearchMarketingFilterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassificationAdvanceLayout fakeMarketingAdvanceLayout,
      @NonNull MarketingFilterLayout fakeMarketingFilterLayout,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.fakeMarketingAdvanceLayout = fakeMarketingAdvanceLayout;
    this.fakeMarketingFilterLayout = fakeMarketingFilterLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMarketingFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached by hand. That requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_marketing_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMarketingFilterBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
    int id;
    missingId: {
      id = R.id.fakeMarketingAdvanceLayout;
      // The result is assigned to the custom type. If the view with this id is of another class,
      // the assignment throws ClassCastException instead of taking the missing-view path.
      ClassificationAdvanceLayout fakeMarketingAdvanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeMarketingAdvanceLayout == null) {
        break missingId;
      }

      id = R.id.fakeMarketingFilterLayout;
      MarketingFilterLayout fakeMarketingFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeMarketingFilterLayout == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new SearchMarketingFilterBarBinding((ConstraintLayout) rootView,
          fakeMarketingAdvanceLayout, fakeMarketingFilterLayout, rootLayout);
    }
    // Only the two child lookups can reach this. For example, if only fakeMarketingFilterLayout is
    // absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
