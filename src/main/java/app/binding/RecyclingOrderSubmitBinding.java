/*
 * Binds a fragment layout: a ConstraintLayout root with a RecyclerView, a done text and a
 * background view. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates the resource and calls bind, which resolves the three children by ID in order
 * and throws NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for the view {@code frag_recycling_order_submit.xml}.
 */
public final class RecyclingOrderSubmitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvOrderSubmit;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final View viewBtnBackground;

  public RecyclingOrderSubmitBinding(
      @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvOrderSubmit,
      @NonNull TextView tvDone,
      @NonNull View viewBtnBackground) {
    this.root = root;
    this.rvOrderSubmit = rvOrderSubmit;
    this.tvDone = tvDone;
    this.viewBtnBackground = viewBtnBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout for this binding without a parent.
   */
  @NonNull
  public static RecyclingOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no addView call and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static RecyclingOrderSubmitBinding bind(@NonNull View rootView) {
    int id;
    // missingId is final but assigned on each failure path. Each assignment is followed by a
    // throw, so only one ever runs.
    final String missingId;
    final RecyclerView idRvOrderSubmit;
    id = R.id.rvOrderSubmit;
    idRvOrderSubmit = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (idRvOrderSubmit == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvDone;
    id = R.id.tvDone;
    idTvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvDone == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final View idViewBtnBackground;
    id = R.id.viewBtnBackground;
    // This view is not cast, so any view type carrying this ID satisfies the check.
    idViewBtnBackground = ViewBindings.findChildViewById(rootView, id);
    if (idViewBtnBackground == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // If tvDone and viewBtnBackground are both missing, the message names only tvDone, since the
    // throw happens before the third lookup.
    return new RecyclingOrderSubmitBinding(
	(ConstraintLayout) rootView, idRvOrderSubmit, idTvDone, idViewBtnBackground);
  }

  /**
   * Inflates the layout for this binding, using {@code parent} for the layout parameters, and adds
   * the inflated view to {@code parent} when {@code attachToParent} is true.
   */
  @NonNull
  public static RecyclingOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is the
    // view bind needs.
    final View view = inflater.inflate(R.layout.frag_recycling_order_submit, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
