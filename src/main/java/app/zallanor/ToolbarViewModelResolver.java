/*
 * Returns the toolbar view model's fully qualified class name and fails with an exception if that
 * name is null.
 */
package app.zallanor;

public abstract class ToolbarViewModelResolver implements javax.inject.Provider {
    public static String getToolbarViewModel() {
        String s = ZallaNorClassNames.toolbarViewModelClassName();
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(s);
    }
}
