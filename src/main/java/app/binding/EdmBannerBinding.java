/*
 * Binds a ConstraintLayout-rooted banner layout made of a background ImageView, a banner view and
 * a spacer View. bind resolves them by ID in that order. It either returns a complete binding or
 * throws naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.momobannerlibrary.MoMoBanner;

public final class EdmBannerBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView bannerBackground;

	@NonNull
	public final MoMoBanner banner;

	@NonNull
	public final View underSpace;

	public EdmBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerBackground,
			@NonNull MoMoBanner banner, @NonNull View underSpace) {
		this.rootView = rootView;
		this.bannerBackground = bannerBackground;
		this.banner = banner;
		this.underSpace = underSpace;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static EdmBannerBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			// The view under edm_bg_layout is assigned to an ImageView, so it must be one in the
			// layout; otherwise the assignment throws ClassCastException.
			id = R.id.edm_bg_layout;
			ImageView bannerBackground = ViewBindings.findChildViewById(rootView, id);
			if (bannerBackground == null) {
				break missingId;
			}

			id = R.id.recycler_edmbanner;
			MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
			if (banner == null) {
				break missingId;
			}

			// under_space is held only as a plain View, so any view type placed there satisfies
			// the lookup.
			id = R.id.under_space;
			View underSpace = ViewBindings.findChildViewById(rootView, id);
			if (underSpace == null) {
				break missingId;
			}

			return new EdmBannerBinding((ConstraintLayout) rootView, bannerBackground, banner, underSpace);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
