/*
 * Stateless zero-argument function object whose invoke returns the platform's default Compose
 * FontFamily.
 */
package app.ui.theme2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.text.font.FontFamily;

public final class DefaultTextStyleProvider extends Lambda implements Function0 {
    public static final DefaultTextStyleProvider instance = new DefaultTextStyleProvider();

    public DefaultTextStyleProvider() {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
    }

    @Override
    public final FontFamily invoke() {
        return FontFamily.Companion.getDefault();
    }
}
