/*
 * Supplies the navigation actions leaving the select-services screen, one for each phone-model
 * screen, each carrying only an action id.
 */
package app.recycling.nav;

import com.dorviria.mobile.shoppingv2.android.R;

public abstract class SelectServicesFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public final androidx.navigation.NavDirections actionSelectServicesToSelectPhoneModelFragment() {
            // ActionOnlyNavDirections pairs the id with an empty argument bundle, so the target
            // screen receives no arguments from here.
            return new androidx.navigation.ActionOnlyNavDirections(R.id.action_selectServices_to_selectPhoneModelFragment);
        }

        public final androidx.navigation.NavDirections actionSelectServicesToSelectPhoneModelV2Fragment() {
            return new androidx.navigation.ActionOnlyNavDirections(R.id.action_selectServices_to_selectPhoneModelV2Fragment);
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
