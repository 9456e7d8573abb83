package app.ui.theme2;

import bb0.Function0;

import cb0.Lambda;

/**
 * Outside AppTheme the theme mode reads as Custom, never Disabled.
 */
public final class DefaultThemeModeProvider extends Lambda implements Function0 {
    public static final DefaultThemeModeProvider instance = new DefaultThemeModeProvider();

    public DefaultThemeModeProvider() {
        super(0);
    }

    @Override
    public final ColorSource invoke() {
        return ColorSource.Custom.INSTANCE;
    }
}
