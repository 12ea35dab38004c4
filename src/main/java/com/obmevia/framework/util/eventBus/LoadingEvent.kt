package com.obmevia.framework.util.eventBus

/**
 * Posted on RxBus to show (true) or hide (false) a loading indicator, with an optional text.
 */
data class LoadingEvent(val isShow: Boolean, val message: String?)
