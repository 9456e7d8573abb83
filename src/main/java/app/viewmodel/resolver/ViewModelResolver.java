/*
 * Returns the view-model class name from ViewModelClassNames after passing it through
 * ClassLoader.checkNotNull and casting the result back to String.
 */
package app.viewmodel.resolver;

import loader.ClassLoader;

import entrypoint.EntryPointMarker;

public abstract class ViewModelResolver implements EntryPointMarker {
    public static String getViewModel() {
        Object result = ClassLoader.checkNotNull(ViewModelClassNames.getViewModelClassName());
        return (String) result;
    }
}
