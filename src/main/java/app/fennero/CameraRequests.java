/*
 * Returns preconfigured makeup download builders for camera use. Each is keyed by the request's
 * GUID and dispatches through a camera-source image dispatcher built from the request's image URL
 * and path. The metadata path turns on preload and SKUs; the zip path starts from a local file and
 * includes SKUs only for the Look type.
 */
package app.fennero;

import analytics2.DownloadLookRequest;
import app.download3.Keys;
import app.download4.MakeupDownloadFactory;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;
import java.io.File;
import app.policy.ImageSourceFactory;

public abstract class CameraRequests
{
    public static MakeupDownloadFactory.MakeupDownloadBuilder createCameraRequest(MakeupRequest request)
    {
        // create a general camera request
        return MakeupDownloadFactory.MakeupDownloadBuilder.fromMetadata(request)
            .setPreload(true)
            .setIncludeSkus(true)
            .setKey(Keys.StringKey.of(request.getGuid()))
            .setDispatcher(ImageSourceFactory.create(DownloadLookRequest.DownloadSource.CAM, request.getImageUrl(), request.getImagePath()));
    }

    public static MakeupDownloadFactory.MakeupDownloadBuilder createFileRequest(MakeupRequest request, File file)
    {
        return MakeupDownloadFactory.MakeupDownloadBuilder.fromZip(request, file)
            .setIncludeSkus("Look".equalsIgnoreCase(request.getType()))
            .setKey(Keys.StringKey.of(request.getGuid()))
            .setDispatcher(ImageSourceFactory.create(DownloadLookRequest.DownloadSource.CAM, request.getImageUrl(), request.getImagePath()));
    }
}
