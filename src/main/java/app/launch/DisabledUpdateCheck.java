/*
 * Implements UpdateEnabledCheck by always reporting updates as disabled.
 */
package app.launch;

public final class DisabledUpdateCheck implements UpdateEnabledCheck {
    @Override // app.launch.UpdateEnabledCheck
    public boolean isEnabled() {
        return false;
    }
}
