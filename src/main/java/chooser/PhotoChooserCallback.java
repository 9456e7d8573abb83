/*
 * Implemented by the generated component, which injects a PhotoChooserActivity's dependencies.
 */
package chooser;

import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.PhotoChooserActivity;

public interface PhotoChooserCallback {
	void injectActivity(PhotoChooserActivity activity);
}
