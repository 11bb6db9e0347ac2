package com.lorsavex.connect.app.core.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * This class implements a simple event-passing mechanism utilizing RxJava's PublishSubject.
 * This technique is commonly called a Rx bus.
 */
object RxBusKt {
    /**
     * PublishSubject replays nothing, so a listener only receives events sent after it subscribes.
     */
    private val bus = PublishSubject.create<Any>()

    /** Provides an Observable one can subscribe to in order to receive events of type eventType */
    fun <T : Any> listen(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    /** Emit an event into the bus */
    fun send(o: Any) {
        bus.onNext(o)
    }
}

/**
 * The application's own bus (LorsavexApplication.bus()): one PublishSubject per instance, so a bus
 * made by resetBus() does not reach subscribers of the one before.
 */
class RxBus {
    private val bus = PublishSubject.create<Any>()

    /** Emit an event into the bus */
    fun send(o: Any) {
        bus.onNext(o)
    }

    /** Every event sent after subscribing */
    fun toObservable(): Observable<Any> = bus
}
