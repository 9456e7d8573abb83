/*
 * Binds a list item whose ConstraintLayout root holds one text view for spec content. inflate
 * creates the item from its layout resource and passes it to bind, which finds specContent by ID
 * or throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class RawSpecItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView specContent;

  public RawSpecItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView specContent) {
    this.rootView = rootView;
    this.specContent = specContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSpecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attachment, if requested, is done by
    // addView next and needs a non-null parent.
    View root = inflater.inflate(R.layout.limit_buy_detail_one_raw_spec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSpecItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.specContent;
      TextView specContent = ViewBindings.findChildViewById(rootView, id);
      if (specContent == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means specContent was found, though the root cast
      // can still throw ClassCastException.
      return new RawSpecItemBinding((ConstraintLayout) rootView, specContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
