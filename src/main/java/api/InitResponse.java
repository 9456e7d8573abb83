package api;

import com.google.common.base.MoreObjects;
import com.google.gson.JsonObject;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import json.JsonMapper;
import sitesettings.SiteSettings;

/**
 * The SDK server's answer to its init request (init/SdkInitHandler): its status, the domains the
 * SDK talks to from then on (production, testbed for the preview mode, the HE server), and the
 * site settings that come with them (the licence and analytics settings; absent when the server
 * gives none).
 */
public final class InitResponse {
    private NetworkManager.Status status;
    private String productionDomain;
    private String testbedDomain;
    private String heServerDomain;
    private JsonObject siteSettings;

    public NetworkManager.Status getStatus() {
        return status;
    }

    public String getProductionDomain() {
        return productionDomain;
    }

    public String getTestbedDomain() {
        return testbedDomain;
    }

    public String getHeServerDomain() {
        return heServerDomain;
    }

    /** The answer's site settings; an empty set (no licence event, no analytics) when it holds none. */
    public SiteSettings getSiteSettings() {
        return siteSettings == null ? new SiteSettings() : JsonMapper.mapper.fromJson(siteSettings, SiteSettings.class);
    }

    public String toLogString() {
        return MoreObjects.toStringHelper("InitResponse").add("status", status).add("productionDomain", productionDomain)
                .add("testbedDomain", testbedDomain).add("heServerDomain", heServerDomain).toString();
    }
}
