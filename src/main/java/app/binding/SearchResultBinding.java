/*
 * Wraps an inflated view whose ConstraintLayout root holds six children. They are a description
 * text, a background view and a Group, a full-site search text, a FrameLayout container and the
 * view at search_error. There is no inflate method; callers pass their own root to bind. bind
 * looks up the six children by id in order and returns a binding, or throws naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View descriptionBackground;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of every view it references, so
   * several views can be toggled at once.
   */
  @NonNull
  public final Group descriptionGroup;

  @NonNull
  public final TextView fullSiteSearch;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final MoMoErrorView searchError;

  public SearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull View descriptionBackground, @NonNull Group descriptionGroup,
      @NonNull TextView fullSiteSearch, @NonNull FrameLayout resultContainer,
      @NonNull MoMoErrorView searchError) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionBackground = descriptionBackground;
    this.descriptionGroup = descriptionGroup;
    this.fullSiteSearch = fullSiteSearch;
    this.resultContainer = resultContainer;
    this.searchError = searchError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow field order, so with several views missing only the first in this sequence
      // is named.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_background;
      View descriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBackground == null) {
        break missingId;
      }

      id = R.id.description_group;
      Group descriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.full_site_search;
      TextView fullSiteSearch = ViewBindings.findChildViewById(rootView, id);
      if (fullSiteSearch == null) {
        break missingId;
      }

      id = R.id.result_container;
      FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.search_error;
      MoMoErrorView searchError = ViewBindings.findChildViewById(rootView, id);
      if (searchError == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found.
      return new SearchResultBinding((ConstraintLayout) rootView, description,
          descriptionBackground, descriptionGroup, fullSiteSearch, resultContainer, searchError);
    }
    // A missing error view, for example, gives a message ending in id/search_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
