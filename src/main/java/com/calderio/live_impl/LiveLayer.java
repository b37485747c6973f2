package com.calderio.live_impl;

import com.calderio.jointcore.annotations.Module;
import com.calderio.power.common.BaseApp;

@Module
public class LiveLayer extends BaseApp {
}
