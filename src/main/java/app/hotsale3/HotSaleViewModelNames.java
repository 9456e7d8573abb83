/*
 * Supplies a fixed, fully qualified view-model class name as a string for lookups.
 */
package app.hotsale3;

import org.jetbrains.annotations.Nullable;

public abstract class HotSaleViewModelNames {
    @Nullable
    public static String getViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.viewmodel.HotSaleViewModel";
    }
}
