package com.obmevia.framework.util.eventBus

/**
 * tsp登录事件
 */
class TSPLoginEvent
