/*
 * Pairs a toast string with two boolean flags; its properties are read-only, so use copy to change
 * one.
 */
package com.calderio.students_impl.models

data class ReplaceSchedule(
        val blacklistToastStr: String,
        val replaceSchedule: Boolean,
        val showRecord: Boolean
)
