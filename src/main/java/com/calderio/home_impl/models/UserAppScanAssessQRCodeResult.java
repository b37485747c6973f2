package com.calderio.home_impl.models;

/**
 * 用户扫描评估二维码的结果（只看返回码）
 */
public class UserAppScanAssessQRCodeResult {
}
