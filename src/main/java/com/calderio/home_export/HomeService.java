/*
 * Holds path strings for the course table activity and fragments.
 */
package com.calderio.home_export;

public interface HomeService {
    String courseTableActivityUrl = "/home/courseTableActivity";
    String homeFragmentUrl = "/home/homeFragment";
    String courseTableFragmentUrl = "/home/courseTableFragment";
}
