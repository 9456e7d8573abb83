/*
 * Binds an already inflated keyword layout. bind looks up ten child views by ID under the root in
 * a fixed order and stops at the first one missing, throwing with that child's resource name. When
 * all are found, the constructor only stores each reference, together with the root, as final
 * public fields. The root is held twice, as rootView and as rootContainer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class CategoryKeywordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * rootContainer is never looked up by ID: bind fills it with the same root object as rootView,
   * so both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final ImageView keywordImage;

  @NonNull
  public final ConstraintLayout searchKeywordLayout;

  @NonNull
  public final LinearLayout tagLayout1;

  @NonNull
  public final LinearLayout tagLayout2;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tagText1;

  @NonNull
  public final TextView tagText2;

  @NonNull
  public final TextView targetCategoryText;

  public CategoryKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull FlexboxLayout flexBoxLayout,
      @NonNull TextView keyword, @NonNull ImageView keywordImage,
      @NonNull ConstraintLayout searchKeywordLayout, @NonNull LinearLayout tagLayout1,
      @NonNull LinearLayout tagLayout2, @NonNull TextView categoryText, @NonNull TextView countText,
      @NonNull TextView tagText1, @NonNull TextView tagText2, @NonNull TextView targetCategoryText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.flexBoxLayout = flexBoxLayout;
    this.keyword = keyword;
    this.keywordImage = keywordImage;
    this.searchKeywordLayout = searchKeywordLayout;
    this.tagLayout1 = tagLayout1;
    this.tagLayout2 = tagLayout2;
    this.categoryText = categoryText;
    this.countText = countText;
    this.tagText1 = tagText1;
    this.tagText2 = tagText2;
    this.targetCategoryText = targetCategoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryKeywordBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id still set to the ID just tried. For example, if
    // flexBoxLayout and keyword are found but keyword_img is absent, id holds the keyword_img
    // value and the message ends with its resource name. The later views are then never searched.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view NullPointerException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.flexBoxLayout;
      // findChildViewById is generic in its return type. A child with this ID but of another class
      // fails with ClassCastException at the assignment, not with the missing-view error.
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.keyword_img;
      ImageView keywordImage = ViewBindings.findChildViewById(rootView, id);
      if (keywordImage == null) {
        break missingId;
      }

      id = R.id.laySearchKeyword;
      ConstraintLayout searchKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordLayout == null) {
        break missingId;
      }

      id = R.id.layoutTag1;
      LinearLayout tagLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout1 == null) {
        break missingId;
      }

      id = R.id.layoutTag2;
      LinearLayout tagLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tagText1 = ViewBindings.findChildViewById(rootView, id);
      if (tagText1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tagText2 = ViewBindings.findChildViewById(rootView, id);
      if (tagText2 == null) {
        break missingId;
      }

      id = R.id.tv_target_cate;
      TextView targetCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (targetCategoryText == null) {
        break missingId;
      }

      return new CategoryKeywordBinding((ConstraintLayout) rootView, rootContainer, flexBoxLayout,
          keyword, keywordImage, searchKeywordLayout, tagLayout1, tagLayout2, categoryText,
          countText, tagText1, tagText2, targetCategoryText);
    }
    // getResourceName turns the numeric ID into its package, type and entry name so the message is
    // readable. This line is reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
