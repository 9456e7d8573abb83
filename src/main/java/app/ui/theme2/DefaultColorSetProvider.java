/*
 * Stateless zero-argument function object whose invoke builds a new MomoColors on each call,
 * passing eleven zeros, 2047 and null to the constructor.
 */
package app.ui.theme2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultColorSetProvider extends Lambda implements Function0 {
    public static final DefaultColorSetProvider instance = new DefaultColorSetProvider();

    public DefaultColorSetProvider() {
        super(0);
    }

    @Override
    public final MomoColors invoke() {
        return new MomoColors(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2047, null);
    }
}
