/*
 * Marks component modules; kept in class files but unreadable at runtime.
 */
package com.calderio.jointcore.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 组件模块注解
 */
@Retention(RetentionPolicy.CLASS)
public @interface Module {
    int priority() default 1000;
}
