/*
 * Returns the fully qualified class name of the video chooser view model as a fixed string.
 */
package chooser;

public abstract class VideoChooserViewModelKeys {
	public static String getViewModelClassName() {
		return "com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.VideoChooserViewModel";
	}
}
