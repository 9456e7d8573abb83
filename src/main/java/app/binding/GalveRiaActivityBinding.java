/*
 * Binds the main activity layout, which is built on a CoordinatorLayout. inflate creates
 * R.layout.activity_five_hr, optionally attaches it, and calls bind. bind looks up the address
 * view, the app bar, the frame containers, the included floating layout, two Compose hosts and a
 * mask view by id. The included layout is wrapped by EnvelopeLayoutBinding.bind in the same pass,
 * so one call yields a small tree of bindings. A missing child makes bind throw
 * NullPointerException naming the first absent id in lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.addressview.GalveRiaAddressView;

public final class GalveRiaActivityBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GalveRiaAddressView addressLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout appBarMainLayout;

  /**
   * When built by bind, this is the same object as rootView, because it is taken from the root and
   * not looked up.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final FrameLayout laySearchArea;

  /**
   * A nested binding for the included floating layout, not a view.
   */
  @NonNull
  public final EnvelopeLayoutBinding layoutFloating;

  @NonNull
  public final ComposeView momoBottomBar;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final View viewMask;

  public GalveRiaActivityBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull GalveRiaAddressView addressLayout,
                                @NonNull AppBarLayout appBarLayout,
                                @NonNull FrameLayout appBarMainLayout,
                                @NonNull CoordinatorLayout coordinatorLayout,
                                @NonNull FrameLayout fragmentLayout,
                                @NonNull FrameLayout laySearchArea,
                                @NonNull EnvelopeLayoutBinding layoutFloating,
                                @NonNull ComposeView momoBottomBar, @NonNull ComposeView cymeTor,
                                @NonNull View viewMask) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.appBarLayout = appBarLayout;
    this.appBarMainLayout = appBarMainLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentLayout = fragmentLayout;
    this.laySearchArea = laySearchArea;
    this.layoutFloating = layoutFloating;
    this.momoBottomBar = momoBottomBar;
    this.cymeTor = cymeTor;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalveRiaActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups are ordered, and a null result breaks to the throw with id still naming the absent
    // view.
    missingId: {
      id = R.id.addressLayout;
      GalveRiaAddressView addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarMainLayout;
      FrameLayout appBarMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainLayout == null) {
        break missingId;
      }

      // No lookup is done here because the search covers only views below the root, so the root
      // could never be found by id. The cast throws ClassCastException for another root type,
      // before fragmentLayout is looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.laySearchArea;
      FrameLayout laySearchArea = ViewBindings.findChildViewById(rootView, id);
      if (laySearchArea == null) {
        break missingId;
      }

      id = R.id.layoutFloating;
      View layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }
      // The included layout is bound before momoBottomBar, cymeTor and viewMask are looked up.
      // A view missing inside it is therefore reported ahead of any of those.
      EnvelopeLayoutBinding binding_layoutFloating = EnvelopeLayoutBinding.bind(layoutFloating);

      id = R.id.momoBottomBar;
      ComposeView momoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (momoBottomBar == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // rootView is cast a second time, so this argument and coordinatorLayout refer to the same
      // instance.
      return new GalveRiaActivityBinding((CoordinatorLayout) rootView, addressLayout, appBarLayout,
          appBarMainLayout, coordinatorLayout, fragmentLayout, laySearchArea, binding_layoutFloating,
          momoBottomBar, cymeTor, viewMask);
    }
    // Builds the message from the id left by the break, for example the resource name of viewMask
    // if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalveRiaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalveRiaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false, so the returned view is the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_five_hr, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
