package bottombar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A screen with a mask over its bottom bar, which its fragments show or hide; a tap on the shown
 * mask runs onMaskClick.
 */
public interface BottomBarMaskHost {
    void setBottomBarMask(boolean isShow, Function0<Unit> onMaskClick);
}
