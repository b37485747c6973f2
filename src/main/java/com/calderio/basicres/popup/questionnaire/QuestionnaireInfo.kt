/*
 * Holds a questionnaire's title, target URL and extra JSON parameters; any of them may be null.
 */
package com.calderio.basicres.popup.questionnaire

import com.google.gson.JsonObject

data class QuestionnaireInfo(val title: String?, val url: String?, val params: JsonObject?)
