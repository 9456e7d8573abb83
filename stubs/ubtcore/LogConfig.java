// Stand-in for the Jalderio UBT SDK's log switch (the SDK can't be had): debug logging is off.
package ubtcore;

public final class LogConfig {
    public static final boolean ENABLED = false;

    private LogConfig() {
    }
}
