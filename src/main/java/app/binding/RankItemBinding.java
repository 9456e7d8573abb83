/*
 * Binds a rank item: a ConstraintLayout root holding a rank image, a rank text and an included
 * single-row layout wrapped in its own SingleRowItemBinding. bind looks these up by ID in order
 * and throws naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class RankItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView rankImage;

	/**
	 * Set from the root itself in bind, so it is the same object as rootView.
	 */
	@NonNull
	public final ConstraintLayout singleRowLayout;

	@NonNull
	public final SingleRowItemBinding singleRowBinding;

	@NonNull
	public final TextView rankText;

	public RankItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rankImage,
			@NonNull ConstraintLayout singleRowLayout, @NonNull SingleRowItemBinding singleRowBinding,
			@NonNull TextView rankText) {
		this.rootView = rootView;
		this.rankImage = rankImage;
		this.singleRowLayout = singleRowLayout;
		this.singleRowBinding = singleRowBinding;
		this.rankText = rankText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RankItemBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			id = R.id.img_rank;
			ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
			if (rankImage == null) {
				break missingId;
			}

			// Not a lookup: the root is reused as singleRowLayout, so no ID is checked and no
			// missing-view error can name it.
			ConstraintLayout singleRowLayout = (ConstraintLayout) rootView;

			id = R.id.single_row;
			// The single_row view is found as a plain View, so its absence is reported under this
			// ID before SingleRowItemBinding.bind walks its children.
			View singleRowBinding = ViewBindings.findChildViewById(rootView, id);
			if (singleRowBinding == null) {
				break missingId;
			}
			SingleRowItemBinding binding_singleRowBinding = SingleRowItemBinding.bind(singleRowBinding);

			id = R.id.txt_rank;
			TextView rankText = ViewBindings.findChildViewById(rootView, id);
			if (rankText == null) {
				break missingId;
			}

			return new RankItemBinding((ConstraintLayout) rootView, rankImage, singleRowLayout, binding_singleRowBinding,
					rankText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
