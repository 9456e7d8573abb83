/*
 * Ignores the container and returns a fresh ai.j_2 on every call, so no instance is shared.
 */
package app.factory;

import ai.j_2;

public final class DefaultStoreFactory implements af.g_2 {
    public static final DefaultStoreFactory INSTANCE = new app.factory.DefaultStoreFactory();

    @Override // af.g_2
    public final java.lang.Object a(af.d_2 container) {
        return new j_2();
    }
}
