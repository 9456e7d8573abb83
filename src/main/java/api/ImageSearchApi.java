/*
 * Retrofit contract for image search. One multipart POST sends the access token as a header, the
 * image as a single file part and the map's entries as extra form parts, then emits the parsed
 * result through an RxJava Observable.
 */
package api;

import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureResultV2;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ImageSearchApi {
    @Multipart
    @POST("v2/search/image")
    Observable<ImgSearchAzureResultV2> searchImage(
            @Header("access-token") String accessToken,
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> maps
    );
}
