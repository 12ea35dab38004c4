package com.obmevia.framework.util.eventBus

/**
 * tsp登出事件
 */
class TSPLoginOutEvent
