/*
 * Creates a new bi.a_2 from the ai.i_2 that container.a returns for that class; the single
 * INSTANCE holds no state.
 */
package app.factory;

public final class BiServiceFactory implements af.g_2 {
    public static final BiServiceFactory INSTANCE = new app.factory.BiServiceFactory();

    @Override // af.g_2
    public final java.lang.Object a(af.d_2 container) {
        return new bi.a_2((ai.i_2) container.a(ai.i_2.class));
    }
}
