/*
 * Binds a receipt-info item whose ConstraintLayout root holds four TextViews for number, prize,
 * status and type. inflate builds it from item_receipt_info_holder and passes the root to bind.
 * bind finds each TextView by ID in that order and throws naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ReceiptInfoHolderBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView number;

	@NonNull
	public final TextView prize;

	@NonNull
	public final TextView status;

	@NonNull
	public final TextView type;

	/**
	 * Stores the views as given; nothing here checks that they sit under rootView, which only bind
	 * ensures.
	 */
	public ReceiptInfoHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView number,
			@NonNull TextView prize, @NonNull TextView status, @NonNull TextView type) {
		this.rootView = rootView;
		this.number = number;
		this.prize = prize;
		this.status = status;
		this.type = type;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ReceiptInfoHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is passed only for layout params; the addView below does the attaching and
		// needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.item_receipt_info_holder, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ReceiptInfoHolderBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			id = R.id.number;
			TextView number = ViewBindings.findChildViewById(rootView, id);
			if (number == null) {
				break missingId;
			}

			id = R.id.prize;
			TextView prize = ViewBindings.findChildViewById(rootView, id);
			if (prize == null) {
				break missingId;
			}

			id = R.id.status;
			TextView status = ViewBindings.findChildViewById(rootView, id);
			if (status == null) {
				break missingId;
			}

			id = R.id.type;
			TextView type = ViewBindings.findChildViewById(rootView, id);
			if (type == null) {
				break missingId;
			}

			// Each field here shares its name with its ID, so renaming a field alone leaves the
			// lookups unchanged.
			return new ReceiptInfoHolderBinding((ConstraintLayout) rootView, number, prize, status, type);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
