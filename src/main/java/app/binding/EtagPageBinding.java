/*
 * Binds layout frag_etag_page_2, whose root must be a LinearLayout, to typed fields: a button, a
 * checkbox, a text view and two included sub-layouts wrapped in their own bindings. inflate
 * creates the tree and hands it to bind. bind looks up each required child in a fixed order and
 * either returns a complete binding or throws naming the first id it could not find. Every field
 * is final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EtagPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final CheckBox cbConsent;

  @NonNull
  public final AccountInputBinding includeBottom;

  @NonNull
  public final SelectMoneyBinding includeTop;

  @NonNull
  public final TextView infoText;

  public EtagPageBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeposit,
      @NonNull CheckBox cbConsent, @NonNull AccountInputBinding includeBottom,
      @NonNull SelectMoneyBinding includeTop, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.cbConsent = cbConsent;
    this.includeBottom = includeBottom;
    this.includeTop = includeTop;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtagPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view the layout root rather than the parent;
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frag_etag_page_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtagPageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.btnDeposit;
      Button btnDeposit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.cbConsent;
      CheckBox cbConsent = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups run, so
      // it is created even when a later id turns out to be missing.
      AccountInputBinding binding_includeBottom = AccountInputBinding.bind(includeBottom);

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      SelectMoneyBinding binding_includeTop = SelectMoneyBinding.bind(includeTop);

      id = R.id.textView1;
      // The infoText field is filled from the view whose id is textView1.
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new EtagPageBinding((LinearLayout) rootView, btnDeposit, cbConsent,
          binding_includeBottom, binding_includeTop, infoText);
    }
    // Reached only through a break; id still holds the first id found missing. For example, a
    // missing cbConsent gives a message ending in id/cbConsent, and textView1 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
