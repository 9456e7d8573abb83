package app.recycling.nav;

import com.dorviria.mobile.shoppingv2.android.R;

public abstract class SelectServicesFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Each call builds a new object from the action id alone; no arguments are passed.
         */
        public final h5.o_2 actionSelectServicesToSelectPhoneModelFragment() {
            return new h5.a_2(R.id.action_selectServices_to_selectPhoneModelFragment);
        }

        public final h5.o_2 actionSelectServicesToSelectPhoneModelV2Fragment() {
            return new h5.a_2(R.id.action_selectServices_to_selectPhoneModelV2Fragment);
        }

        /**
         * The argument is ignored; this only delegates to the no-arg constructor.
         */
        public Companion(cb0.h_2 marker) {
            this();
        }
    }
}
