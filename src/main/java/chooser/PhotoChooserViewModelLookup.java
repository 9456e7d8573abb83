/*
 * Returns the photo chooser view model class name after Dagger's not-null check for provided
 * values.
 */
package chooser;

public abstract class PhotoChooserViewModelLookup implements javax.inject.Provider {
	public static String getViewModelName() {
		return (String) dagger.internal.Preconditions.checkNotNullFromProvides(PhotoChooserViewModelKeys.getViewModelClassName());
	}
}
