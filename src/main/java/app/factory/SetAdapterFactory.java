/*
 * Creates a zh.c_2.a_2 from zh.a_2.class and the value container.h gives for yh.a_2.class.
 */
package app.factory;

public final class SetAdapterFactory implements af.g_2 {
    public static final SetAdapterFactory INSTANCE = new app.factory.SetAdapterFactory();

    @Override // af.g_2
    public final java.lang.Object a(af.d_2 container) {
        return new zh.c_2.a_2(zh.a_2.class, container.h(yh.a_2.class));
    }
}
