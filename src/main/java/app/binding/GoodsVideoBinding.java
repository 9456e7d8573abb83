/*
 * Binds the fragment_goods_video layout: a ConstraintLayout root holding one AutoPlayRecyclerView.
 * inflate creates the tree unattached, attaches it by hand when asked, and passes it to bind,
 * which finds the videos view by id or throws naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.autoplay.AutoPlayRecyclerView;

public final class GoodsVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoPlayRecyclerView videos;

  public GoodsVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoPlayRecyclerView videos) {
    this.rootView = rootView;
    this.videos = videos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View view = inflater.inflate(R.layout.fragment_goods_video, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static GoodsVideoBinding bind(@NonNull View rootView) {
    // A child that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.videos;
      AutoPlayRecyclerView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // With a single lookup, the only id the error below can name is videos. The ConstraintLayout
      // cast comes after that lookup, so a wrong root type shows up as ClassCastException.
      return new GoodsVideoBinding((ConstraintLayout) rootView, videos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
