/*
 * Binds a product item whose LinearLayout root holds an image, a name and a price. bind finds
 * img_product, tv_product_name and tv_product_price in that order under the root and throws naming
 * the first absent ID. Otherwise it casts the root to LinearLayout and returns the binding; it
 * reads no values from the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ProductItemBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ImageView productImage;

	@NonNull
	public final TextView productName;

	@NonNull
	public final TextView productPrice;

	public ProductItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImage,
			@NonNull TextView productName, @NonNull TextView productPrice) {
		this.rootView = rootView;
		this.productImage = productImage;
		this.productName = productName;
		this.productPrice = productPrice;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ProductItemBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			id = R.id.img_product;
			ImageView productImage = ViewBindings.findChildViewById(rootView, id);
			if (productImage == null) {
				break missingId;
			}

			id = R.id.tv_product_name;
			TextView productName = ViewBindings.findChildViewById(rootView, id);
			if (productName == null) {
				break missingId;
			}

			id = R.id.tv_product_price;
			TextView productPrice = ViewBindings.findChildViewById(rootView, id);
			if (productPrice == null) {
				break missingId;
			}

			// The cast runs only after all three lookups pass. So a root of the wrong type with
			// all children present fails here with ClassCastException, not with the missing-view
			// error.
			return new ProductItemBinding((LinearLayout) rootView, productImage, productName, productPrice);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
