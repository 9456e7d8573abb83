/*
 * Wraps a category header whose FrameLayout root holds a trash icon and a header text. inflate
 * builds the view tree and hands it to bind, which resolves the two children and returns them
 * along with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CategoryTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgTrash;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final FrameLayout layout;

  public CategoryTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTrash,
      @NonNull TextView txtHeader, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.imgTrash = imgTrash;
    this.txtHeader = txtHeader;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. The addView below attaches it only on request, and attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.categories_v2_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_trash;
      ImageView imgTrash = ViewBindings.findChildViewById(rootView, id);
      if (imgTrash == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // layout is not looked up by id. It is the root itself, so layout and rootView always refer
      // to the same FrameLayout.
      FrameLayout layout = (FrameLayout) rootView;

      return new CategoryTitleBinding((FrameLayout) rootView, imgTrash, txtHeader, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
