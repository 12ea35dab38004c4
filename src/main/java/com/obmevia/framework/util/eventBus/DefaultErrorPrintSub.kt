package com.obmevia.framework.util.eventBus

import com.obmevia.framework.log.TLog
import io.reactivex.functions.Consumer

/**
 * onError consumer for subscriptions whose errors need no handling beyond a log line.
 */
class DefaultErrorPrintSub : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        TLog.e(t.message, t)
    }
}
