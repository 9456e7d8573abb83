/*
 * Passes the EvaluationResultViewModelKey name through dagger's checkNotNullFromProvides, which
 * returns a non-null value unchanged and throws on null.
 */
package app.viewmodel.names;

public abstract class EvaluationResultViewModelLookup implements javax.inject.Provider {
    public static String getViewModel() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(EvaluationResultViewModelKey.getViewModelClassName());
    }
}
