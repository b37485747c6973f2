/*
 * Wraps a list of CoachTimeObj entries in one value that is compared by content.
 */
package com.calderio.students_impl.models

data class CoachTimeResult (
        var coachInitData:List<CoachTimeObj>
)
