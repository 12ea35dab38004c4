package com.obmevia.framework.data.entity

/**
 * explain: 小部件指令返回
 *
 *
 */
class WidgetCommandEvent
