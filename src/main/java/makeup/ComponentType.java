package makeup;

/** The part of the face a face-contour item shades, as the live engine names it. */
public enum ComponentType {
}
