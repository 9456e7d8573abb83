// Stand-in for the makeup SDK's PerfectLibCosmetic module (com.renvivel.perfectlib.internal; the module's native makeup renderer is not rebuilt, its plain stand-in in stubs/ takes its place): the provider ModuleConfig finds by name, of the SDK's own version.
package com.renvivel.perfectlib.internal;

public final class ModuleCosmetic implements ModuleConfig.ModuleProvider {
    @Override
    public String getModuleName() {
        return "PerfectLibCosmetic";
    }

    @Override
    public String getVersionName() {
        return "4.8.1.71031927";
    }
}
