/*
 * RxJava function that binds a Priority and a Cancelables, so that each Palette it receives is
 * passed with both to ComponentResolver.resolveAttributes; apply returns that result, and other
 * input types throw ClassCastException.
 */
package app.download4;

import app.download3.NetworkTaskManager;

import com.renvivel.perfectlib.internal.Cancelables;

import app.dortetro.Palette;

public final class ThumbnailResultFunction implements io.reactivex.functions.Function
{

    public final NetworkTaskManager.Priority config;
    public final Cancelables session;


    public ThumbnailResultFunction(final NetworkTaskManager.Priority priority, final Cancelables cancelables)
    {
        config = priority;
        session = cancelables;
    }


    public static io.reactivex.functions.Function create(final NetworkTaskManager.Priority priority, final Cancelables cancelables)
    {
        return new ThumbnailResultFunction(priority, cancelables);
    }


    @Override
    public Object apply(final Object object)
    {
        return ComponentResolver.resolveAttributes(config, session, (Palette) object);
    }

}
