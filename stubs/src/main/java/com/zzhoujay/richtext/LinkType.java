/*
 * Stand-in for zzhoujay RichText (not served here): how links in the text are shown.
 */
package com.zzhoujay.richtext;

public enum LinkType {
    none, link
}
