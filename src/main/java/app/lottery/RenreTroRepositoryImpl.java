/*
 * Builds the request observable through ApiRequests. It then hands that observable and the
 * caller's continuation to CoroutineAwaits.awaitResult and returns whatever that call yields,
 * unchanged.
 */
package app.lottery;

import app.api.request.ApiRequests;
import alarm.CoroutineAwaits;

public final class RenreTroRepositoryImpl implements RenreTroRepository {

    @Override
    public Object fetchRenreTro(kotlin.coroutines.Continuation<? super alarm.ApiResult<com.dorviria.mobile.domain.data.model.renreTro.RenreTroResult>> renreTroVO) {
        io.reactivex.rxjava3.core.Observable apiObservable =
            ApiRequests.getRenreTro();

        return CoroutineAwaits.awaitResult(
            apiObservable,
            renreTroVO
        );
    }
}
