/*
 * Binds a popup menu layout whose LinearLayout root holds a member badge frame, the badge's text
 * and two clickable LinearLayout rows. inflate builds it from layout_popup_menu and delegates to
 * bind. bind finds each child by ID in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PopupMenuBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final FrameLayout blockBadgeMember;

	@NonNull
	public final LinearLayout btnBrowseRecord;

	@NonNull
	public final LinearLayout btnMemberCenter;

	@NonNull
	public final TextView badgeMemberText;

	public PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout blockBadgeMember,
			@NonNull LinearLayout btnBrowseRecord, @NonNull LinearLayout btnMemberCenter,
			@NonNull TextView badgeMemberText) {
		this.rootView = rootView;
		this.blockBadgeMember = blockBadgeMember;
		this.btnBrowseRecord = btnBrowseRecord;
		this.btnMemberCenter = btnMemberCenter;
		this.badgeMemberText = badgeMemberText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent here only shapes the layout params; attachment happens in the addView
		// below, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.layout_popup_menu, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PopupMenuBinding bind(@NonNull View rootView) {
		// A missing view breaks out to the error below with its ID.
		int id;
		missingId: {
			id = R.id.blockBadgeMember;
			FrameLayout blockBadgeMember = ViewBindings.findChildViewById(rootView, id);
			if (blockBadgeMember == null) {
				break missingId;
			}

			id = R.id.btn_browse_record;
			LinearLayout btnBrowseRecord = ViewBindings.findChildViewById(rootView, id);
			if (btnBrowseRecord == null) {
				break missingId;
			}

			id = R.id.btn_member_center;
			LinearLayout btnMemberCenter = ViewBindings.findChildViewById(rootView, id);
			if (btnMemberCenter == null) {
				break missingId;
			}

			// badgeMemberText is stored under the ID txtBadgeMember.
			id = R.id.txtBadgeMember;
			TextView badgeMemberText = ViewBindings.findChildViewById(rootView, id);
			if (badgeMemberText == null) {
				break missingId;
			}

			return new PopupMenuBinding((LinearLayout) rootView, blockBadgeMember, btnBrowseRecord, btnMemberCenter,
					badgeMemberText);
		}
		// If btn_browse_record and txtBadgeMember are both missing, the message names
		// btn_browse_record, because it is looked up earlier.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
