/*
 * Retrofit GET calls to the tags endpoint that return the raw body as a String. Each call sends
 * the fixed type and ckt values and passes lbid as ck.
 */
package api;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TagApi {
    @GET("tags?type=none&ckt=AAID")
    Observable<String> queryTagInfo(@Query("ck") String lbid, @Query("id") String tagId);

    @GET("tags?type=none&ckt=AAID&id=pr_ElHZ8a0TNZDaYMymO50A")
    Observable<String> getPromoTag(@Query("ck") String lbid);

    @GET("tags?type=none&ckt=AAID")
    Observable<String> queryTagStatus(@Query("ck") String lbid, @Query("id") String tagId);

    /**
     * Sends the same request as queryTagInfo, queryTagStatus and queryTagDetail, plus cd=true.
     */
    @GET("tags?type=none&ckt=AAID&cd=true")
    Observable<String> queryTagWithDetails(@Query("ck") String lbid, @Query("id") String tagId);

    @GET("tags?type=none&ckt=AAID")
    Observable<String> queryTagDetail(@Query("ck") String lbid, @Query("id") String tagId);

    /**
     * Its fixed id is getPromoTag's id with _home appended.
     */
    @GET("tags?type=none&ckt=AAID&id=pr_ElHZ8a0TNZDaYMymO50A_home")
    Observable<String> getPromoHomeTag(@Query("ck") String lbid);
}
