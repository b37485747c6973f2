/*
 * Implements FaceService by forwarding initQualityFilter to the shared FaceLayer.instance, adding
 * no logic of its own.
 */
package com.calderio.face_impl;

import com.calderio.face_export.FaceService;
import com.calderio.jointcore.annotations.ServiceProvider;

@ServiceProvider
public class FaceServiceProvider implements FaceService {
    @Override
    public void initQualityFilter() {
        FaceLayer.instance.initQualityFilter();
    }
}
