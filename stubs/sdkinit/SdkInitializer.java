// Stand-in for the Jalderio UBT SDK's initializer (the SDK can't be had): init() makes the UBT singleton take sessions.
package sdkinit;

import ubtcore.UBT;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init() {
        UBT.getInstance().setReady();
    }
}
