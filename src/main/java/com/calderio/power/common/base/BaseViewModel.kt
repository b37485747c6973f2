package com.calderio.power.common.base

import androidx.lifecycle.ViewModel

/**
 * ViewModel 基类
 */
open class BaseViewModel : ViewModel()
