package com.calderio.jointcore.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * main module annotation
 */
@Retention(RetentionPolicy.CLASS)
public @interface App {
}
