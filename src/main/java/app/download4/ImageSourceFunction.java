/*
 * RxJava function that binds a MakeupDownloadTask and an ImageSource, so that each String it
 * receives is passed with both to MakeupDownloadTask.downloadSku; apply returns that method's
 * result, and input that is not a String throws ClassCastException.
 */
package app.download4;

import com.renvivel.perfectlib.Configuration;

public final class ImageSourceFunction implements io.reactivex.functions.Function
{

    public final MakeupDownloadFactory.MakeupDownloadTask owner;
    public final Configuration.ImageSource imageSource;

    public ImageSourceFunction(final MakeupDownloadFactory.MakeupDownloadTask makeupdownloadtask, final Configuration.ImageSource imagesource)
    {
        owner = makeupdownloadtask;
        imageSource = imagesource;
    }


    public static io.reactivex.functions.Function create(final MakeupDownloadFactory.MakeupDownloadTask owner, final Configuration.ImageSource imagesource)
    {
        return new ImageSourceFunction(owner, imagesource);
    }


    @Override
    public Object apply(final Object object)
    {
        return MakeupDownloadFactory.MakeupDownloadTask.downloadSku(owner, imageSource, (String) object);
    }

}
