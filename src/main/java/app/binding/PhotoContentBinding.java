/*
 * Holds references to a guideline, a linear layout, three text views and two plain views under a
 * ConstraintLayout root, plus the root again as layCommentList. bind looks the children up in a
 * fixed order and throws a NullPointerException naming the first ID that finds nothing;
 * layCommentList needs no lookup and so can never be the missing one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layCommentList;

  @NonNull
  public final LinearLayout layPhoto;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentNoBackground;

  @NonNull
  public final TextView tvName;

  /**
   * view23 and view27 are typed only as View, so callers get no narrower type for them.
   */
  @NonNull
  public final View view23;

  @NonNull
  public final View view27;

  public PhotoContentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout layCommentList, @NonNull LinearLayout layPhoto,
      @NonNull TextView tvContent, @NonNull TextView tvContentNoBackground,
      @NonNull TextView tvName, @NonNull View view23, @NonNull View view27) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.layCommentList = layCommentList;
    this.layPhoto = layPhoto;
    this.tvContent = tvContent;
    this.tvContentNoBackground = tvContentNoBackground;
    this.tvName = tvName;
    this.view23 = view23;
    this.view27 = view27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast sits after the guideline3 check, so a
      // root of another type fails here with ClassCastException once guideline3 is found.
      ConstraintLayout layCommentList = (ConstraintLayout) rootView;

      id = R.id.layPhoto;
      LinearLayout layPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layPhoto == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentNoBackground;
      TextView tvContentNoBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNoBackground == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view23;
      // Looked up as a plain View, so any view class under view23 is accepted and only its absence
      // stops binding.
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view27;
      View view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      return new PhotoContentBinding((ConstraintLayout) rootView, guideline3, layCommentList,
          layPhoto, tvContent, tvContentNoBackground, tvName, view23, view27);
    }
    // If view27 alone is absent, every earlier lookup has set and passed id, which now holds
    // R.id.view27 and names it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
