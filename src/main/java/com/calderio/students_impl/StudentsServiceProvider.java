/*
 * An empty StudentsService implementation, marked with the ServiceProvider annotation and adding
 * no members of its own.
 */
package com.calderio.students_impl;

import com.calderio.jointcore.annotations.ServiceProvider;
import com.calderio.students_export.StudentsService;

@ServiceProvider
public class StudentsServiceProvider implements StudentsService {
}
