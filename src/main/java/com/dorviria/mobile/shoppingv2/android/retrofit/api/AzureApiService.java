/*
 * Uploads an image as multipart form data to v2/search/image and returns the parsed search result
 * as an Observable.
 */
package com.dorviria.mobile.shoppingv2.android.retrofit.api;

import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureResultV2;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import io.reactivex.rxjava3.core.Observable;

public interface AzureApiService {
    /**
     * The access token is passed as a header on each call. The image is one part, and each PartMap
     * entry becomes another form part named by its key.
     */
    @Multipart
    @POST("v2/search/image")
    Observable<ImgSearchAzureResultV2> getImgSearchResultV2(@Header("access-token") String accessToken,
            @Part MultipartBody.Part imagePart, @PartMap Map<String, RequestBody> partMap);
}
