/*
 * Route path constants for the students activity and student detail pages.
 */
package com.calderio.students_export;

public interface StudentsService {
    String studentsActivityUrl = "/students/studentsActivity";
    String studentDetail = "/students/detail";
}
