/*
 * Stand-in for zzhoujay RichText (not served here; the calls in this app differ from its published API):
 * shows HTML text in a TextView through android.text.Html, with links made clickable on request.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public final class RichText {
    private final String html;
    private boolean links;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    public static void setup() {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText enableLinks(boolean enable) {
        this.links = enable;
        return this;
    }

    public RichText clickable(boolean clickable) {
        this.links = clickable;
        return this;
    }

    public RichText linkType(LinkType type) {
        if (type == LinkType.none) {
            links = false;
        }
        return this;
    }

    public RichText setAdjustable(boolean adjustable) {
        return this;
    }

    public RichText setSize(int width, int height) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        if (links) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
