/*
 * Wraps the browser screen layout, whose root is a DrawerLayout holding an app bar, a coordinator,
 * a fragment container and two ComposeView bars. inflate creates the view tree from
 * activity_browser and hands its root to bind. bind finds each child by ID and builds the binding,
 * throwing on the first ID that is absent. The drawer field is never looked up: it is the root
 * itself, so rootView and drawer are the same object.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Binds the browser layout, whose root is a DrawerLayout. Field names differ from the IDs (appBar
 * is appBarLayout, bottomBar is momoBottomBar, topBar is cymeTor), so renaming an ID means
 * updating the lookup here.
 */
public final class ActivityBrowserBinding implements ViewBinding {
	@NonNull
	public final DrawerLayout rootView;

	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final CoordinatorLayout coordinator;

	@NonNull
	public final FrameLayout fragmentLayout;

	@NonNull
	public final DrawerLayout drawer;

	@NonNull
	public final ComposeView bottomBar;

	@NonNull
	public final ComposeView topBar;

	public ActivityBrowserBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
			@NonNull CoordinatorLayout coordinator, @NonNull FrameLayout fragmentLayout,
			@NonNull DrawerLayout drawer, @NonNull ComposeView bottomBar, @NonNull ComposeView topBar) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.coordinator = coordinator;
		this.fragmentLayout = fragmentLayout;
		this.drawer = drawer;
		this.bottomBar = bottomBar;
		this.topBar = topBar;
	}

	@Override
	@NonNull
	public DrawerLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent, so the root is created with no layout params from any container.
	 */
	@NonNull
	public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is passed only so the inflater can build matching layout params; attaching is
		// done by the explicit addView below. When attachToParent is true, parent must be
		// non-null, or addView throws.
		View root = inflater.inflate(R.layout.activity_browser, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityBrowserBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			id = R.id.appBarLayout;
			AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}

			id = R.id.coordinatorLayout;
			CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
			if (coordinator == null) {
				break missingId;
			}

			id = R.id.fragmentLayout;
			FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
			if (fragmentLayout == null) {
				break missingId;
			}

			// The drawer comes from casting the root, not from a child lookup, so no ID is checked
			// for it. A root that is not a DrawerLayout fails here with ClassCastException.
			DrawerLayout drawer = (DrawerLayout) rootView;

			id = R.id.momoBottomBar;
			ComposeView bottomBar = ViewBindings.findChildViewById(rootView, id);
			if (bottomBar == null) {
				break missingId;
			}

			id = R.id.cymeTor;
			ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
			if (topBar == null) {
				break missingId;
			}

			return new ActivityBrowserBinding((DrawerLayout) rootView, appBar, coordinator, fragmentLayout, drawer,
					bottomBar, topBar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
