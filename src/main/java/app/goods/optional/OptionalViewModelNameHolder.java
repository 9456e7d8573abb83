/*
 * Supplies a fixed, fully qualified ViewModel class-name string from a static method.
 */
package app.goods.optional;

public abstract class OptionalViewModelNameHolder {
    public static String getClassName(){
        return "com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalViewModel";
    }
}
