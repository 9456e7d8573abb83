/*
 * Holds typed references to the root LinearLayout of activity_bank_select, a ComposeView and a
 * RecyclerView. Both inflate methods build the tree and pass its root to bind. bind looks up each
 * child by ID in a fixed order. It returns a filled binding, or throws a NullPointerException
 * naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class BankSelectBinding implements ViewBinding {
  public final LinearLayout root;

  public final ComposeView topBar;

  public final RecyclerView recyclerView;

  public BankSelectBinding(LinearLayout root, ComposeView topBar, RecyclerView recyclerView) {
    this.root = root;
    this.topBar = topBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static BankSelectBinding inflate(LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the tree is inflated without parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  public static BankSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params and leaves attaching to
    // the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BankSelectBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried,
    // so the code after the block reports exactly the first missing view.
    missingId: {
      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new BankSelectBinding((LinearLayout) rootView, topBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
