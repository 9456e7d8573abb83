/*
 * Enumerates the two camera directions that controllers can open and report.
 */
package camera;

public enum Facing {
    BACK,
    FRONT
}
