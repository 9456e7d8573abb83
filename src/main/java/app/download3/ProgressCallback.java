/*
 * Receives download progress reports as a double value.
 */
package app.download3;

public interface ProgressCallback {
    void onProgress(double d);
}
