/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout: a
 * description text, its background view, a constraint Group and a FrameLayout result container.
 * The static bind method builds an instance from a view tree. It looks up each child by resource
 * ID in a fixed order, then passes the results and the cast root to the constructor. The fields
 * are final and set once, so a binding stays tied to the tree it was built from.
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

public final class DescriptionResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final View descriptionBackground;

  @NonNull
  public final Group descriptionGroup;

  @NonNull
  public final FrameLayout resultContainer;

  public DescriptionResultBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextView description,
      @NonNull View descriptionBackground,
      @NonNull Group descriptionGroup,
      @NonNull FrameLayout resultContainer) {
    this.root = root;
    this.description = description;
    this.descriptionBackground = descriptionBackground;
    this.descriptionGroup = descriptionGroup;
    this.resultContainer = resultContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static DescriptionResultBinding bind(@NonNull View rootView) {
    int id;
    // missingId is final yet assigned in every failure branch. This compiles only because each
    // assignment is followed by a throw, so at most one of them runs.
    final String missingId;
    final TextView idDescription;
    id = R.id.description;
    // findChildViewById searches the descendants of rootView, not rootView itself. A view with
    // this ID but the wrong type fails with ClassCastException rather than the null check below.
    idDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idDescription == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final View idDescriptionBackground;
    id = R.id.description_background;
    idDescriptionBackground = ViewBindings.findChildViewById(rootView, id);
    if (idDescriptionBackground == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final Group idDescriptionGroup;
    id = R.id.description_group;
    idDescriptionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
    if (idDescriptionGroup == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final FrameLayout idResultContainer;
    id = R.id.result_container;
    idResultContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (idResultContainer == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The root cast comes last, so a root that is not a ConstraintLayout is reported only after
    // all four children were found.
    return new DescriptionResultBinding(
	(ConstraintLayout) rootView, idDescription, idDescriptionBackground, idDescriptionGroup, idResultContainer);
  }
}
