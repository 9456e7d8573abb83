/*
 * Sets a view's content description, either directly from a given string or from the description
 * of the HomePageType found for a page code; both methods ignore a null view.
 */
package app.intent;

import android.view.View;

import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

public abstract class ViewAccessibilityUtils {

    public static void setAccessibleDescription(View view, String code) {
        if (view == null) {
            return;
        }
        String title = HomePageType.findPage(code).getDescription();
        view.setContentDescription(title);
    }

    public static void setPlainContentDescription(View view, String contentDescription) {
        if (view == null) {
            return;
        }
        view.setContentDescription(contentDescription);
    }
}
