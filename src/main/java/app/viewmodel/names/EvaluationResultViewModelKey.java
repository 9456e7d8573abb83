/*
 * Returns one fixed, fully qualified view model class name as a string; no class is loaded.
 */
package app.viewmodel.names;

public abstract class EvaluationResultViewModelKey {
    public static String getViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.EvaluationResultViewModel";
    }
}
