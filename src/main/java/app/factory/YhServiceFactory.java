/*
 * Creates a new yh.a_2 from the ai.i_2 that container.a fetches by class, as BiServiceFactory does
 * for bi.a_2.
 */
package app.factory;

public final class YhServiceFactory implements af.g_2 {
    public static final YhServiceFactory INSTANCE = new app.factory.YhServiceFactory();

    @Override // af.g_2
    public final java.lang.Object a(af.d_2 container) {
        return new yh.a_2((ai.i_2) container.a(ai.i_2.class));
    }
}
