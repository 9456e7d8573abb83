/*
 * Stateless zero-argument function object whose invoke returns the shared ColorSource.Custom
 * singleton, so every call yields the same object.
 */
package app.ui.theme2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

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
