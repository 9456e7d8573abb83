/*
 * Holds typed references to the views of an account-entry layout whose root is a ConstraintLayout:
 * two EditText fields, two clear-button images, a text button and five text labels, plus a
 * bank-info text. Callers inflate the layout themselves and pass its root to bind. bind looks up
 * each child by ID in a fixed order and either returns a fully populated binding or throws on the
 * first ID it cannot find. Every field is final and set once by the constructor, so a binding
 * always reflects the view tree it was built from.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class AccountInputBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ImageView btnAccountClear;

	@NonNull
	public final TextView btnCommonUsed;

	@NonNull
	public final ImageView btnUserIdClear;

	@NonNull
	public final EditText editBankAccount;

	@NonNull
	public final EditText editUserId;

	@NonNull
	public final TextView label1;

	@NonNull
	public final TextView label2;

	@NonNull
	public final TextView label3;

	@NonNull
	public final TextView label4;

	@NonNull
	public final TextView label5;

	@NonNull
	public final TextView tvBankInfo;

	/**
	 * Stores the given views without checking them; only bind ensures that each one was actually
	 * found under rootView.
	 */
	public AccountInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAccountClear,
			@NonNull TextView btnCommonUsed, @NonNull ImageView btnUserIdClear, @NonNull EditText editBankAccount,
			@NonNull EditText editUserId, @NonNull TextView label1, @NonNull TextView label2,
			@NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
			@NonNull TextView tvBankInfo) {
		this.rootView = rootView;
		this.btnAccountClear = btnAccountClear;
		this.btnCommonUsed = btnCommonUsed;
		this.btnUserIdClear = btnUserIdClear;
		this.editBankAccount = editBankAccount;
		this.editUserId = editUserId;
		this.label1 = label1;
		this.label2 = label2;
		this.label3 = label3;
		this.label4 = label4;
		this.label5 = label5;
		this.tvBankInfo = tvBankInfo;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * rootView must be a ConstraintLayout, because the final step casts it. A root of another type
	 * can pass every lookup and then fail with ClassCastException.
	 */
	@NonNull
	public static AccountInputBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			id = R.id.btnAccountClear;
			ImageView btnAccountClear = ViewBindings.findChildViewById(rootView, id);
			if (btnAccountClear == null) {
				break missingId;
			}

			id = R.id.btnCommonUsed;
			TextView btnCommonUsed = ViewBindings.findChildViewById(rootView, id);
			if (btnCommonUsed == null) {
				break missingId;
			}

			id = R.id.btnUserIdClear;
			ImageView btnUserIdClear = ViewBindings.findChildViewById(rootView, id);
			if (btnUserIdClear == null) {
				break missingId;
			}

			id = R.id.editBankAccount;
			EditText editBankAccount = ViewBindings.findChildViewById(rootView, id);
			if (editBankAccount == null) {
				break missingId;
			}

			// The field is editUserId but the layout ID is editUserID, so the lookup must keep the
			// ID's casing.
			id = R.id.editUserID;
			EditText editUserId = ViewBindings.findChildViewById(rootView, id);
			if (editUserId == null) {
				break missingId;
			}

			// label1 to label5 map, in order, to the IDs textView1 to textView5.
			id = R.id.textView1;
			TextView label1 = ViewBindings.findChildViewById(rootView, id);
			if (label1 == null) {
				break missingId;
			}

			id = R.id.textView2;
			TextView label2 = ViewBindings.findChildViewById(rootView, id);
			if (label2 == null) {
				break missingId;
			}

			id = R.id.textView3;
			TextView label3 = ViewBindings.findChildViewById(rootView, id);
			if (label3 == null) {
				break missingId;
			}

			id = R.id.textView4;
			TextView label4 = ViewBindings.findChildViewById(rootView, id);
			if (label4 == null) {
				break missingId;
			}

			id = R.id.textView5;
			TextView label5 = ViewBindings.findChildViewById(rootView, id);
			if (label5 == null) {
				break missingId;
			}

			id = R.id.tvBankInfo;
			TextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
			if (tvBankInfo == null) {
				break missingId;
			}

			return new AccountInputBinding((ConstraintLayout) rootView, btnAccountClear, btnCommonUsed, btnUserIdClear,
					editBankAccount, editUserId, label1, label2, label3, label4, label5, tvBankInfo);
		}
		// getResourceName returns the full package:type/entry name, so if editBankAccount is
		// absent the message ends with id/editBankAccount. When several views are missing, only
		// the first in lookup order is reported.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
