// Stand-in for the unpublished Analysys analytics SDK: only the members this app calls.
package com.analysys;

public final class AnalysysConfig {
    private String appKey;
    private boolean autoProfile;
    private String channel;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAutoProfile(boolean autoProfile) {
        this.autoProfile = autoProfile;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
