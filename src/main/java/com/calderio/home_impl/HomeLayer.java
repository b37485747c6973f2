package com.calderio.home_impl;

import com.calderio.jointcore.annotations.Module;
import com.calderio.power.common.BaseApp;

@Module
public class HomeLayer extends BaseApp {
}
