/*
 * Two-state status with Confirm and Complete values and no logic attached.
 */
package app.point.viewmodel;

public enum ConfirmStatus {
    Confirm,
    Complete
}
