/*
 * Defines a tryout session built from an effect and a mode. The mode writes its page string into
 * the bundle during construction, and populate adds the common parameters and a version value.
 */
package app.session2;

import app.makeup.effect.Effect;
import java.util.Map;

public class TryoutSession extends SdkSession {

    /***********************************************
     * -- Enums
     ***********************************************/
    public enum Mode {
        LIVE_CAM("livecam"),

        PHOTO_EDITING("photo_editing");

        public final String page;

        Mode(String value) {
            this.page = value;
        }

        /**
         * Takes a raw Map, so the put is unchecked. For example, PHOTO_EDITING stores
         * "photo_editing" under "page".
         */
        public void addPage(Map bundle) {
            bundle.put("page", page);
        }
    }

    /***********************************************
     * -- Constructors:
     ***********************************************/
    public TryoutSession(Effect effect, Mode mode) {
        super("MCSDK_Tryout", effect);
        mode.addPage(bundle);
    }

    /***********************************************
     * -- Overrides:
     ***********************************************/
    @Override
    public void populate() {
        putCommonParams();
        // Written after putCommonParams, so this value replaces any "ver" entry that call may have
        // put.
        bundle.put("ver", "8");
    }

}
