/*
 * Wraps a card layout whose ConstraintLayout root holds a RecyclerView, a custom scrollbar and a
 * spacer view, so callers get typed references instead of repeating lookups. inflate builds the
 * view tree and hands it to bind. bind finds each required child by ID, then either returns a
 * binding or throws naming the first missing ID. Each field is set once in the constructor and
 * never changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;

public final class BigCardRecycleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the root itself, so this is a second
   * name for one view.
   */
  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final RecyclerView bigcardRecycler;

  @NonNull
  public final RecyclerViewScrollbar scrollbar;

  @NonNull
  public final View underSpace;

  public BigCardRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlContent, @NonNull RecyclerView bigcardRecycler,
      @NonNull RecyclerViewScrollbar scrollbar, @NonNull View underSpace) {
    this.rootView = rootView;
    this.ctlContent = ctlContent;
    this.bigcardRecycler = bigcardRecycler;
    this.scrollbar = scrollbar;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigCardRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, while adding the view
    // happens separately below; when attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.lay_v3_bigcardview_recyclelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigCardRecycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than searched for, since the child lookups below search beneath
      // the root; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout ctlContent = (ConstraintLayout) rootView;

      id = R.id.bigcardRecycler;
      RecyclerView bigcardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bigcardRecycler == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      RecyclerViewScrollbar scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = R.id.under_space;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new BigCardRecycleBinding((ConstraintLayout) rootView, ctlContent, bigcardRecycler,
          scrollbar, underSpace);
    }
    // id still holds the ID of the lookup that broke out, so the message names the first missing
    // view; if only the scrollbar is absent, id is R.id.scrollbar and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
