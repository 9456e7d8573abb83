/*
 * Binds a ConstraintLayout that holds four child views, each turned into an EightViewBinding
 * through that class's own bind. Lookups run in the order include, include2, include3, include6.
 * Each child is found and then bound before the next id is tried, so a failure inside
 * EightViewBinding.bind surfaces before later ids are even checked. No inflate method exists here,
 * so a root must be passed in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class IncludedSectionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EightViewBinding include;

  @NonNull
  public final EightViewBinding include2;

  @NonNull
  public final EightViewBinding include3;

  @NonNull
  public final EightViewBinding include6;

  public IncludedSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EightViewBinding include, @NonNull EightViewBinding include2,
      @NonNull EightViewBinding include3, @NonNull EightViewBinding include6) {
    this.rootView = rootView;
    this.include = include;
    this.include2 = include2;
    this.include3 = include3;
    this.include6 = include6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedSectionsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // is what lets each check break out to the shared error path.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created from the found child view. Anything EightViewBinding.bind
      // throws propagates out of this method unchanged, bypassing the missing-id message below.
      EightViewBinding binding_include = EightViewBinding.bind(include);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      EightViewBinding binding_include2 = EightViewBinding.bind(include2);

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      EightViewBinding binding_include3 = EightViewBinding.bind(include3);

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      EightViewBinding binding_include6 = EightViewBinding.bind(include6);

      return new IncludedSectionsBinding((ConstraintLayout) rootView, binding_include,
          binding_include2, binding_include3, binding_include6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
