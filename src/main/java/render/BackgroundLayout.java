package render;

/** How a background sticker is laid over the camera picture. */
public final class BackgroundLayout {
    private BackgroundLayout() {
    }

    /** The sticker's alignment as its template names it ("ALIGN_TOP" …); an unknown or missing name stretches it. */
    public enum AlignMode {
        ALIGN_STRETCH, ALIGN_TOP, ALIGN_BOTTOM, ALIGN_CENTER;

        public static AlignMode parse(String name) {
            for (AlignMode mode : values()) {
                if (mode.name().equalsIgnoreCase(name)) return mode;
            }
            return ALIGN_STRETCH;
        }
    }
}
