/*
 * Declares the delivery operations in the form Kotlin suspend functions compile to: each takes a
 * request parameter plus the caller's Continuation and returns either the result or the
 * coroutine-suspended marker. DeliveryApiImpl is the shown implementation, backed by RxJava
 * requests. clear takes no continuation and sends no request.
 */
package app.delivery;

import com.dorviria.mobile.domain.data.model.galveria.DeliveryWhCodeParam;
import com.dorviria.mobile.domain.data.model.galveria.FiveHourTabParam;
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryParam;
import com.dorviria.mobile.domain.data.model.galveria.RemoveCartItemParam;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;

import kotlin.coroutines.Continuation;

public interface DeliveryApi {

    void clear();

    Object getDeliveryWhCode( DeliveryWhCodeParam deliveryWhCodeParam,  Continuation $completion);

    Object getHourDeliveryDates( HourDeliveryParam hourDeliveryParam,  Continuation $completion);

    Object getHourDeliveryInfo( HourDeliveryParam hourDeliveryParam,  Continuation $completion);

    Object getHourDeliveryPrice( HourDeliveryParam hourDeliveryParam,  Continuation $completion);

    Object getHourDeliveryTabs( FiveHourTabParam fiveHourTabParam,  Continuation $completion);

    /**
     * Only a promo code string is taken here; the implementation builds the full request parameter
     * itself.
     */
    Object getPromoData( String str,  Continuation $completion);

    Object getShortShareUrl( ShortShareUrlParam shortShareUrlParam,  Continuation $completion);

    Object removeCartItem( RemoveCartItemParam removeCartItemParam,  Continuation $completion);
}
