/*
 * Holds one static token that is shared across the whole process.
 */
package com.calderio.power.http;

public class OAuthStatic {
    public static String token;

    public OAuthStatic() {
    }
}
