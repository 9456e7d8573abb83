/*
 * Chooser error kinds for the selection quota and the recording duration limit, each carrying its
 * message string resource. getAllErrors builds a new array on every call.
 */
package chooser;

import com.dorviria.mobile.shoppingv2.android.R;

public enum ChooserErrorType {
	QuotaError(R.string.media_video_select_limit),
	DurationError(R.string.comment_recording_time_limit);

	public final int messageResId;

	ChooserErrorType(int messageResId) {
		this.messageResId = messageResId;
	}

	public static final ChooserErrorType[] getAllErrors() {
		return new ChooserErrorType[]{QuotaError, DurationError};
	}

	public final int getMessageResId() {
		return messageResId;
	}
}
