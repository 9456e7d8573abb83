package app.zallanor;

public abstract class ToolbarViewModelResolver implements na0.a_2 {
    public static String getToolbarViewModel() {
        String s = ZallaNorClassNames.toolbarViewModelClassName();
        // The result is cast to String; any other type throws ClassCastException.
        return (String) e90.b_2.d(s);
    }
}
