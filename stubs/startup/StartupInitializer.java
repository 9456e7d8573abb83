// Stand-in for the Privobex SDK's start-up hook (the SDK can't be had): the media service calls it first in onCreate;
// the stand-in's pieces need nothing set up beforehand, so it does nothing.
package startup;

public final class StartupInitializer {

    private StartupInitializer() {
    }

    public static void initialize() {
    }
}
