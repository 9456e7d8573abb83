/*
 * Binds an already inflated ConstraintLayout root to an ImageView with id btnTopSearch and a
 * Toolbar with id toolbar. bind checks them in that order and throws naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnTopSearch;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must declare
   * that class for the cast to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  public TopSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnTopSearch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnTopSearch = btnTopSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSearchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.btnTopSearch;
      ImageView btnTopSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTopSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, only after both children are found.
      return new TopSearchBinding((ConstraintLayout) rootView, btnTopSearch, toolbar);
    }
    // If both views are missing, btnTopSearch is reported because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
