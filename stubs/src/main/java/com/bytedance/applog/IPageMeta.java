/*
 * Stand-in for Volcengine AppLog (com.bytedance.applog:RangersAppLog, not served here; an analytics
 * service): how a page names itself to the page-view tracking.
 */
package com.bytedance.applog;

import org.json.JSONObject;

public interface IPageMeta {
    String title();

    String path();

    JSONObject pageProperties();
}
