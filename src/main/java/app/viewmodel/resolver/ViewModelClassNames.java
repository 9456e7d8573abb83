package app.viewmodel.resolver;

public abstract class ViewModelClassNames {
    // Fully qualified name of the view model this module is keyed by
    public static String getViewModelClassName() {
        // This is a string literal, so renaming the class will not update it.
        return "com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.viewmodel.OrderSubmitViewModel";
    }
}
