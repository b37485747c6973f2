package com.calderio.power.face.facetrack;

import java.util.ArrayList;
import java.util.List;

/**
 * 一帧的人脸结果
 */
public class MVFace {
    /** 不合格的原因，合格时为空串 */
    public String errorMessage = "";
    /** 人脸区域的 JPEG */
    public List<byte[]> cropFace = new ArrayList<>();
    /** 含头肩的较大人脸区域的 JPEG，用于登记 */
    public List<byte[]> originalFace = new ArrayList<>();
}
