/*
 * Binds a streaming-TV card whose root is a MaterialCardView holding a tag layer, four images and
 * two texts. inflate builds the tree from nested_streaming_tv_item and passes the root to bind.
 * bind resolves seven children by ID in a fixed order and throws naming the first one it cannot
 * find. It returns a binding only after all seven lookups succeed and the root cast to
 * MaterialCardView passes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class StreamingTvItemBinding implements ViewBinding {
	@NonNull
	public final MaterialCardView rootView;

	/**
	 * Typed as ResizeTagImageLayer, so the view under frame_tag must be of that class, or the
	 * assignment in bind throws ClassCastException.
	 */
	@NonNull
	public final ResizeTagImageLayer tagLayer;

	@NonNull
	public final ImageView background;

	@NonNull
	public final ImageView goodsImage;

	@NonNull
	public final ImageView playIcon;

	@NonNull
	public final ImageView titleImage;

	@NonNull
	public final TextView goodsTitle;

	@NonNull
	public final TextView price;

	public StreamingTvItemBinding(@NonNull MaterialCardView rootView, @NonNull ResizeTagImageLayer tagLayer,
			@NonNull ImageView background, @NonNull ImageView goodsImage, @NonNull ImageView playIcon,
			@NonNull ImageView titleImage, @NonNull TextView goodsTitle, @NonNull TextView price) {
		this.rootView = rootView;
		this.tagLayer = tagLayer;
		this.background = background;
		this.goodsImage = goodsImage;
		this.playIcon = playIcon;
		this.titleImage = titleImage;
		this.goodsTitle = goodsTitle;
		this.price = price;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootView;
	}

	@NonNull
	public static StreamingTvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflates detached and uses parent only for layout params; the addView below attaches
		// when asked, which needs a non-null parent.
		View root = inflater.inflate(R.layout.nested_streaming_tv_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static StreamingTvItemBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			// Lookups run frame_tag, ivBackground, ivGoods, ivPlayIcon, ivTitle, tvGoodsTitle,
			// tvPrice. When several are missing, the message names whichever comes first in this
			// order: for example, ivGoods is reported over tvPrice.
			id = R.id.frame_tag;
			ResizeTagImageLayer tagLayer = ViewBindings.findChildViewById(rootView, id);
			if (tagLayer == null) {
				break missingId;
			}

			id = R.id.ivBackground;
			ImageView background = ViewBindings.findChildViewById(rootView, id);
			if (background == null) {
				break missingId;
			}

			id = R.id.ivGoods;
			ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
			if (goodsImage == null) {
				break missingId;
			}

			id = R.id.ivPlayIcon;
			ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
			if (playIcon == null) {
				break missingId;
			}

			id = R.id.ivTitle;
			ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
			if (titleImage == null) {
				break missingId;
			}

			id = R.id.tvGoodsTitle;
			TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
			if (goodsTitle == null) {
				break missingId;
			}

			id = R.id.tvPrice;
			TextView price = ViewBindings.findChildViewById(rootView, id);
			if (price == null) {
				break missingId;
			}

			// A root that is not a MaterialCardView fails here with ClassCastException, even
			// though every child was found.
			return new StreamingTvItemBinding((MaterialCardView) rootView, tagLayer, background, goodsImage, playIcon,
					titleImage, goodsTitle, price);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
