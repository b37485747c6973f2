/*
 * Package-wide flag for whether a questionnaire is showing, plus the questionnaire waiting to be
 * shown.
 */
package com.calderio.basicres.popup.questionnaire

internal var isShow = false
internal var qesInfo: QuestionnaireInfo? = null
