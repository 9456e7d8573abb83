/*
 * Stateless Guava Function that unwraps a Guava Optional with get; an absent Optional throws
 * IllegalStateException, so earlier steps must supply a present value.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateResults;

public final class ResultValueFunction implements com.google.common.base.Function
{

    public static final ResultValueFunction INSTANCE = new ResultValueFunction();


    public static com.google.common.base.Function getInstance()
    {
        return INSTANCE;
    }


    @Override
    public Object apply(final Object object)
    {
        return ((com.google.common.base.Optional) object).get();
    }

}
