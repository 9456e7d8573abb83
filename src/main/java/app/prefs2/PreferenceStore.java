/*
 * Getter and setter pairs for three stored preferences: a day-of-month string, a first-open flag
 * and a reminder time.
 */
package app.prefs2;

public interface PreferenceStore {

    String getLastFetchAddressDayOfMonth();
    void setLastFetchAddressDayOfMonth(String dayOfMonth);

    boolean isFirstOpenApp();
    void setFirstOpenApp(boolean firstOpenApp);

    long getCloseOpenReminderNotificationTime();
    void setCloseOpenReminderNotificationTime(long time);
}
