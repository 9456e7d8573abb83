/*
 * Component contract that performs member injection on a ZallaNorActivity.
 */
package app.zallanor;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity;

public interface ZallaNorInjector {
    void injectActivity(ZallaNorActivity activity);
}
