package com.calderio.power.face.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在页面之间传递拍到的人脸照片（数据太大，不放进 Intent）
 */
public class IntentDataHelper {
    private static List<byte[]> faceList = new ArrayList<>();
    private static List<byte[]> bigFaceList = new ArrayList<>();

    public static List<byte[]> getFaceList() {
        return faceList;
    }

    public static void setFaceList(List<byte[]> list) {
        faceList = list == null ? new ArrayList<>() : list;
    }

    public static List<byte[]> getBigFaceList() {
        return bigFaceList;
    }

    public static void setBigFaceList(List<byte[]> list) {
        bigFaceList = list == null ? new ArrayList<>() : list;
    }
}
