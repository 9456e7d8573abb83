package membercenter;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

/**
 * Shared no-op default for onGoSysSettingsClick; invoke runs the empty handle and returns
 * Unit.INSTANCE.
 */
public final class DefaultOnGoSysSettingsClick extends Lambda implements Function0<Unit> {
    public static final DefaultOnGoSysSettingsClick INSTANCE = new DefaultOnGoSysSettingsClick();

    public DefaultOnGoSysSettingsClick() {
    super(0);
}

           public final void handle() {
}

           @Override
           public Object invoke() {
        handle();
        return Unit.INSTANCE;
    }
}
