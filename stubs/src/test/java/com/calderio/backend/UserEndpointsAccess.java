/*
 * Backend stand-in: what a test reads off the server side, like a phone reading its SMS.
 */
package com.calderio.backend;

public final class UserEndpointsAccess {
    private UserEndpointsAccess() {
    }

    /** The SMS code the server sent to this phone and that is still unused. */
    public static String code(String phone) {
        return UserEndpoints.smsCodes.get(phone);
    }

    public static boolean noCodes() {
        return UserEndpoints.smsCodes.isEmpty();
    }

    /** The coach record the server gives the app after a login (FIND_COACH_DETAIL_INFO). */
    public static String ptJson(String cid) {
        return Backend.GSON.toJson(UserEndpoints.pt(UserEndpoints.coach(cid)));
    }

    /** The face photo the face server holds for this user, or null. */
    public static byte[] face(String uid) {
        return FaceEndpoints.faces.get(uid);
    }
}
