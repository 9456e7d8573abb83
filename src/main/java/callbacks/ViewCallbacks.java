package callbacks;

import bb0.Function0;
import bb0.Function1;
import bb0.q_2;

/**
 * Getters for item, share, favorite, close, submit and buy handlers.
 */
public interface ViewCallbacks {

    Function1 getOnItemClick();

    Function0 getOnShare();

    Function0 getOnHeart();

    Function1 getOnFavorite();

    Function1 getOnClose();

    Function1 getOnSubmit();

    Function0 getOnBuyNow();

    q_2 getOnScrollState();
}
