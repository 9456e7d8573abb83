/*
 * Binds a layout whose LinearLayout root holds one TextView, tv_activity_way. bind finds that view
 * by ID under the given root and throws with its resource name if it is absent. It then casts the
 * root to LinearLayout, so a root of any other type fails with ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ActivityWayBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final TextView tvActivityWay;

	public ActivityWayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActivityWay) {
		this.rootView = rootView;
		this.tvActivityWay = tvActivityWay;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityWayBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			id = R.id.tv_activity_way;
			TextView tvActivityWay = ViewBindings.findChildViewById(rootView, id);
			if (tvActivityWay == null) {
				break missingId;
			}

			return new ActivityWayBinding((LinearLayout) rootView, tvActivityWay);
		}
		// Reached only when tv_activity_way was not found, since that lookup's break is the only
		// way out of the block.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
