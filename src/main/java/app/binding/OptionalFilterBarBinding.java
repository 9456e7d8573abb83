/*
 * Binds a filter bar layout that holds a ClassificationAdvanceLayout and an OptionalFilterLayout
 * under a ConstraintLayout root. inflate creates the layout without attaching it, adds it to
 * parent only when attachToParent is true, and then calls bind. bind finds the two children by ID
 * and stops with a NullPointerException naming the first ID it cannot find. Otherwise it builds
 * the binding and exposes the root both as root and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalFilterLayout;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationAdvanceLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionalFilterBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ClassificationAdvanceLayout advanceLayout;

  @NonNull
  public final OptionalFilterLayout filterLayout;

  @NonNull
  public final ConstraintLayout container;

  public OptionalFilterBarBinding(@NonNull ConstraintLayout root,
      @NonNull ClassificationAdvanceLayout advanceLayout,
      @NonNull OptionalFilterLayout filterLayout, @NonNull ConstraintLayout container) {
    this.root = root;
    this.advanceLayout = advanceLayout;
    this.filterLayout = filterLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionalFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means the returned view is the layout's root,
    // which bind needs, and never parent.
    View root = inflater.inflate(R.layout.optional_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalFilterBarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block while id still holds the ID just tried, so
    // the message after it names that view, e.g. fakeMarketingFilterLayout when only the first
    // lookup succeeded.
    missingId: {
      id = R.id.fakeMarketingAdvanceLayout;
      ClassificationAdvanceLayout advanceLayout =
          (ClassificationAdvanceLayout) ViewBindings.findChildViewById(rootView, id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.fakeMarketingFilterLayout;
      OptionalFilterLayout filterLayout = (OptionalFilterLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself; this cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new OptionalFilterBarBinding((ConstraintLayout) rootView, advanceLayout, filterLayout,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
