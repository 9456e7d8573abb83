/*
 * Declares a suspend-style fetch whose continuation receives an ApiResult wrapping a
 * RenreTroResult.
 */
package app.lottery;

public interface RenreTroRepository {
    Object fetchRenreTro(kotlin.coroutines.Continuation<? super alarm.ApiResult<com.dorviria.mobile.domain.data.model.renreTro.RenreTroResult>> renreTroVO);
}
