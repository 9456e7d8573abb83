/*
 * Styling helpers: one builds a tinted drawable from a resource using the application context, and
 * two apply a background and a text color to a Button or a TextView.
 */
package app.text;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.app.App;
import androidx.core.graphics.drawable.DrawableCompat;

public abstract class ViewStyles {
    public static Drawable createTintedDrawable(int iconRes, int color) {
        // wrap and mutate give this drawable its own state, so the tint does not change other
        // drawables loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(App.Companion.getAppContext().getDrawable(iconRes)).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static void applyButtonStyle(Button textView, Drawable drawable, int color) {
        textView.setBackground(drawable);
        textView.setTextColor(color);
    }

    public static void applyTextViewStyle(TextView textView, Drawable drawable, int color) {
        textView.setBackground(drawable);
        textView.setTextColor(color);
    }

}
