package com.obmevia.framework.data.entity

/**
 * explain: OTA检查任务事件
 *
 */
class OTACheckTaskEvent
