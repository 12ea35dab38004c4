package com.obmevia.framework.util.eventBus

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * In-process event bus on an RxJava subject: events may be posted from any thread.
 */
class RxBus private constructor() {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    companion object {
        private val INSTANCE = RxBus()

        @JvmStatic
        fun getRxBus(): RxBus = INSTANCE
    }
}
