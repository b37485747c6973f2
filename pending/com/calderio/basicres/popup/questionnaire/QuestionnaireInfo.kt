package com.calderio.basicres.popup.questionnaire

import unnamed.JsonPayload

data class QuestionnaireInfo(val title: String?, val url: String?, val params: JsonPayload?)
