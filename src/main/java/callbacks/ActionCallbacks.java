/*
 * Declares four show and click handlers, each a one-argument Kotlin function.
 */
package callbacks;

import kotlin.jvm.functions.Function1;

public interface ActionCallbacks {

    Function1 getOnShow();

    Function1 getOnCardClick();

    Function1 getOnBannerClick();

    Function1 getOnTabClick();
}
