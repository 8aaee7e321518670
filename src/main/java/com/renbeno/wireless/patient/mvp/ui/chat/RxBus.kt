package com.renbeno.wireless.patient.mvp.ui.chat

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A process-wide event bus on RxJava: events are posted with a tag and a code and observed by tag. */
class RxBus private constructor() {

    data class Event(val tag: String, val code: Int, val data: Any? = null)

    private val subject = PublishSubject.create<Event>().toSerialized()

    fun postWithCode(tag: String, code: Int, data: Any? = null) = subject.onNext(Event(tag, code, data))

    fun toObservable(tag: String): Observable<Event> = subject.filter { it.tag == tag }

    companion object {
        private val instance by lazy { RxBus() }

        @JvmStatic
        fun getDefault(): RxBus = instance
    }
}
