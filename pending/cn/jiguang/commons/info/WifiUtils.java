/*
 * Static helpers that read Wi-Fi and network-interface state on demand without throwing: each
 * failure is logged and mapped to null, -1, an empty string or an empty list, depending on the
 * method. Every WifiManager-based call goes through getWifiManager, which checks ACCESS_WIFI_STATE
 * on each call and caches one manager in a static field. The SSID, BSSID, signal and network-id
 * readers take their WifiInfo from HiddenApiInvoker instead. getScanResults adds location checks,
 * numeric failure reports through ErrorReporter, and filtering, de-duplication and strongest-first
 * sorting of the scan list.
 */
package cn.jiguang.commons.info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class WifiUtils {
    private static final String TAG = "WifiUtils";

    /**
     * Filled lazily by getWifiManager from the application context and reused afterwards; reading
     * it directly would skip the permission check made there on each call.
     */
    private static WifiManager wifiManager;
    /**
     * Returns null in three cases: no manager (which includes a missing ACCESS_WIFI_STATE
     * permission), Wi-Fi not connected according to NetworkState, or an exception from the
     * platform call.
     */
    public static WifiInfo getConnectionInfo() {
        WifiManager wifiManager = getWifiManager();
        
        if (wifiManager == null) {
            Logger.d(TAG, "wifi:null:manager"); 
            return null;
        }
        
        if (!NetworkState.isWifiConnected()) {
            Logger.v(TAG, "wifi:not_connected");
            return null;
        }
        
        try {
            WifiInfo info = wifiManager.getConnectionInfo();
            return info;
        } catch (Throwable e) {
            Logger.d(TAG, "wifi:err:info:" + e.getMessage()); 
        }
        
        return null;
    }
    
    /**
     * Obtains the WifiInfo through HiddenApiInvoker; returns null on failure.
     */
    public static WifiInfo getHiddenWifiInfo() {
        try {
            WifiInfo info = HiddenApiInvoker.getInstance().invoke(
                WifiInfo.class, 
                1615, 
                false
            );
            return info;
        } catch (Throwable e) {
            Logger.d(TAG, "wifi:err:info:" + e.getMessage()); 
            return null;
        }
    }
    
    public static String getSsid() {
        // Reads through the hidden-API path rather than getConnectionInfo, so neither the
        // NetworkState check nor getWifiManager runs here; getBssid, getSignalLevel and
        // getNetworkId follow the same pattern.
        WifiInfo wifiInfo = getHiddenWifiInfo();
        
        if (wifiInfo == null) {
            return null;
        }

        try {
            // Only the raw SSID passes through SsidUtils.normalize; an exception there is logged
            // and turns into null.
            String ssid = SsidUtils.normalize(wifiInfo.getSSID());
            return ssid;
        } catch (Throwable e) {
            Logger.d(TAG, "wifi:err:ssid:" + e.getMessage());
        }
        
        return null;
    }
    
    public static String getBssid() {
        WifiInfo wifiInfo = getHiddenWifiInfo();
        
        if (wifiInfo == null) {
            return null;
        }

        try {
            String bssid = wifiInfo.getBSSID();
            return bssid;
        } catch (Throwable e) {
            Logger.d(TAG, "wifi:err:bssid:" + e.getMessage());
        }
        
        return null;
    }
    
    /**
     * The five-bucket mapping yields 0 to 4, so -1 stands apart as the failure value for a missing
     * WifiInfo or an exception.
     */
    public static int getSignalLevel() {
        WifiInfo wifiInfo = getHiddenWifiInfo();
        
        if (wifiInfo == null) {
            return -1;
        }

        try {
            // 5 signal levels
            int signal = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
            return signal;
        } catch (Throwable e) {
            Logger.d(TAG, "wifi:err:signal:" + e.getMessage());
        }
        
        return -1;
    }
    
    /**
     * -1 marks failure here, and it is also what WifiInfo reports when there is no connected
     * network, so callers cannot tell the two apart.
     */
    public static int getNetworkId() {
        WifiInfo wifiInfo = getHiddenWifiInfo();
        
        if (wifiInfo == null) {
            return -1;
        }

        try {
            int netId = wifiInfo.getNetworkId();
            return netId;
        } catch (Throwable e) {
            Logger.d(TAG, "wifi:err:netid:" + e.getMessage());
        }
        
        return -1;
    }
    
    /**
     * Reads the hardware address of the interface named wlan0 (any case) from NetworkInterface
     * rather than from WifiManager. The first such interface decides the result: a null hardware
     * address returns null without looking further, and no wlan0 at all also ends in null.
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> interfaces = getNetworkInterfaces();
            if (interfaces == null || interfaces.isEmpty())
                return null;
            
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0"))
                    continue;
                
                byte[] mac = intf.getHardwareAddress();
                if (mac == null)
                    return null;
                
                // Each byte becomes two uppercase hex digits plus a colon, and negative bytes
                // print unsigned. Example: bytes 0x02, 0x00, 0xA4 build "02:00:A4:" before the
                // trailing colon is removed.
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) 
                    buf.append(String.format("%02X:", aMac));  
                
                // The guard keeps an empty hardware address from failing in deleteCharAt; such an
                // address yields "" rather than null.
                if (buf.length() > 0) 
                    buf.deleteCharAt(buf.length() - 1);
                
                String macAddr = buf.toString();
                return macAddr;
            }
        } catch (Throwable e) {
            Logger.d(TAG, "mac:err:" + e.getMessage());
        }
        
        return null;
    }

    /**
     * Reads DHCP data straight from the cached manager; null when getWifiManager yields nothing or
     * the call throws.
     */
    public static DhcpInfo getDhcpInfo() {
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return null;
        }
        
        try {
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            return dhcpInfo;
        } catch (Throwable e) {
            Logger.d(TAG, "dhcp:err:" + e.getMessage());
        }
        
        return null;
    }
    
    public static DhcpInfo getHiddenDhcpInfo() {
        // The manager is fetched only as a gate: the result comes from HiddenApiInvoker, but a
        // missing ACCESS_WIFI_STATE permission still short-circuits to null first.
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            return null;
        }
        
        try {
            DhcpInfo dhcpInfo = HiddenApiInvoker.getInstance().invoke(
                DhcpInfo.class, 
                1602, 
                false
            );
            return dhcpInfo;
        } catch (Throwable e) {
            Logger.d(TAG, "dhcp:err:" + e.getMessage());
        }
        
        return null;
    }

    /**
     * On API 29 and above this returns an empty list, while failed permission checks, a missing
     * manager or an exception return null, so callers must handle both shapes. ACCESS_WIFI_STATE
     * and ACCESS_FINE_LOCATION must both pass before the manager is asked.
     */
    @SuppressLint("MissingPermission")
    public static List<WifiConfiguration> getConfiguredNetworks() {
        // Deprecated in Android 10+
        if (Build.VERSION.SDK_INT >= 29) {
            Logger.d(TAG, "wifi:cfg:deprecated:api29+");
            return Collections.emptyList();
        }
        
        // The permission checks come after the API-level check, so on API 29+ the empty list is
        // returned even when permissions are missing.
        if (!PermissionUtils.hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
            Logger.d(TAG, "perm:denied:wifi_state");
            return null;
        }
        
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Logger.d(TAG, "perm:denied:fine_location"); 
            return null;
        }

        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            Logger.d(TAG, "wifi:null:manager"); 
            return null;
        }

        try {
            return wifiManager.getConfiguredNetworks();
        } catch (Throwable e) {
            Logger.d(TAG, "wifi:err:cfg:" + e.getMessage());
        }
        
        return null;
    }

    /**
     * Returns null on any failed precondition or exception, the platform list itself when the scan
     * is empty, and otherwise a new filtered list. Reports follow the check order: missing manager
     * 3022, Wi-Fi off 3023, no location permission 3018, location service off 3024, any throwable
     * 3002. A null scan list returns null without a report.
     */
    public static List<ScanResult> getScanResults() {
        try {
            WifiManager wifiManager = getWifiManager();
            if (wifiManager == null) {
                Logger.d(TAG, "scan:err:no_manager"); 
                ErrorReporter.getInstance().report(3022);
                return null;
            }

            if (!isWifiEnabled()) {
                Logger.d(TAG, "scan:err:wifi_disabled");
                ErrorReporter.getInstance().report(3023);
                return null;
            }
            
            // Android 6.0+ requires location permission
            if (Build.VERSION.SDK_INT >= 23) {
                boolean hasFineLocation = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
                boolean hasCoarseLocation = PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
                
                // Either fine or coarse location is enough to continue; on API 30+ a missing fine
                // permission only logs the hint below.
                if (!hasFineLocation && !hasCoarseLocation) { 
                    Logger.d(TAG, "perm:denied:location");
                    ErrorReporter.getInstance().report(3018);
                    return null;
                } 
                
                // Android 11+ recommends using precise location
                if (Build.VERSION.SDK_INT >= 30 && !hasFineLocation) {
                    Logger.d(TAG, "perm:recommend:fine_location");
                }
                
                // Android 10+ requires location service enabled
                if (Build.VERSION.SDK_INT >= 29 && !LocationState.getInstance().isLocationEnabled()) {
                    Logger.d(TAG, "scan:err:loc_disabled");
                    ErrorReporter.getInstance().report(3024);
                    return null;
                }
            }
            
            List<ScanResult> results = wifiManager.getScanResults();
            if (results == null) {
                Logger.d(TAG, "scan:err:null_results");
                return null;
            }
            
            if (results.isEmpty()) {
                Logger.v(TAG, "scan:empty");
                // The platform's own list is returned here, not a new copy.
                return results;
            }
            
            // Filter invalid WiFi
            List<ScanResult> filteredResults = new ArrayList<>();
            // Holds exactly the BSSIDs currently in filteredResults: it grows only together with
            // add, and a replacement through set keeps the same BSSID, so the linear search below
            // always finds its match.
            Set<String> seenBssids = new HashSet<>(); // Deduplicate BSSID
            
            // Filters run in this order: null entry, empty or "<unknown ssid>" SSID, empty BSSID,
            // duplicate BSSID, level outside -100 to 0 dBm inclusive, and frequency of zero or
            // less. Example: the same BSSID seen at -70 and then -55 leaves only the -55 result,
            // and a new BSSID at -101 dBm is dropped.
            for (ScanResult result : results) {
                // Skip null results
                if (result == null) {
                    continue;
                }
                
                // Skip results with an empty or "<unknown ssid>" SSID
                if (result.SSID == null || TextUtils.isEmpty(result.SSID) || 
                    result.SSID.equals("<unknown ssid>")) {
                    continue;
                }
                
                // Filter invalid BSSID
                if (result.BSSID == null || TextUtils.isEmpty(result.BSSID)) {
                    continue;
                }
                
                // Check BSSID duplicates, keep the best signal
                if (seenBssids.contains(result.BSSID)) {
                    // If BSSID already exists, compare signal strength, keep the better one
                    for (int i = 0; i < filteredResults.size(); i++) {
                        ScanResult existing = filteredResults.get(i);
                        if (result.BSSID.equals(existing.BSSID)) {
                            // Keep the one with better signal
                            if (result.level > existing.level) {
                                filteredResults.set(i, result);
                            }
                            break;
                        }
                    }
                    continue;
                }
                
                // Filter unreasonable signal strength (should be between -100 and 0 dBm)
                if (result.level < -100 || result.level > 0) {
                    Logger.v(TAG, "scan:filter:invalid_signal");
                    continue;
                }
                
                // Filter invalid frequency
                if (result.frequency <= 0) {
                    Logger.v(TAG, "scan:filter:invalid_freq");
                    continue;
                }
                
                filteredResults.add(result);
                seenBssids.add(result.BSSID); // Record processed BSSID
            }
            
            if (!filteredResults.isEmpty()) {
                try {
                    // Orders strongest first through SignalLevelComparator; if sorting throws, the
                    // failure is logged and the list is returned in scan order.
                    Collections.sort(filteredResults, new SignalLevelComparator());
                } catch (Throwable e) {
                    Logger.d(TAG, "scan:err:sort:" + e.getMessage()); 
                }
            }
            
            return filteredResults;
            
        } catch (Throwable e) {
            Logger.d(TAG, "scan:err:" + e.getMessage()); 
            ErrorReporter.getInstance().report(3002);
            return null;
        }
    }

    /**
     * Returns null unless mobile or Wi-Fi is connected. Interfaces are picked by lower-cased name:
     * "rmnet" or "ccmni" when mobile is connected, "wlan0" when Wi-Fi is connected. A picked
     * interface contributes its non-loopback IPv6 addresses only if it also carries a non-loopback
     * IPv4 address.
     */
    public static String getIpv6Address() {
        try {
            boolean isMobile = NetworkState.isMobileConnected();
            
            boolean isWifi = NetworkState.isWifiConnected();
            
            if (!isMobile && !isWifi) {
                return null;
            } 

            List<String> mobileAddresses = new ArrayList<>();
            List<String> wifiAddresses = new ArrayList<>();
            
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String intfName = intf.getName().toLowerCase();    
                
                // Mobile network interface
                boolean isMobileInterface = isMobile && 
                    (intfName.contains("rmnet") || intfName.contains("ccmni"));
                
                // Wi-Fi network interface
                boolean isWifiInterface = isWifi && intfName.contains("wlan0");
                
                if (isMobileInterface || isWifiInterface) {
                    List<InterfaceAddress> interfaceAddresses = intf.getInterfaceAddresses();
                    List<String> currentInterfaceIpv6Addresses = new ArrayList<>();
                    
                    boolean hasIpv4Address = false;
                    
                    for (InterfaceAddress interfaceAddress : interfaceAddresses) {
                        InetAddress inetAddress = interfaceAddress.getAddress();
                        // Loopback addresses are ignored for both families, so an interface whose
                        // only IPv4 address is loopback does not count as having IPv4.
                        if (!inetAddress.isLoopbackAddress()) { 
                            if (inetAddress instanceof Inet6Address) {
                                currentInterfaceIpv6Addresses.add(inetAddress.getHostAddress()); 
                            } else if (inetAddress instanceof Inet4Address) {
                                hasIpv4Address = true;
                            }
                        }
                    }
                    
                    // Only collect IPv6 addresses of interfaces that also have an IPv4 address
                    if (!hasIpv4Address) {
                        continue;
                    }
                    
                    // Routing follows the connection flags, not which name matched: with both
                    // networks connected, each picked interface's addresses go into both lists.
                    if (isMobile) {
                        mobileAddresses.addAll(currentInterfaceIpv6Addresses);
                    }
                    if (isWifi) {
                        wifiAddresses.addAll(currentInterfaceIpv6Addresses);
                    }
                }
            }
            
            String result = null;
            // Mobile addresses take priority, and the Wi-Fi list is used only when the mobile one
            // is empty. Several addresses are joined with "&", e.g. "2001:db8::1&2001:db8::2"; no
            // address gives null.
            if (isMobile && !mobileAddresses.isEmpty()) { 
                result = TextUtils.join("&", mobileAddresses);
            } else if (isWifi && !wifiAddresses.isEmpty()) { 
                result = TextUtils.join("&", wifiAddresses);
            }
            
            return result;
            
        } catch (Throwable e) {
            Logger.d(TAG, "ipv6:err:" + e.getMessage());
        }
        
        return null;
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, whatever kind of
     * interface carries it. Unlike most methods here, "" rather than null means none was found or
     * enumeration failed.
     */
    public static String getIpv4Address() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();    
                    
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) { 
                        String ipv4 = inetAddress.getHostAddress();
                        return ipv4;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.d(TAG, "ip:err:" + e.getMessage());  
        }
        
        return "";
    }

    /**
     * The permission is checked on every call before the cache is consulted, so once it is missing
     * later calls return null even with a manager cached; each denial also reports 3017.
     */
    private static WifiManager getWifiManager() {
        try {
            if (!PermissionUtils.hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
                Logger.d(TAG, "perm:denied:wifi_state");
                ErrorReporter.getInstance().report(3017);
                return null;
            }
            
            if (wifiManager == null) {
                wifiManager = (WifiManager) ContextHolder.getContext().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            }
            
            return wifiManager;
        } catch (Throwable e) {
            Logger.d(TAG, "wifi:err:manager:" + e.getMessage());
        }
        
        return null;
    }

    /**
     * False when there is no manager, when Wi-Fi is off, or when the platform call throws; callers
     * cannot tell these apart.
     */
    private static boolean isWifiEnabled() {
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null) {
            Logger.d(TAG, "wifi:null:manager"); 
            return false;
        }
        
        try {
            return wifiManager.isWifiEnabled();
        } catch (Throwable e) {
            Logger.d(TAG, "wifi:err:state:" + e.getMessage());
        }
        
        return false;
    }

    /**
     * Never returns null: enumeration errors are logged and become an empty list, which
     * getMacAddress treats the same as finding no wlan0.
     */
    private static List<NetworkInterface> getNetworkInterfaces() {
        try {
            return Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (Throwable e) {
            Logger.d(TAG, "net:err:interfaces:" + e.getMessage());
        }
        
        return Collections.emptyList();
    }

    /** 
     * IP int translate to string
     * 
     * @param ipAddress IP int address, lowest byte first
     * @return IP String address, or an empty string for 0.0.0.0
     */
    public static String intToIp(int ipAddress) {
        // take the bytes from the lowest to the highest
        StringBuilder ipAddr = new StringBuilder(15)
                .append(ipAddress & 0xFF).append('.')
                .append(ipAddress >> 8 & 0xFF).append('.')
                .append(ipAddress >> 16 & 0xFF).append('.')
                .append(ipAddress >> 24 & 0xFF);
        
        if (TextUtils.equals(ipAddr, "0.0.0.0")) { 
            return "";
        }
        
        return ipAddr.toString();
    }
}
