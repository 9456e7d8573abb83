/*
 * Binds an activity layout: a ConstraintLayout holding a default background image, a close image,
 * a ViewPager2 and a FrameLayout container. Two inflate overloads build the tree. The one-argument
 * form delegates to the three-argument form with no parent, which inflates the resource and passes
 * its root to bind. bind resolves the four children by ID and throws on the first absent one, so
 * callers get either a complete binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding class for the view {@code activity_live_streaming.xml}.
 */
public final class LiveStreamingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bgLiveDefault;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ViewPager2 livePager;

  @NonNull
  public final FrameLayout pipContainer;

  public LiveStreamingBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView bgLiveDefault,
      @NonNull ImageView close,
      @NonNull ViewPager2 livePager,
      @NonNull FrameLayout pipContainer) {
    this.root = root;
    this.bgLiveDefault = bgLiveDefault;
    this.close = close;
    this.livePager = livePager;
    this.pipContainer = pipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout for this binding without a parent.
   */
  @NonNull
  public static LiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params and is not added
    // anywhere, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static LiveStreamingBinding bind(@NonNull View rootView) {
    int id;
    // missingId is final yet assigned in each failure branch. This compiles because each
    // assignment is followed by a throw.
    final String missingId;
    final ImageView idBgLiveDefault;
    id = R.id.bg_live_default;
    // The search covers rootView's descendants only, so the root itself can never satisfy one of
    // these IDs.
    idBgLiveDefault = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (idBgLiveDefault == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final ImageView idClose;
    id = R.id.close;
    idClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (idClose == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final ViewPager2 idLivePager;
    id = R.id.live_pager;
    idLivePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
    if (idLivePager == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final FrameLayout idPipContainer;
    id = R.id.pip_container;
    idPipContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (idPipContainer == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The cast to ConstraintLayout is the last step, after all four children were found.
    return new LiveStreamingBinding(
	(ConstraintLayout) rootView, idBgLiveDefault, idClose, idLivePager, idPipContainer);
  }

  /**
   * Inflates the layout for this binding, using {@code parent} for the layout parameters, and adds
   * the inflated view to {@code parent} when {@code attachToParent} is true.
   */
  @NonNull
  public static LiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent, and bind receives
    // the right view. parent still supplies the layout params.
    final View view = inflater.inflate(R.layout.activity_live_streaming, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
