/*
 * Holds one shared PushCategory for the All type, titled with the all-notifications string and
 * with a count of zero, exposed through a static getter.
 */
package app.push2;

import com.dorviria.mobile.domain.data.model.member.push.NotificationType;
import com.dorviria.mobile.shoppingv2.android.R;

public abstract class DefaultPushCategories {

    public static final PushCategory allCategory =
            new PushCategory(
                    R.string.push_all_notifications,
                    NotificationType.All.INSTANCE,
                    0
            );

    public static final PushCategory getAllCategory() {
        return allCategory;
    }
}
