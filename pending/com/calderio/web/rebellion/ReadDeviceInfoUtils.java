package com.calderio.web.rebellion;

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
    public TelephonyManager teleohonyManager;
    public Context context;
    public JSONObject jsonObject;
    public StringBuilder stringBuilder;

    public ReadDeviceInfoUtils(Context context) {
        this.context = context;
        teleohonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
    }

    //手机网络类型
    private void getPhoneType() throws JSONException {
        int phoneType = teleohonyManager.getPhoneType();
        String mPhoneType = "";
        switch (phoneType) {
            case TelephonyManager.PHONE_TYPE_NONE:
                mPhoneType = "NONE: ";
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                mPhoneType = "CDMA: MEID/ESN";
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                mPhoneType = "GSM: IMEI";
                break;
            default:
                mPhoneType = "UNKNOWN: ID";
                break;
        }
        jsonObject.put("phoneType", mPhoneType);
        stringBuilder.append("    手机网络类型：" + mPhoneType);
    }

    //mac 地址
    public void getLocalMacAddress() throws JSONException {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        jsonObject.put("macAddress", wifiInfo.getMacAddress());
        stringBuilder.append("    MAC地址：" + wifiInfo.getMacAddress());
    }

    //ip
    public void getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        jsonObject.put("hostAddress", inetAddress.getHostAddress());
                        stringBuilder.append("    IP地址：" + inetAddress.getHostAddress());
                    }
                }
            }
        } catch (SocketException ex) {
        } catch (JSONException e) {
        }
    }

    //手机cpu 信息
    private void getCpuInfo() throws JSONException {
        String str1 = "/proc/cpuinfo";
        String str2 = "";
        String[] cpuInfo = {"", ""};  //1-cpu型号 //2-cpu频率
        String[] arrayOfString;

        try {
            FileReader fileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(fileReader, 8192);
            str2 = localBufferedReader.readLine();
            arrayOfString = str2.split("\\s+");

            for (int i = 2; i < arrayOfString.length; i++) {
                cpuInfo[0] = cpuInfo[0] + arrayOfString[i] + " ";
            }
            str2 = localBufferedReader.readLine();
            arrayOfString = str2.split("\\s+");
            cpuInfo[1] += arrayOfString[2];

            localBufferedReader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        jsonObject.put("cpuType", cpuInfo[0]);
        jsonObject.put("cpuHertz", cpuInfo[1]);
        stringBuilder.append("    cpu型号：" + cpuInfo[0] + "cpu频率：" + cpuInfo[1]);
    }

    //获取总内存
    private void getTotalMemory() throws JSONException {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        jsonObject.put("totalMemorySize", Formatter.formatFileSize(context, blockSize * totalBlocks));
        stringBuilder.append("    总内存：" + Formatter.formatFileSize(context, blockSize * totalBlocks));
    }

    private void getAvailMemory() throws JSONException {
        ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        jsonObject.put("memorySize", Formatter.formatFileSize(context, mi.availMem));
        stringBuilder.append("    可用运行内存大小：" + Formatter.formatFileSize(context, mi.availMem));
    }

    private void getWeithAndHeight() throws JSONException {
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        jsonObject.put("screenWidth", width);
        jsonObject.put("screenHeight", height);
        stringBuilder.append("    屏幕尺寸：" + width + "x" + height);
    }


    public String getDeviceInfo() throws JSONException {
        jsonObject = new JSONObject();
        stringBuilder = new StringBuilder();
        //主板
        String BOARD = android.os.Build.BOARD;
        jsonObject.put("board", BOARD);
        stringBuilder.append("主板：" + BOARD);
        String BRAND = android.os.Build.BRAND;
        jsonObject.put("brand", BRAND);
        stringBuilder.append("    系统定制商：" + BRAND);
        String DEVICE = android.os.Build.DEVICE;
        jsonObject.put("device", DEVICE);
        stringBuilder.append("    系统定制商：" + DEVICE);
        String DISPLAY = android.os.Build.DISPLAY;
        jsonObject.put("display", DISPLAY);
        stringBuilder.append("    显示屏参数：" + DISPLAY);
        //唯一识别码
        String FINGERPRINT = android.os.Build.FINGERPRINT;
        jsonObject.put("fingderprint", FINGERPRINT);
        stringBuilder.append("    唯一编号：" + FINGERPRINT);
        //硬件编号
        String SERIAL = Build.SERIAL;
        jsonObject.put("serial", SERIAL);
        stringBuilder.append("    硬件序列号：" + SERIAL);
        String ID = android.os.Build.ID;
        jsonObject.put("id", ID);
        stringBuilder.append("    修订版本列表：" + ID);
        String MANUFACTURER = android.os.Build.MANUFACTURER;
        jsonObject.put("manufacturer", MANUFACTURER);
        stringBuilder.append("    硬件制造商：" + MANUFACTURER);
        String MODEL = android.os.Build.MODEL;
        jsonObject.put("model", MODEL);
        stringBuilder.append("    版本：" + MODEL);
        //硬件名
        String HARDWARE = Build.HARDWARE;
        jsonObject.put("hardware", HARDWARE);
        stringBuilder.append("    硬件名：" + HARDWARE);
        String PRODUCT = android.os.Build.PRODUCT;
        jsonObject.put("product", PRODUCT);
        stringBuilder.append("    手机产品名：" + PRODUCT);
        String TAGS = Build.TAGS;
        jsonObject.put("tags", TAGS);
        stringBuilder.append("    描述build的标签：" + TAGS);
        String TYPE = android.os.Build.TYPE;
        jsonObject.put("type", TYPE);
        stringBuilder.append("    Builder类型：" + TYPE);
        String VERSION_CODES_BASE = Build.VERSION.CODENAME;
        jsonObject.put("vcodename", VERSION_CODES_BASE);
        stringBuilder.append("    当前开发代号：" + VERSION_CODES_BASE);
        String BASE_OS = Build.VERSION.INCREMENTAL;
        jsonObject.put("vincremental", BASE_OS);
        stringBuilder.append("    源码控制版本号：" + BASE_OS);
        String RELEASE = android.os.Build.VERSION.RELEASE;
        jsonObject.put("vrelease", RELEASE);
        stringBuilder.append("    版本字符串：" + RELEASE);
        int SDK_INT = Build.VERSION.SDK_INT;
        jsonObject.put("vsdkint", SDK_INT);
        stringBuilder.append("    版本号：" + SDK_INT);
        String HOST = android.os.Build.HOST;
        jsonObject.put("host", HOST);
        stringBuilder.append("    HOST值：" + HOST);
        String USER = android.os.Build.USER;
        jsonObject.put("user", USER);
        stringBuilder.append("    User名：" + USER);
        long TIME = android.os.Build.TIME;
        SimpleDateFormat df2 = null;
        String sd = "";
        df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        sd = df2.format(new Date(TIME));
        jsonObject.put("time", TIME);
        stringBuilder.append("    编译时间：" + sd);
        String os_version = System.getProperty("os.version");
        jsonObject.put("osVersion", os_version);
        stringBuilder.append("    OS版本号：" + os_version);
        String os_name = System.getProperty("os.name");
        jsonObject.put("osName", os_name);
        stringBuilder.append("    OS名称：" + os_name);
        String os_arch = System.getProperty("os.arch");
        jsonObject.put("osArch", os_arch);
        stringBuilder.append("    OS架构：" + os_arch);
        String os_Home = System.getProperty("os.home");
        jsonObject.put("osUserHome", os_Home);
        stringBuilder.append("    home属性：" + os_Home);
        String os_UserName = System.getProperty("os.name");
        jsonObject.put("osUserName", os_UserName);
        stringBuilder.append("    name属性 ：" + os_UserName);
        String os_Dir = System.getProperty("os.dir");
        jsonObject.put("osUserDir", os_Dir);
        stringBuilder.append("    dir属性：" + os_Dir);
        String user_Timezone = System.getProperty("os.timezone");
        jsonObject.put("osUserTimeZone", user_Timezone);
        stringBuilder.append("    时区：" + user_Timezone);

        getPhoneType();
        getLocalMacAddress();
        getLocalIpAddress();
        getCpuInfo();
        getTotalMemory();
        getAvailMemory();
        getWeithAndHeight();
        jsonObject.put("total msg = ", stringBuilder.toString());

        jsonObject.toString();

        return jsonObject.toString();
    }

}
