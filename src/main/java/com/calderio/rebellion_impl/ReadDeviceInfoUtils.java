/*
 * Collects a snapshot of the device into one JSON string. getDeviceInfo creates the shared
 * jsonObject and stringBuilder fields, fills them from Build constants and system properties, and
 * then calls the collector methods. Each collector puts its own keys into the JSON and appends a
 * labelled segment to the text. The finished text is stored under one extra key, and the JSON is
 * returned as a string. Because only getDeviceInfo creates the two fields, the public
 * getLocalMacAddress and getLocalIpAddress need a prior getDeviceInfo call on the same instance.
 * Two overlapping calls on one instance would write into the same fields.
 */
package com.calderio.rebellion_impl;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadDeviceInfoUtils {
    Context context;
    /**
     * Looked up once in the constructor and reused by getPhoneType; the other system services are
     * fetched each time they are needed.
     */
    TelephonyManager telephonyManager;
    /**
     * The result under construction; getDeviceInfo replaces it on every call, so each call starts
     * empty and the collectors only add to it.
     */
    JSONObject jsonObject;
    /**
     * A readable summary built alongside the JSON; every segment after the first starts with four
     * spaces as a separator, and the finished text becomes one JSON value.
     */
    StringBuilder stringBuilder;

    public ReadDeviceInfoUtils(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取 手机 设备信息
     */
    public String getDeviceInfo() throws JSONException {
        // Fresh containers on each call, so a second call carries no keys or text over from the
        // first.
        jsonObject = new JSONObject();
        stringBuilder = new StringBuilder();
        {
            // Each block below puts one value into the JSON under its key and appends the same
            // value to the text after its label; the braces keep each info variable local, so the
            // name can be reused.
            String info = android.os.Build.BOARD;
            jsonObject.put("board", info);
            stringBuilder.append("主板：").append(info);
        }
        {
            String info = android.os.Build.BRAND;
            jsonObject.put("brand", info);
            stringBuilder.append("    系统定制商：").append(info);
        }
        {
            String info = android.os.Build.DEVICE;
            jsonObject.put("device", info);
            stringBuilder.append("    系统定制商：").append(info);
        }
        {
            String info = android.os.Build.DISPLAY;
            jsonObject.put("display", info);
            stringBuilder.append("    显示屏参数：").append(info);
        }
        {
            String info = android.os.Build.FINGERPRINT;
            jsonObject.put("fingderprint", info);
            stringBuilder.append("    唯一编号：").append(info);
        }
        {
            String info = android.os.Build.ID;
            jsonObject.put("id", info);
            stringBuilder.append("    修订版本列表：").append(info);
        }
        {
            String info = android.os.Build.MANUFACTURER;
            jsonObject.put("manufacturer", info);
            stringBuilder.append("    硬件制造商：").append(info);
        }
        {
            String info = android.os.Build.MODEL;
            jsonObject.put("model", info);
            stringBuilder.append("    版本：").append(info);
        }
        {
            String info = android.os.Build.HARDWARE;
            jsonObject.put("hardware", info);
            stringBuilder.append("    硬件名：").append(info);
        }
        {
            String info = android.os.Build.PRODUCT;
            jsonObject.put("product", info);
            stringBuilder.append("    手机产品名：").append(info);
        }
        {
            String info = android.os.Build.TAGS;
            jsonObject.put("tags", info);
            stringBuilder.append("    描述build的标签：").append(info);
        }
        {
            String info = android.os.Build.TYPE;
            jsonObject.put("type", info);
            stringBuilder.append("    Builder类型：").append(info);
        }
        {
            String info = android.os.Build.VERSION.CODENAME;
            jsonObject.put("vcodename", info);
            stringBuilder.append("    当前开发代号：").append(info);
        }
        {
            String info = android.os.Build.VERSION.INCREMENTAL;
            jsonObject.put("vincremental", info);
            stringBuilder.append("    源码控制版本号：").append(info);
        }
        {
            String info = android.os.Build.VERSION.RELEASE;
            jsonObject.put("vrelease", info);
            stringBuilder.append("    版本字符串：").append(info);
        }
        {
            // SDK_INT is an int, so the JSON holds a number here rather than a string.
            int info = android.os.Build.VERSION.SDK_INT;
            jsonObject.put("vsdkint", info);
            stringBuilder.append("    版本号：").append(info);
        }
        {
            String info = android.os.Build.HOST;
            jsonObject.put("host", info);
            stringBuilder.append("    HOST值：").append(info);
        }
        {
            String info = android.os.Build.USER;
            jsonObject.put("user", info);
            stringBuilder.append("    User名：").append(info);
        }
        {
            // Build.TIME is milliseconds since the epoch; the JSON keeps the raw number, while the
            // text shows it formatted in the device's default time zone, with milliseconds after
            // the last colon.
            long info = android.os.Build.TIME;
            jsonObject.put("time", info);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            stringBuilder.append("    编译时间：").append(sdf.format(new Date(info)));
        }
        {
            // System.getProperty returns null for a property that isn't set; JSONObject.put with a
            // null value removes the key instead of storing it, so such a key is absent from the
            // JSON while the text shows "null".
            String info = System.getProperty("os.version");
            jsonObject.put("osVersion", info);
            stringBuilder.append("    OS版本号：").append(info);
        }
        {
            String info = System.getProperty("os.name");
            jsonObject.put("osName", info);
            stringBuilder.append("    OS名称：").append(info);
        }
        {
            String info = System.getProperty("os.arch");
            jsonObject.put("osArch", info);
            stringBuilder.append("    OS架构：").append(info);
        }
        {
            String info = System.getProperty("os.home");
            jsonObject.put("osUserHome", info);
            stringBuilder.append("    home属性：").append(info);
        }
        {
            String info = System.getProperty("os.name");
            jsonObject.put("osUserName", info);
            stringBuilder.append("    name属性 ：").append(info);
        }
        {
            String info = System.getProperty("os.dir");
            jsonObject.put("osUserDir", info);
            stringBuilder.append("    dir属性：").append(info);
        }
        {
            String info = System.getProperty("os.timezone");
            jsonObject.put("osUserTimeZone", info);
            stringBuilder.append("    时区：").append(info);
        }

        // These calls share the same jsonObject and stringBuilder, so this order fixes the order
        // of segments in the summary; a JSONException from any of them propagates out of
        // getDeviceInfo, except in getLocalIpAddress, which swallows it.
        getPhoneType();
        getLocalMacAddress();
        getLocalIpAddress();
        getCpuInfo();
        getTotalMemory();
        getAvailMemory();
        getWeithAndHeight();
        // The summary is itself stored as a JSON value, under a key that contains spaces and an
        // equals sign, so most values appear twice in the returned JSON: once under their own key
        // and once inside this text.
        jsonObject.put("total msg = ", stringBuilder.toString());
        jsonObject.toString();
        return jsonObject.toString();

    }

    //手机网络类型
    private void getPhoneType() throws JSONException {
        // Maps the radio type constant to a label; any value other than NONE, GSM or CDMA, such as
        // SIP, falls to the default label.
        int phoneType = telephonyManager.getPhoneType();
        String type = "";
        switch (phoneType) {
            case TelephonyManager.PHONE_TYPE_NONE:
                type = "NONE: ";
                break;
            // 手机制式为GSM，移动或联通
            case TelephonyManager.PHONE_TYPE_GSM:
                type = "GSM: IMEI";
                break;
            // 手机制式为CDMA，电信
            case TelephonyManager.PHONE_TYPE_CDMA:
                type = "CDMA: MEID/ESN";
                break;
            default:

                // 手机制式未知,尝试拿本机id
                type = "UNKNOWN: ID";
                break;

        }
        jsonObject.put("phoneType", type);
        stringBuilder.append("    手机网络类型：").append(type);
    }

    //获得手机MAC地址
    @SuppressLint("MissingPermission")
    public void getLocalMacAddress() throws JSONException {
        // The MAC comes from the current Wi-Fi connection info; the SuppressLint annotation only
        // silences the lint permission check and grants no permission.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        jsonObject.put("macAddress", info.getMacAddress());
        stringBuilder.append("    MAC地址：").append(info.getMacAddress());
    }

    //Ip 地址
    public void getLocalIpAddress() {
        // A SocketException or JSONException ends the walk early and is swallowed, so addresses
        // recorded before it stay in the result.
        try {

            // Walks every interface and every address on it, IPv4 and IPv6 alike; each
            // non-loopback address overwrites hostAddress, so the JSON keeps only the last one
            // found, while the text gets one IP segment per address.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();

                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        jsonObject.put("hostAddress", inetAddress.getHostAddress());
                        stringBuilder.append("    IP地址：").append(inetAddress.getHostAddress());
                    }
                }
            }
        } catch (SocketException ex) {
            // ignored
        } catch (JSONException e) {
            // ignored
        }

    }


    // 获取 cpu信息 包括 cpu型号、cpu主频
    private void getCpuInfo() throws JSONException {
        // Only the first two lines of /proc/cpuinfo are used.
        String str1 = "/proc/cpuinfo";
        String str2;
        // Index 0 collects the model text and index 1 the frequency text; both start as empty
        // strings so the appends below build plain text.
        String[] cpuInfo = {"", ""}; // 1-cpu型号，2-cpu频率
        String[] arrayOfString;
        try {
            FileReader fr = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            str2 = localBufferedReader.readLine();
            // Splitting on runs of whitespace: a first line "Processor : AArch64 Processor rev 4"
            // gives the tokens [Processor, :, AArch64, Processor, rev, 4], and the tokens from
            // index 2 on are joined with trailing spaces into "AArch64 Processor rev 4 ".
            arrayOfString = str2.split("\\s+");
            for (int i = 2; i < arrayOfString.length; i++) {
                cpuInfo[0] = cpuInfo[0] + arrayOfString[i] + " ";
            }
            str2 = localBufferedReader.readLine();
            arrayOfString = str2.split("\\s+");
            // Takes only the third token of the second line, whatever that line holds; for
            // example, "BogoMIPS : 38.40" gives "38.40".
            cpuInfo[1] += arrayOfString[2];
            localBufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        jsonObject.put("cpuType", cpuInfo[0]);
        jsonObject.put("cpuHertz", cpuInfo[1]);
        stringBuilder.append("    cpu型号：").append(cpuInfo[0]).append("cpu频率：").append(cpuInfo[1]);

    }

    //获取手机总内存
    private void getTotalMemory() throws JSONException {
        // Measures the total size of the data partition through StatFs as block size times block
        // count; for example, 4096 bytes × 1,000,000 blocks = 4,096,000,000 bytes, which is then
        // formatted into a readable size.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        jsonObject.put("totalMemorySize", Formatter.formatFileSize(context, blockSize * totalBlocks));
        stringBuilder.append("    总内存：").append(Formatter.formatFileSize(context, blockSize * totalBlocks));
    }

    // 获取当前可用内存
    private void getAvailMemory() throws JSONException {

        // availMem is the system's currently available RAM in bytes, formatted with the same
        // helper as the storage size.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        jsonObject.put("memorySize", Formatter.formatFileSize(context, memoryInfo.availMem));
        stringBuilder.append("    可用运行内存大小：").append(Formatter.formatFileSize(context, memoryInfo.availMem));
    }

    //获取屏幕宽度和高度
    private void getWeithAndHeight() throws JSONException {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width and height of the default display in pixels; the text joins them, for example as
        // 1080x2340.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        jsonObject.put("screenWidth", width);
        jsonObject.put("screenHeight", height);
        stringBuilder.append("    屏幕尺寸：").append(width).append("x").append(height);
    }


}
