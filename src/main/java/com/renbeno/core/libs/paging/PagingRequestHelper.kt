package com.renbeno.core.libs.paging

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs paging requests on the given executor, at most one at a time per RequestType, keeps each
 * type's status (running, succeeded, failed with its error), tells listeners of every change, and
 * runs the failed ones again on retryAllFailed().
 */
class PagingRequestHelper(private val executor: Executor) {

    enum class RequestType { INITIAL, BEFORE, AFTER }

    enum class Status { RUNNING, SUCCESS, FAILED }

    interface Request {
        fun run(callback: Callback)

        /** Each request reports once: recordSuccess() or recordFailure(error). */
        class Callback internal constructor(
            private val helper: PagingRequestHelper,
            private val type: RequestType,
            private val request: Request
        ) {
            private val called = AtomicBoolean()

            fun recordSuccess() {
                check(called.compareAndSet(false, true)) { "already called recordSuccess or recordFailure" }
                helper.finish(type, request, null)
            }

            fun recordFailure(throwable: Throwable) {
                check(called.compareAndSet(false, true)) { "already called recordSuccess or recordFailure" }
                helper.finish(type, request, throwable)
            }
        }
    }

    fun interface Listener {
        fun onStatusChange(report: StatusReport)
    }

    class StatusReport internal constructor(
        val initial: Status?,
        val before: Status?,
        val after: Status?,
        private val errors: Array<Throwable?>
    ) {
        private val statuses = arrayOf(initial, before, after)

        fun hasRunning(): Boolean = statuses.any { it == Status.RUNNING }

        fun hasError(): Boolean = statuses.any { it == Status.FAILED }

        fun getErrorFor(type: RequestType): Throwable? = errors[type.ordinal]

        override fun toString(): String = "StatusReport(initial=$initial, before=$before, after=$after)"
    }

    private class Queue {
        var running: Request? = null
        var failed: Request? = null
        var status: Status? = null
        var error: Throwable? = null
    }

    private val lock = Any()
    private val queues = Array(RequestType.values().size) { Queue() }
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    fun removeListener(listener: Listener): Boolean = listeners.remove(listener)

    /** Starts the request unless one of the same type is running; returns whether it started. */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        val report = synchronized(lock) {
            val queue = queues[type.ordinal]
            if (queue.running != null) return false
            queue.running = request
            queue.failed = null
            queue.status = Status.RUNNING
            queue.error = null
            reportLocked()
        }
        dispatch(report)
        execute(type, request)
        return true
    }

    /** Runs every failed request again; returns whether there was any. */
    fun retryAllFailed(): Boolean {
        val retries = ArrayList<Pair<RequestType, Request>>()
        val report = synchronized(lock) {
            RequestType.values().forEach { type ->
                val queue = queues[type.ordinal]
                val failed = queue.failed
                if (failed != null && queue.running == null) {
                    queue.failed = null
                    queue.running = failed
                    queue.status = Status.RUNNING
                    queue.error = null
                    retries.add(type to failed)
                }
            }
            reportLocked()
        }
        if (retries.isEmpty()) return false
        dispatch(report)
        retries.forEach { (type, request) -> execute(type, request) }
        return true
    }

    private fun execute(type: RequestType, request: Request) {
        executor.execute {
            val callback = Request.Callback(this, type, request)
            try {
                request.run(callback)
            } catch (e: Exception) {
                // A request that throws before reporting counts as failed.
                try {
                    callback.recordFailure(e)
                } catch (ignored: IllegalStateException) {
                }
            }
        }
    }

    internal fun finish(type: RequestType, request: Request, error: Throwable?) {
        val report = synchronized(lock) {
            val queue = queues[type.ordinal]
            if (queue.running !== request) return
            queue.running = null
            queue.error = error
            queue.failed = if (error == null) null else request
            queue.status = if (error == null) Status.SUCCESS else Status.FAILED
            reportLocked()
        }
        dispatch(report)
    }

    private fun reportLocked(): StatusReport = StatusReport(
        queues[RequestType.INITIAL.ordinal].status,
        queues[RequestType.BEFORE.ordinal].status,
        queues[RequestType.AFTER.ordinal].status,
        Array(queues.size) { queues[it].error }
    )

    private fun dispatch(report: StatusReport) {
        listeners.forEach { it.onStatusChange(report) }
    }
}
