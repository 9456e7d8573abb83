package app.engine;

/** How strongly the makeup engine applies an effect's intensity. */
public enum IntensityMode {
    NORMAL, EXTREME
}
