/*
 * Wraps a shimmer placeholder layout that is a single ShimmerFrameLayout with no child lookups.
 * inflate builds it from item_track_brand_goods_img_shimmer, and bind only checks and casts the
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class TrackBrandGoodsImgShimmerBinding implements ViewBinding {
	@NonNull
	public final ShimmerFrameLayout rootView;

	public TrackBrandGoodsImgShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ShimmerFrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TrackBrandGoodsImgShimmerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_track_brand_goods_img_shimmer, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TrackBrandGoodsImgShimmerBinding bind(@NonNull View rootView) {
		// This is the only check bind makes: a null root throws NullPointerException with the
		// message rootView. A root that is not a ShimmerFrameLayout then fails on the cast below.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new TrackBrandGoodsImgShimmerBinding((ShimmerFrameLayout) rootView);
	}
}
