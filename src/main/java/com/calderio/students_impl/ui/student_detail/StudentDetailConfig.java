package com.calderio.students_impl.ui.student_detail;

import com.calderio.students_impl.models.StudentDetial;

public class StudentDetailConfig {
    public StudentDetial studentDetial;
    public String studentUID;
}
