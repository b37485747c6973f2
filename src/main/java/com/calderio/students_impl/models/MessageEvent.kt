/*
 * Carries a single text message; two events are equal when their strings match.
 */
package com.calderio.students_impl.models

data class MessageEvent (
        var message:String
)
