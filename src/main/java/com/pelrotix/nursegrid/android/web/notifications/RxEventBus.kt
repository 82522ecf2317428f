/*
 * Each instance owns its own bus, so only subscribers to that same instance's observable() see its
 * posts.
 */
package com.pelrotix.nursegrid.android.web.notifications

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * An event bus: events posted from any thread reach every current subscriber of observable().
 * Subscribers get only the events posted after they subscribed.
 */
abstract class RxEventBus {
    /**
     * SerializedSubject serializes concurrent onNext calls.
     */
    private val bus = SerializedSubject(PublishSubject.create<Any>())

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun observable(): Observable<Any> {
        return bus
    }
}
