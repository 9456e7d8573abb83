/*
 * Callback contract that reports either success or the throwable that caused a failure.
 */
package camera;

public interface ResultCallback {
    void onSuccess();
    void onFailure(Throwable t);
}
