/*
 * RxJava function that binds a Priority and a Cancelables, so that each ItemLoader it receives is
 * passed with both to ComponentResolver.resolvePatterns; apply returns that result, and other
 * input types throw ClassCastException.
 */
package app.download4;

import app.download3.NetworkTaskManager;

import app.dortetro.ItemLoader;

import com.renvivel.perfectlib.internal.Cancelables;

public final class PatternResultFunction implements io.reactivex.functions.Function
{

    public final NetworkTaskManager.Priority config;
    public final Cancelables session;

    public PatternResultFunction(final NetworkTaskManager.Priority priority, final Cancelables cancelables)
    {
        config = priority;
        session = cancelables;
    }


    public static io.reactivex.functions.Function create(final NetworkTaskManager.Priority priority, final Cancelables cancelables)
    {
        return new PatternResultFunction(priority, cancelables);
    }


    @Override
    public Object apply(final Object object)
    {
        return ComponentResolver.resolvePatterns(config, session, (ItemLoader) object);
    }

}
