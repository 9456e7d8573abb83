/*
 * Creates a new ai.b_2 from the ai.a_2 that container.a looks up by class; INSTANCE holds no
 * state.
 */
package app.factory;

public final class BuilderServiceFactory implements af.g_2 {
    public static final BuilderServiceFactory INSTANCE = new app.factory.BuilderServiceFactory();

    @Override // af.g_2
    public final java.lang.Object a(af.d_2 container) {
        return new ai.b_2((ai.a_2) container.a(ai.a_2.class));
    }
}
