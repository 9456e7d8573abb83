/*
 * Groups view event handlers as Kotlin function getters taking zero, one or three arguments; it
 * declares only getters, with no behaviour.
 */
package callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public interface ViewCallbacks {

    Function1 getOnItemClick();

    Function0 getOnShare();

    Function0 getOnHeart();

    Function1 getOnFavorite();

    Function1 getOnClose();

    Function1 getOnSubmit();

    Function0 getOnBuyNow();

    Function3 getOnScrollState();
}
