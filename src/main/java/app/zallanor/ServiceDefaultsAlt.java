/*
 * Second argument-less singleton direction; like ServiceDefaults, it reports action id 0.
 */
package app.zallanor;

public final class ServiceDefaultsAlt extends NoArgsNavDirections {
    public static final ServiceDefaultsAlt INSTANCE = new ServiceDefaultsAlt();
}
