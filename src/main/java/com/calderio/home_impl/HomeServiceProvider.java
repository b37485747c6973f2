package com.calderio.home_impl;

import com.calderio.home_export.HomeService;
import com.calderio.jointcore.annotations.ServiceProvider;

@ServiceProvider
public class HomeServiceProvider implements HomeService {
}
