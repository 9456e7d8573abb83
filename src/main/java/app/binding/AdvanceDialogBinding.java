/*
 * Gives typed access to the views of the advance_dialog_layout layout: a ConstraintLayout root
 * that holds a TextView, a ComposeView and a RecyclerView. inflate builds the view tree and passes
 * its root to bind, and bind can also wrap a tree that already exists. bind finds each child by id
 * and builds the holder only when all three are present; otherwise it throws and names the first
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class AdvanceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final RecyclerView searchRv;

  public AdvanceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogOk,
      @NonNull ComposeView cymeTor, @NonNull RecyclerView searchRv) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.cymeTor = cymeTor;
    this.searchRv = searchRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and the attach is done
    // by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.advance_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The first failed lookup breaks out of the block, so the later views are not searched; e.g.
    // with dialog_ok present and cymeTor absent, id ends as cymeTor's id and search_rv is never
    // looked up.
    missingId: {
      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      return new AdvanceDialogBinding((ConstraintLayout) rootView, dialogOk, cymeTor, searchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
