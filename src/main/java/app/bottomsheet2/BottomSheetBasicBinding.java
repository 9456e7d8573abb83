/*
 * Binds the views of the bottom_sheet_basic layout to typed public fields, so callers don't have
 * to look them up again. A caller either inflates the layout through inflate, which passes the new
 * view to bind, or calls bind directly on a view it already holds. bind looks up each required
 * child by ID in a fixed order and throws at the first one it cannot find. The root view itself
 * fills both root and bottomSheet.
 */
package app.bottomsheet2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorviria.ui.bottomsheet.ConstrainHeightLinearLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class implements a {@link ViewBinding} class for the Layout Resource {@code layout/bottom_sheet_basic}
 */
public final class BottomSheetBasicBinding implements ViewBinding {
  /** The root view of the layout */
  public final ConstrainHeightLinearLayout root;

  public final TextView btnBottom;

  public final LinearLayout layBottomSheet;

  public final LinearLayout layContainer;

  /**
   * Holds the same object as root, because bind casts the root view into this field instead of
   * looking it up by ID.
   */
  public final ConstrainHeightLinearLayout bottomSheet;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final View vLine;

  public BottomSheetBasicBinding(ConstrainHeightLinearLayout root, TextView btnBottom,
      LinearLayout layBottomSheet, LinearLayout layContainer, ConstrainHeightLinearLayout bottomSheet,
      TextView tvSubtitle, TextView tvTitle, View vLine) {

    this.root = root;
    this.btnBottom = btnBottom;
    this.layBottomSheet = layBottomSheet;
    this.layContainer = layContainer;
    this.bottomSheet = bottomSheet;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  public ConstrainHeightLinearLayout getRoot() {
    return this.root;
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent view that the LayoutInflater should attach to
   * @param attachToParent Whether the root view should be attached to the parent
   */
  public static BottomSheetBasicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {

    // Inflating with attachToParent false still lets parent supply layout parameters for the root.
    // Attaching is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View view = inflater.inflate(R.layout.bottom_sheet_basic, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return BottomSheetBasicBinding.bind(view);
  }

  public static BottomSheetBasicBinding bind(View rootView) {

    TextView btnBottom;
    LinearLayout layBottomSheet;
    LinearLayout layContainer;
    ConstrainHeightLinearLayout bottomSheet;
    TextView tvSubtitle;
    TextView tvTitle;
    View vLine;
    // Holds the ID of the lookup tried last, so when a lookup fails the exception message names
    // the first missing view.
    int viewId;
    viewId = R.id.btnBottom;
    btnBottom = ViewBindings.findChildViewById(rootView, viewId);
    if (btnBottom != null) {
      viewId = R.id.layBottomSheet;
      layBottomSheet = ViewBindings.findChildViewById(rootView, viewId);
      if (layBottomSheet != null) {
        viewId = R.id.layContainer;
        layContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (layContainer != null) {
          // There is no lookup here because the root view is the bottom sheet. A root of another
          // type fails with a ClassCastException, not the missing-view exception.
          bottomSheet = (ConstrainHeightLinearLayout) rootView;
          viewId = R.id.tvSubtitle;
          tvSubtitle = ViewBindings.findChildViewById(rootView, viewId);
          if (tvSubtitle != null) {
            viewId = R.id.tvTitle;
            tvTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvTitle != null) {
              viewId = R.id.vLine;
              vLine = ViewBindings.findChildViewById(rootView, viewId);
              if (vLine != null) {
                return new BottomSheetBasicBinding((ConstrainHeightLinearLayout) rootView, btnBottom,
                    layBottomSheet, layContainer, bottomSheet, tvSubtitle, tvTitle, vLine);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
