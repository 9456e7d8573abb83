/*
 * Creates a new ai.d_2 from what container.h returns for ai.j_2.class, the type
 * DefaultStoreFactory produces.
 */
package app.factory;

public final class WrapperServiceFactory implements af.g_2 {
    public static final WrapperServiceFactory INSTANCE = new app.factory.WrapperServiceFactory();

    @Override // af.g_2
    public final java.lang.Object a(af.d_2 container) {
        return new ai.d_2(container.h(ai.j_2.class));
    }
}
