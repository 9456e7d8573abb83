package app.ui.theme2;

import bb0.Function0;

import cb0.Lambda;

/**
 * Fallback for localContentColors outside AppTheme. The mask 2047 leaves every color at its
 * default.
 */
public final class DefaultColorSetProvider extends Lambda implements Function0 {
    public static final DefaultColorSetProvider instance = new DefaultColorSetProvider();

    public DefaultColorSetProvider() {
        super(0);
    }

    @Override
    public final AppColors invoke() {
        return new AppColors(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2047, null);
    }
}
