package render;

/** The SDK's render switches that its start sets: its developer mode. */
public final class RenderSettings {
    public static volatile boolean developerMode;

    private RenderSettings() {
    }
}
