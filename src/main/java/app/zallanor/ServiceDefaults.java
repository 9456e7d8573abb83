/*
 * Singleton direction with no arguments that inherits action id 0 and an empty Bundle.
 */
package app.zallanor;

public final class ServiceDefaults extends NoArgsNavDirections {
    public static final ServiceDefaults INSTANCE = new ServiceDefaults();
}
