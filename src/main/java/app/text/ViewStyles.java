package app.text;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import provider.AppProvider;
import w3.a_2;

public abstract class ViewStyles {
    public static Drawable createTintedDrawable(int iconRes, int color) {
        // mutate() gives this drawable its own state, so tinting it below leaves other drawables
        // loaded from iconRes unchanged.
        Drawable drawable = a_2.l(AppProvider.getInstance().getAppContext().getDrawable(iconRes)).mutate();
        a_2.h(drawable, color);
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
