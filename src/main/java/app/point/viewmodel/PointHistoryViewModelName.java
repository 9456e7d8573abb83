/*
 * Supplies the fully qualified class name of the point history view model as a fixed string.
 */
package app.point.viewmodel;

public abstract class PointHistoryViewModelName {
    public static String getViewModelName(){
        return  "com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointHistoryViewModel";
    }
}
