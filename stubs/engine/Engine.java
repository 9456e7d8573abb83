// Stand-in for the makeup SDK's native engine (engine; not rebuilt, its plain stand-ins in stubs/ hold no native state): the call that frees the engine's native resources, here none.
package engine;

public final class Engine {
    private Engine() {
    }

    public static void release() {
    }
}
