package com.calderio.basicres.popup.questionnaire

import com.google.gson.JsonObject as JsonPayload

data class QuestionnaireInfo(val title: String?, val url: String?, val params: JsonPayload?)
