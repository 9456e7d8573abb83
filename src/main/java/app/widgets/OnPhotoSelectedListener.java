/*
 * Callback taking one image path, invoked by refreshTokenAndNotify after a token refresh.
 */
package app.widgets;

public interface OnPhotoSelectedListener {
    void onPhotoSelected(String photoPath);
}
