/*
 * Rotates a view once from one angle to another over the given duration.
 */
package app.widgets;

import android.view.View;
import android.view.animation.RotateAnimation;

public abstract class ViewRotator {

    public static final void rotateView(View view, int fromDegrees, int toDegrees,
            int durationMillis) {
        RotateAnimation animation = new RotateAnimation(
                fromDegrees, toDegrees,
                1, 0.5f,
                1, 0.5f
        );
        animation.setDuration(durationMillis);
        // The view stays at toDegrees after the animation ends instead of going back to its start
        // angle.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
