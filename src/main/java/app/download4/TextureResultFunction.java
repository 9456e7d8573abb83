/*
 * RxJava function that binds a Priority and a Cancelables, so that each ThumbnailTemplateBuilder
 * it receives is passed with both to ComponentResolver.resolveImages; apply returns that result,
 * and other input types throw ClassCastException.
 */
package app.download4;

import app.download3.NetworkTaskManager;

import app.dortetro.ThumbnailTemplateBuilder;

import com.renvivel.perfectlib.internal.Cancelables;

public final class TextureResultFunction implements io.reactivex.functions.Function
{

    public final NetworkTaskManager.Priority config;
    public final Cancelables session;


    public TextureResultFunction(final NetworkTaskManager.Priority priority, final Cancelables cancelables)
    {
        config = priority;
        session = cancelables;
    }


    public static io.reactivex.functions.Function create(final NetworkTaskManager.Priority priority, final Cancelables cancelables)
    {
        return new TextureResultFunction(priority, cancelables);
    }


    @Override
    public Object apply(final Object object)
    {
        return ComponentResolver.resolveImages(config, session, (ThumbnailTemplateBuilder) object);
    }

}
