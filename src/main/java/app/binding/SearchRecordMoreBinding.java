/*
 * Binds a small list item whose ConstraintLayout root holds one TextView. inflate creates the
 * layout unattached, optionally adds it to parent and then calls bind. bind casts the root and
 * finds the TextView with id tv_search_record_more, throwing a NullPointerException naming that id
 * if it is absent.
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

/**
 * View binding for {@code item_search_record_more_holder.xml}.
 */
public final class SearchRecordMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final TextView tvRecordMore;

  public SearchRecordMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull TextView tvRecordMore) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.tvRecordMore = tvRecordMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecordMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than parent, which is what
    // bind needs. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_search_record_more_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecordMoreBinding bind(@NonNull View rootView) {
    // The root is cast before the child lookup, so rootAlias and rootView end up as the same
    // ConstraintLayout.
    ConstraintLayout rootAlias = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_search_record_more;
      TextView tvRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMore == null) {
        break missingId;
      }

      return new SearchRecordMoreBinding((ConstraintLayout) rootView, rootAlias, tvRecordMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
