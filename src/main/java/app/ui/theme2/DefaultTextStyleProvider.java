package app.ui.theme2;

import bb0.Function0;

import cb0.Lambda;

import t2.o_2;

/**
 * Fallback for localTextStyle when no AppTheme above has provided a value.
 */
public final class DefaultTextStyleProvider extends Lambda implements Function0 {
    public static final DefaultTextStyleProvider instance = new DefaultTextStyleProvider();

    public DefaultTextStyleProvider() {
        super(0);
    }

    @Override
    public final o_2 invoke() {
        return o_2.b.a();
    }
}
