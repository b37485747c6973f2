/*
 * Environments that BaseUrl.initUrl maps to a set of host URLs.
 */
package com.calderio.basicres.statics

/**
 * 环境
 */
enum class Environment {
    MOCK,
    DEBUG,
    PRE,
    RELEASE,
    LOCAL,
}
