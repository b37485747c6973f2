/*
 * Module application hook: after the base app's own startup, hands the application context to
 * RebellionUtils so its static helpers can use it.
 */
package com.calderio.rebellion_impl;

import com.calderio.jointcore.annotations.Module;
import com.calderio.power.common.BaseApp;
import com.calderio.rebellion.utils.RebellionUtils;

@Module
public class RebellionLayer extends BaseApp{

    @Override
    public void onCreate() {
        super.onCreate();
        RebellionUtils.initAppContext(getApplicationContext());
    }
}
