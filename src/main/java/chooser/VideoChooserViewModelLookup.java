package chooser;

public abstract class VideoChooserViewModelLookup implements na0.a_2 {
	public static String getViewModelName() {
		// The result is cast to String; any other type throws ClassCastException.
		return (String) e90.b_2.d(VideoChooserViewModelKeys.getViewModelClassName());
	}
}
