/*
 * Declares the remote image-search calls as Kotlin suspend functions: one uploads an image list,
 * and two searches take the same parameter type.
 */
package app.imageloader;

import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureParamsV2;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ImgSearchRemoteSource{

  Object uploadImages(final List imageDataList, final Continuation continuation);

  Object searchImages(final ImgSearchAzureParamsV2 parameters, final Continuation continuation);

  Object searchByImage(final ImgSearchAzureParamsV2 params, final Continuation continuation);
}
