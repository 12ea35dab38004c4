package com.obmevia.framework.data.entity

import com.obmevia.framework.clean.base.BaseReqParameter

/**
 * explain:智能化子功能页面退出事件
 *
 */
data class IntelligentDirveSubPageExitEvent(val eventMsg: String) : BaseReqParameter()
