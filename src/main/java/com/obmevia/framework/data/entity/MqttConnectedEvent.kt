package com.obmevia.framework.data.entity

import com.obmevia.framework.clean.base.BaseReqParameter

/**
 * explain:mqtt连接成功事件
 *
 */
data class MqttConnectedEvent(val clientId: String) : BaseReqParameter()
