/*
 * Collects the views of the image search result screen, whose root is a custom motion layout, into
 * one object. inflate builds the layout and hands its root to bind. bind looks up five direct
 * views, then two included sub-layouts that it binds through their own binding classes, so the
 * result nests a BoxPagerBinding and an EnvelopeLayoutBinding. Any missing id stops the chain and
 * throws a NullPointerException naming it, and each nested bind can throw for ids inside its
 * include.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.motionlayout.CustomMotionLayout;
import com.dorviria.mobile.shoppingv2.android.customviews.visualsearch.VisualSearchEditView;

public final class ImageSearchResultBinding implements ViewBinding {
  @NonNull
  public final CustomMotionLayout rootView;

  @NonNull
  public final Space clickSpace;

  @NonNull
  public final TextView done;

  @NonNull
  public final VisualSearchEditView editView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final BoxPagerBinding layResult;

  @NonNull
  public final EnvelopeLayoutBinding layoutFloating;

  /**
   * Same object as rootView, exposed a second time under this name.
   */
  @NonNull
  public final CustomMotionLayout view13;

  public ImageSearchResultBinding(@NonNull CustomMotionLayout rootView,
      @NonNull Space clickSpace, @NonNull TextView done,
      @NonNull VisualSearchEditView editView, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull BoxPagerBinding layResult,
      @NonNull EnvelopeLayoutBinding layoutFloating, @NonNull CustomMotionLayout view13) {
    this.rootView = rootView;
    this.clickSpace = clickSpace;
    this.done = done;
    this.editView = editView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.layResult = layResult;
    this.layoutFloating = layoutFloating;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public CustomMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the parent only supplies layout parameters here;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_image_search_result_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, which is what the message after this block
    // reports.
    missingId: {
      id = R.id.click_space;
      Space clickSpace = ViewBindings.findChildViewById(rootView, id);
      if (clickSpace == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit_view;
      VisualSearchEditView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.layResult;
      // Looked up as a plain View because it is the root of an included layout; its own children
      // are resolved by BoxPagerBinding.bind.
      View layResult = ViewBindings.findChildViewById(rootView, id);
      if (layResult == null) {
        break missingId;
      }
      // Runs before layoutFloating is looked up, so a view missing inside this include is reported
      // before a missing layoutFloating.
      BoxPagerBinding binding_layResult = BoxPagerBinding.bind(layResult);

      id = R.id.layoutFloating;
      View layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }
      EnvelopeLayoutBinding binding_layoutFloating = EnvelopeLayoutBinding.bind(layoutFloating);

      // The root itself, not a lookup; a root of another type fails here with ClassCastException
      // before the return.
      CustomMotionLayout view13 = (CustomMotionLayout) rootView;

      return new ImageSearchResultBinding((CustomMotionLayout) rootView, clickSpace, done,
          editView, guidelineBottom, guidelineTop, binding_layResult, binding_layoutFloating,
          view13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
