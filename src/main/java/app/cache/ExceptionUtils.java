/*
 * Throws any Throwable, checked or not, without declaring it, by casting through an erased generic
 * type parameter; neither public method ever returns normally.
 */
package app.cache;

public abstract class ExceptionUtils
{
    public static Throwable rethrowUnchecked(Throwable t)
    {
            throw throwUnchecked(t);
    }

    public static RuntimeException asRuntimeException(Throwable t)
    {
        return (RuntimeException) rethrowUnchecked(t);
    }

    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable t) throws T
    {
        throw (T) t;
    }
}
