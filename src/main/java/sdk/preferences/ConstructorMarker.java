/*
 * Empty abstract type; SdkPreferences takes one in a constructor that ignores it.
 */
package sdk.preferences;

public abstract class ConstructorMarker {
}
