/*
 * Declares a face recognition path constant and a quality-filter initialisation call.
 */
package com.calderio.face_export;

public interface FaceService {

    String faceRecognitionUrl = "/face/recognition";
    void initQualityFilter();
}
