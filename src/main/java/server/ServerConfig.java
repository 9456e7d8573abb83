package server;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import java.util.Collections;
import java.util.List;

/** The SDK's server domains that its init asks: the domain the SDK talks to when the init starts. */
public final class ServerConfig {
    public static final ServerConfig INSTANCE = new ServerConfig();

    public final List<String> serverDomains = Collections.singletonList(NetworkManager.getCurrentDomain());

    private ServerConfig() {
    }
}
