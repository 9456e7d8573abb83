/*
 * Holds typed references to the views of an address-editing layout whose root is a
 * ConstraintLayout, and builds them from a view the caller has already inflated. bind looks up
 * nine child views by resource ID in a fixed order and stops at the first one it cannot find. When
 * all nine are present, it passes them with the cast root into the constructor, and getRoot
 * returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView areaTitle;

  @NonNull
  public final TextView countyText;

  @NonNull
  public final TextView countyTitle;

  /**
   * Stores the given views without checking them; bind is the path that ensures each one was
   * actually found.
   */
  public AddressEditBinding(@NonNull ConstraintLayout root, @NonNull EditText addressEdit,
      @NonNull Guideline guideline, @NonNull Guideline secondGuideline,
      @NonNull ImageView clearImage, @NonNull TextView addressTitle, @NonNull TextView areaText,
      @NonNull TextView areaTitle, @NonNull TextView countyText, @NonNull TextView countyTitle) {
    this.root = root;
    this.addressEdit = addressEdit;
    this.guideline = guideline;
    this.secondGuideline = secondGuideline;
    this.clearImage = clearImage;
    this.addressTitle = addressTitle;
    this.areaText = areaText;
    this.areaTitle = areaTitle;
    this.countyText = countyText;
    this.countyTitle = countyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressEditBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so when a break leaves the block it names
    // the view that was not found.
    int id;
    // Any lookup returning null breaks out of this labeled block, skipping the remaining lookups
    // and the return, and falls through to the exception below.
    missingId: {
      id = R.id.edtAddress;
      // findChildViewById returns null when no view with this ID is under rootView; the cast
      // throws ClassCastException if the view found is not an EditText.
      EditText addressEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView clearImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView addressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView areaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tvArea_title;
      TextView areaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.tvCounty;
      TextView countyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countyText == null) {
        break missingId;
      }

      id = R.id.tvCounty_title;
      TextView countyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countyTitle == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups returned null.
      return new AddressEditBinding((ConstraintLayout) rootView, addressEdit, guideline,
          secondGuideline, clearImage, addressTitle, areaText, areaTitle, countyText, countyTitle);
    }
    // For example, if tvArea is absent, id still equals R.id.tvArea here, getResourceName returns
    // its full name in package:id/tvArea form, and the exception message ends with that name; the
    // county views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
