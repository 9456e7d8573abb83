/*
 * Binds a ConstraintLayout-rooted layout with two images and a message TextView. bind looks them
 * up in the order imageView9, img_column_info, infoMsg and stops at the first one that is absent,
 * throwing with its resource name. Otherwise it casts the root and builds the binding.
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

public final class ColumnInfoBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView statusIcon;

	@NonNull
	public final ImageView columnInfoImage;

	@NonNull
	public final TextView infoMessage;

	public ColumnInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusIcon,
			@NonNull ImageView columnInfoImage, @NonNull TextView infoMessage) {
		this.rootView = rootView;
		this.statusIcon = statusIcon;
		this.columnInfoImage = columnInfoImage;
		this.infoMessage = infoMessage;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ColumnInfoBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			// The status icon is found under the ID imageView9, so the field name and the ID do
			// not match; renaming either side means changing this lookup.
			id = R.id.imageView9;
			ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
			if (statusIcon == null) {
				break missingId;
			}

			id = R.id.img_column_info;
			ImageView columnInfoImage = ViewBindings.findChildViewById(rootView, id);
			if (columnInfoImage == null) {
				break missingId;
			}

			// infoMessage is stored under the ID infoMsg.
			id = R.id.infoMsg;
			TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
			if (infoMessage == null) {
				break missingId;
			}

			return new ColumnInfoBinding((ConstraintLayout) rootView, statusIcon, columnInfoImage, infoMessage);
		}
		// Only the first missing ID is reported: if both images are absent, the message names
		// imageView9.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
