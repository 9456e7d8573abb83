/*
 * Defines a capture session whose bundle holds the given look guid and a version value. submit
 * attaches an effect to the session only while SdkSession.send runs, then detaches it again.
 */
package app.session2;

import app.makeup.effect.Effect;
import app.makeup.look.MakeupLook.BaseProduct;
import java.util.HashMap;

public class CaptureSession extends SdkSession {

    /***********************************************
     * -- Constructors:
     ***********************************************/
    public CaptureSession(String lookGuid) {
        super("MCSDK_Capture");
        bundle = new HashMap<>();
        bundle.put("look_guid", lookGuid);
        bundle.put("ver", "8");
    }

    /***********************************************
     * -- Static:
     ***********************************************/
    public static void submit(Effect effect, BaseProduct product, CaptureSession session) {
        // The effect is only attached to the session while it is being sent
        session.setEffect(effect);

        SdkSession.send(effect, product, session);

        // Reset to null so the effect does not stay attached to the session after send returns.
        session.setEffect(null);
    }

}
