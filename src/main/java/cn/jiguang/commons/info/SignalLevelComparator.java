/*
 * Orders ScanResults by level, strongest first: comparing -70 with -40 returns 30, so the -40 dBm
 * result sorts ahead.
 */
package cn.jiguang.commons.info;

import android.net.wifi.ScanResult;

import java.util.Comparator;

final class SignalLevelComparator implements Comparator {
    public final int compare(Object left, Object right) {
        ScanResult leftScanResult = (ScanResult) left;
        ScanResult rightScanResult = (ScanResult) right;
        return rightScanResult.level - leftScanResult.level;
    }
}
