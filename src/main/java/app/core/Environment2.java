package app.core;

/**
 * An enumeration representing the different environments the app can run in,
 * including production and development environments.
 */
public enum Environment2 {

    /**
     * Represents the production environment.
     */
    Prod("正式環境"),

    /**
     * Represents the development (testing) environment.
     */
    Dev("測試環境");

    public final String label;

    /**
     * The label is final and fixed per constant. AppConfig starts with Prod.
     */
    Environment2(String label) {
        this.label = label;
    }

    /**
     * Gets the human-readable label for the environment.
     * @return The environment's label as a String.
     */
    public final String getLabel() {
        return label;
    }
}
