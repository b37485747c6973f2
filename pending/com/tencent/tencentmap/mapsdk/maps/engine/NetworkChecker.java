/*
 * Tests network reachability by opening a TCP socket to a fixed host; checkConnectivity runs that
 * probe on the shared business pool and blocks the caller for at most five seconds.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class NetworkChecker {
    private static String host = "connectivity.example";

    private static boolean isReachable(String host, int port, int timeout) {
        Socket socket = null;
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, 80), 5000);
            return socket.isConnected();
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        } finally {
            // The socket is closed in every outcome, including a failed connect; close errors are
            // only printed.
            if (socket != null) {
                try {
                    socket.close();
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
        }
    }

    public static boolean pingHost() {
        return isReachable(host, 80, 5000);
    }

    public static boolean checkConnectivity() {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        boolean[] zArr = new boolean[]{false};
        BusinessTaskExecutor.getInstance().getExecutor().execute(new ConnectivityCheckTask(zArr, countDownLatch));
        try {
            // On timeout or interruption the array still holds false, so a slow probe reads as
            // unreachable even if it succeeds later.
            countDownLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return zArr[0];
    }
}
