/*
 * Implemented by the generated component, which injects a VideoChooserActivity's dependencies.
 */
package chooser;

import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.VideoChooserActivity;

public interface VideoChooserCallback {
	void injectActivity(VideoChooserActivity activity);
}
