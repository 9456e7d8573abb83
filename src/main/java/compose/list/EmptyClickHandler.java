/*
 * A no-op Function0 whose shared INSTANCE ListItemCountIndicatorForState uses as onClick when that
 * argument is defaulted; invoking it only returns Unit.
 */
package compose.list;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EmptyClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyClickHandler INSTANCE = new EmptyClickHandler();

    public EmptyClickHandler() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
