package makeup;

/**
 * The colour settings a user picked for a palette's layer (a face contour's highlight or shade);
 * the SDK hands them from the engine's settings to its palette loader unchanged.
 */
public final class ColorSetting {
}
