package app.launch;

/**
 * Tells the launch check whether the update information is fetched before the check runs.
 */
public interface UpdateEnabledCheck {
    boolean isEnabled();
}
