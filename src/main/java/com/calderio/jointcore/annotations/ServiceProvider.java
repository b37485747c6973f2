package com.calderio.jointcore.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 跨模块组件服务提供者
 */
@Retention(RetentionPolicy.CLASS)
public @interface ServiceProvider {
}
