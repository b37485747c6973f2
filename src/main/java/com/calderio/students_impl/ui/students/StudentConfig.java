package com.calderio.students_impl.ui.students;

import com.calderio.students_impl.models.PtStudentListV2;

public class StudentConfig {
    public int currentPageNum = 1;
    public int currentPageTotal = 0;
    public int currentPageSize = 20;
    public PtStudentListV2 ptStudentList;
}
