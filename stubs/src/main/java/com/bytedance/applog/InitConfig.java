/*
 * Stand-in for Volcengine AppLog (com.bytedance.applog:RangersAppLog, not served here; an analytics
 * service): it keeps the configuration it is given and reports nothing.
 */
package com.bytedance.applog;

public class InitConfig {
    public final String appId;
    public final String channel;
    public UriConfig uriConfig;
    public boolean autoTrackEnabled;
    public boolean logEnable;
    public boolean h5BridgeEnable;
    public boolean abEnable;
    public boolean h5CollectEnable;
    public boolean imeiEnable;
    public boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        autoTrackEnabled = enabled;
    }

    public void setLogEnable(boolean enabled) {
        logEnable = enabled;
    }

    public void setH5BridgeEnable(boolean enabled) {
        h5BridgeEnable = enabled;
    }

    public void setAbEnable(boolean enabled) {
        abEnable = enabled;
    }

    public void setH5CollectEnable(boolean enabled) {
        h5CollectEnable = enabled;
    }

    public void setImeiEnable(boolean enabled) {
        imeiEnable = enabled;
    }

    public void setAutoStart(boolean enabled) {
        autoStart = enabled;
    }
}
