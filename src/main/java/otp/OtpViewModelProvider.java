package otp;

import hiltcore.ClassLoader;
import markers.EntryPointMarker;

public abstract class OtpViewModelProvider implements EntryPointMarker {
    /**
     * A result from the lookup that is not a String throws ClassCastException.
     */
    public static String resolveViewModel() {
        return (String) ClassLoader.resolve(OtpViewModelNames.className());
    }
}
