/*
 * Ignores the container and returns whatever the static ai.a_2.a() yields on each call.
 */
package app.factory;

public final class StaticAiFactory implements af.g_2 {
    public static final StaticAiFactory INSTANCE = new app.factory.StaticAiFactory();

    @Override // af.g_2
    public final java.lang.Object a(af.d_2 container) {
        return ai.a_2.a();
    }
}
