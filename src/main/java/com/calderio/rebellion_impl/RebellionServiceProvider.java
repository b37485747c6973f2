/*
 * Registered service provider that answers getCommonRebellionUrl with the interface's own common
 * activity path constant.
 */
package com.calderio.rebellion_impl;

import com.calderio.jointcore.annotations.ServiceProvider;
import com.calderio.rebellion_export.RebellionService;

@ServiceProvider
public class RebellionServiceProvider implements RebellionService {
    @Override
    public String getCommonRebellionUrl() {
        return commonRebellionUrl;
    }
}
