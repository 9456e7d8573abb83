/*
 * Binds a notice layout held in a ScrollView root: a pay button, two checkboxes, a nested
 * PaymentFormBinding for an included section, two text views and a WebView. bind is the only entry
 * point; it resolves the children in order, binds the included section as soon as its container is
 * found, and returns one holder or throws for the first missing id.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SchoolingNoticeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Comes from id btnSchoolingPaying; the field name differs, so a search by field name will not
   * find the resource id.
   */
  @NonNull
  public final Button btnPaying;

  @NonNull
  public final CheckBox checkPrecaution;

  /**
   * Comes from id checkSetCommonId, shortened in the field name.
   */
  @NonNull
  public final CheckBox checkSetCommon;

  /**
   * A nested binding, not a view; its own children are reached through it.
   */
  @NonNull
  public final PaymentFormBinding layoutSchoolingColumn;

  @NonNull
  public final TextView tvCommonSchoolId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webNotice;

  public SchoolingNoticeBinding(@NonNull ScrollView rootView, @NonNull Button btnPaying,
      @NonNull CheckBox checkPrecaution, @NonNull CheckBox checkSetCommon,
      @NonNull PaymentFormBinding layoutSchoolingColumn, @NonNull TextView tvCommonSchoolId,
      @NonNull TextView tvTitle, @NonNull WebView webNotice) {
    this.rootView = rootView;
    this.btnPaying = btnPaying;
    this.checkPrecaution = checkPrecaution;
    this.checkSetCommon = checkSetCommon;
    this.layoutSchoolingColumn = layoutSchoolingColumn;
    this.tvCommonSchoolId = tvCommonSchoolId;
    this.tvTitle = tvTitle;
    this.webNotice = webNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolingNoticeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one exits the block with its id.
    int id;
    missingId: {
      id = R.id.btnSchoolingPaying;
      Button btnPaying = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPaying == null) {
        break missingId;
      }

      id = R.id.checkPrecaution;
      CheckBox checkPrecaution = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkPrecaution == null) {
        break missingId;
      }

      id = R.id.checkSetCommonId;
      CheckBox checkSetCommon = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkSetCommon == null) {
        break missingId;
      }

      id = R.id.layoutSchoolingColumn;
      // The include's container is checked before nesting; a missing child inside it is handled by
      // PaymentFormBinding.bind, and any exception from that call propagates from here.
      View layoutSchoolingColumn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchoolingColumn == null) {
        break missingId;
      }
      PaymentFormBinding binding_layoutSchoolingColumn = PaymentFormBinding.bind(layoutSchoolingColumn);

      id = R.id.tvCommonSchoolId;
      TextView tvCommonSchoolId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSchoolId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webNotice;
      // The WebView is the final lookup, so an absent webNotice is detected only after every other
      // child, including the nested form, has been bound.
      WebView webNotice = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webNotice == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, even when every child is
      // present.
      return new SchoolingNoticeBinding((ScrollView) rootView, btnPaying, checkPrecaution,
          checkSetCommon, binding_layoutSchoolingColumn, tvCommonSchoolId, tvTitle, webNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
