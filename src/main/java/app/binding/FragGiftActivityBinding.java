/*
 * Binds the layout frag_gift_activity under a ConstraintLayout root: a LinearLayout, a
 * RecyclerView and two text views. The single inflate method builds the tree and passes it to
 * bind. bind looks up the four children by id in order and returns a binding holding them, or
 * throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class FragGiftActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView goToActivity;

  public FragGiftActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull RecyclerView list, @NonNull TextView back,
      @NonNull TextView goToActivity) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.list = list;
    this.back = back;
    this.goToActivity = goToActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true adds the root via addView and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_gift_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGiftActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The ids carry type prefixes that the fields drop: llButton becomes buttonLayout, rvList
      // becomes list, tvBack becomes back and tvGoToActivity becomes goToActivity.
      id = R.id.llButton;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tvGoToActivity;
      TextView goToActivity = ViewBindings.findChildViewById(rootView, id);
      if (goToActivity == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new FragGiftActivityBinding((ConstraintLayout) rootView, buttonLayout, list, back,
          goToActivity);
    }
    // A missing list, for example, produces a message ending in id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
