/*
 * Creates a new zh.c_2 from what container.c returns for zh.c_2.a_2.class, the type
 * SetAdapterFactory produces.
 */
package app.factory;

public final class SetBindingFactory implements af.g_2 {
    public static final SetBindingFactory INSTANCE = new app.factory.SetBindingFactory();

    @Override // af.g_2
    public final java.lang.Object a(af.d_2 container) {
        return new zh.c_2(container.c(zh.c_2.a_2.class));
    }
}
