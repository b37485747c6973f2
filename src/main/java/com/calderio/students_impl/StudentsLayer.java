/*
 * Declares an empty module class that extends BaseApp and carries the Module annotation.
 */
package com.calderio.students_impl;

import com.calderio.jointcore.annotations.Module;
import com.calderio.power.common.BaseApp;

@Module
public class StudentsLayer extends BaseApp {
}
