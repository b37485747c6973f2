package com.calderio.power.utils;

import java.io.File;

/**
 * 文件工具，交给 AndroidUtilCode
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** 目录（或文件）的总字节数，不存在时为 0 */
    public static long getDirLength(File dir) {
        return dir == null ? 0 : com.blankj.utilcode.util.FileUtils.getLength(dir);
    }

    /** 字节数的易读形式，如 "1.5MB" */
    public static String byte2FitMemorySize(long byteSize) {
        return com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(byteSize);
    }

    public static File getFileByPath(String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileByPath(filePath);
    }

    public static boolean isFile(String filePath) {
        return com.blankj.utilcode.util.FileUtils.isFile(filePath);
    }

    public static boolean delete(File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }

    public static boolean isFileExists(String filePath) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(filePath);
    }

    public static boolean deleteDir(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.delete(dirPath);
    }

    public static boolean createOrExistsDir(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(dirPath);
    }
}
