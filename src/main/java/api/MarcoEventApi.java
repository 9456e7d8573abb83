package api;

import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 行銷明細事件
 */
public interface MarcoEventApi {

    /**
     * 新增行銷明細事件
     *
     * @param objId 事件的完整網址
     * @param parameter 事件內容
     */

    @POST
    io.reactivex.rxjava3.core.Observable<String> postMarcoEvent(@Header("User-Agent") String userAgent,
                                   @Header("X-Forwarded-For") String userIp,
                                   @Url String objId,
                                   @Body MarCoEventParam parameter);

}
