package app.lottery;

import app.api.request.ApiRequests;
import alarm.CoroutineAwaits;

public final class RenreTroRepositoryImpl implements RenreTroRepository {

    @Override
    public Object fetchRenreTro(sa0.d_2 renreTroVO) {
        x90.e_2 apiObservable =
            ApiRequests.getRenreTro();

        // The request from ApiRequests is awaited together with the caller's argument, and the
        // result is returned unchanged.
        return CoroutineAwaits.awaitResult(
            apiObservable,
            renreTroVO
        );
    }
}
