/*
 * Binds one step row rooted in a ConstraintLayout: a tag image, a plain status View, and status
 * and time texts. inflate builds it from regist_threshold_step_item and passes the root to bind.
 * bind looks up imgTag, statusView, tvStatus and tvTime in that order and throws naming the first
 * absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ThresholdStepItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView tagImage;

	/**
	 * Held as a plain View, so any view type under the statusView ID satisfies the lookup.
	 */
	@NonNull
	public final View statusView;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final TextView timeText;

	public ThresholdStepItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tagImage,
			@NonNull View statusView, @NonNull TextView statusText, @NonNull TextView timeText) {
		this.rootView = rootView;
		this.tagImage = tagImage;
		this.statusView = statusView;
		this.statusText = statusText;
		this.timeText = timeText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ThresholdStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent supplies layout params only; the addView below attaches when asked and needs
		// a non-null parent in that case.
		View root = inflater.inflate(R.layout.regist_threshold_step_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ThresholdStepItemBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			// tagImage is stored under the ID imgTag, and statusText and timeText under tvStatus
			// and tvTime.
			id = R.id.imgTag;
			ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
			if (tagImage == null) {
				break missingId;
			}

			id = R.id.statusView;
			View statusView = ViewBindings.findChildViewById(rootView, id);
			if (statusView == null) {
				break missingId;
			}

			id = R.id.tvStatus;
			TextView statusText = ViewBindings.findChildViewById(rootView, id);
			if (statusText == null) {
				break missingId;
			}

			id = R.id.tvTime;
			TextView timeText = ViewBindings.findChildViewById(rootView, id);
			if (timeText == null) {
				break missingId;
			}

			return new ThresholdStepItemBinding((ConstraintLayout) rootView, tagImage, statusView, statusText,
					timeText);
		}
		// Reached only through a break, so id always holds the ID whose lookup failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
