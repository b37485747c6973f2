/*
 * Stand-in for Volcengine AppLog (com.bytedance.applog:RangersAppLog, not served here; an analytics
 * service): it keeps the configuration it is given and reports nothing.
 */
package com.bytedance.applog;

public class UriConfig {
    public final String domain;

    private UriConfig(String domain) {
        this.domain = domain;
    }

    public static UriConfig createByDomain(String domain, String[] sendUris) {
        return new UriConfig(domain);
    }
}
