package com.renbeno.service.api

import java.io.IOException

sealed class Result<out R> {
    object Loading : Result<Nothing>()

    data class Success<T>(val data: T, val message: String): Result<T>()

    data class Complete(val message: String): Result<Nothing>()

    data class Error(
        val code: Int, val exception: Throwable
    ): Result<Nothing>() {
        /**
         * An IOException gives fixed network text. An ApiException gives its own message, falling
         * back to that same text. Anything else gives fixed unknown-error text.
         */
        val message: String
            get() = when (exception) {
                is IOException -> "网络错误，请稍后再试"
                is ApiException -> exception.message ?: "网络错误，请稍后再试"
                else -> "未知错误，请稍后再试"
            }
    }

    companion object {
        /**
         * Loading is a single shared object, so every call returns the same instance.
         */
        fun loading(): Loading = Loading
        fun <T> success(data: T, message: String = ""): Success<T> = Success(data, message)
        fun complete(message: String = ""): Complete = Complete(message)
        fun failure(exception: Throwable, code: Int = 0): Error = Error(code, exception)
        /**
         * The string is wrapped in an ApiException, so message returns the string itself.
         */
        fun failure(message: String, code: Int = 0): Error = failure(ApiException(message), code)
        fun error(exception: Throwable, code: Int = 0): Error = failure(exception, code)
        fun error(message: String, code: Int = 0): Error = failure(message, code)

        // Forms with a type argument, Result.failure<T>(e), for callers that name the result's
        // type. The vararg is never passed: it only gives T a place, so the plain forms above
        // stay the ones chosen when no type argument is written.
        @JvmName("loadingOf")
        fun <T> loading(vararg unused: T): Loading = Loading
        @JvmName("completeOf")
        fun <T> complete(message: String = "", vararg unused: T): Complete = Complete(message)
        @JvmName("failureOf")
        fun <T> failure(exception: Throwable, code: Int = 0, vararg unused: T): Error = failure(exception, code)
        @JvmName("failureOf")
        fun <T> failure(message: String, code: Int = 0, vararg unused: T): Error = failure(message, code)
        @JvmName("errorOf")
        fun <T> error(exception: Throwable, code: Int = 0, vararg unused: T): Error = failure(exception, code)
    }

    /** Runs the block with the data when this is a Success; returns this for chaining. */
    fun onSuccessData(block: (data: R?) -> Unit): Result<R> {
        if (this is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            block(data as R?)
        }
        return this
    }

    /**
     * Runs the block with the data of a Success (null when R is nullable); the Success is the
     * block's receiver too, so the block may read its data and message directly.
     */
    fun success(block: Success<@UnsafeVariance R>.(data: @UnsafeVariance R) -> Unit): Result<R> {
        if (this is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val success = this as Success<R>
            success.block(success.data)
        }
        return this
    }

    /** Runs the block with this Success, whose data may be null; returns this for chaining. */
    fun onSuccess(block: (success: Success<@UnsafeVariance R>) -> Unit): Result<R> {
        if (this is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            block(this as Success<R>)
        }
        return this
    }

    /** One of the State constants: Loading, Success or Complete, or an Error (with or without a server answer). */
    val state: Int
        get() = when (this) {
            Loading -> State.LOADING
            is Error -> if (exception is ApiException) State.ERROR else State.ERROR_WITH_NONE_BACK
            else -> State.SUCCESS
        }

    /**
     * This when is exhaustive over the sealed subclasses, so any new subclass must be added here.
     * Error prints the exception but not the code.
     */
    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data,message=$message]"
        is Complete -> "Complete[message=$message]"
        is Error -> "Error[exception=$exception]"
        Loading -> "Loading"
    }
}

/**
 * Null data inside a Success also yields the fallback, because the elvis applies to the data
 * itself.
 */
fun <T> Result<T?>.successOr(fallback: T): T {
    return (this as? Result.Success)?.data ?: fallback
}

fun <T> Result<T?>.successOrNull(fallback: T? = null): T? {
    return (this as? Result.Success)?.data ?: fallback
}

/**
 * 是够加载完成
 */
fun Result<*>.isCompleted(): Boolean =
    (this !is Result.Loading)

/**
 * 是够正在加载
 */
fun Result<*>.isLoading(): Boolean =
    (this is Result.Loading)

/**
 * 是否是成功的留下
 */
fun Result<*>.isSuccessful(): Boolean =
    (this is Result.Success) || (this is Result.Complete)

/**
 * Only Success, Complete and Error carry a message; Loading, or a null message, gives the default
 * success text.
 */
val Result<*>.message: String
    get() {
        val message = when {
            this is Result.Success -> {
                this.message
            }

            this is Result.Complete -> {
                this.message
            }

            this is Result.Error -> {
                this.message
            }

            else -> {
                null
            }
        }
        return message ?: "操作成功"
    }

infix fun <T> Result<T?>.loading(block: (loading: Boolean) -> Unit): Result<T?> {
    block(this.isLoading())
    return this
}

/** [loading] with the loading state, then [success] with the data of a Success (non-null data only). */
fun <T> Result<T?>.loading(block: (loading: Boolean) -> Unit, success: (data: T) -> Unit): Result<T?> =
    loading(block).succeeded(success)

/**
 * The block runs only for Success with non-null data, so it never receives null.
 */
fun <T> Result<T?>.succeeded(block: (data: T) -> Unit): Result<T?> {
    if (this is Result.Success && this.data != null) {
        block(this.data)
    }
    return this
}

fun <T> Result<T?>.completed(block: () -> Unit): Result<T?> {
    if (this is Result.Complete) {
        block()
    }
    return this
}

infix fun <T> Result<T>.failed(block: (error: Result.Error) -> Unit): Result<T> {
    if (this is Result.Error) {
        block(this)
    }
    return this
}

/** Runs the block with the data of a Success, which may be null when T is nullable. */
fun <T> Result<T>.success(block: (data: T) -> Unit): Result<T> {
    if (this is Result.Success) block(this.data)
    return this
}

val Result<*>.isLoading: Boolean
    @JvmName("isLoadingValue") get() = this is Result.Loading

@JvmName("messageOf")
fun Result<*>.getMessage(): String = message

// Plain-call forms of the extensions above, for callers that pass the result as first argument.
@JvmName("messageOfResult")
fun getMessage(result: Result<*>?): String = result?.message ?: ""

@JvmName("isLoadingResult")
fun isLoading(result: Result<*>?): Boolean = result?.isLoading() == true

@JvmName("successOrResult")
fun <T> successOr(result: Result<T?>, fallback: T): T = result.successOr(fallback)

@JvmName("successOrNullResult")
fun <T> successOrNull(result: Result<T?>, fallback: T? = null): T? = result.successOrNull(fallback)

@JvmName("loadingResult")
fun <T> loading(result: Result<T?>?, block: (loading: Boolean) -> Unit): Result<T?> {
    // No value yet is not loading, and gives neither completed nor failed.
    if (result == null) {
        block(false)
        return Result.Loading
    }
    return result.loading(block)
}

@JvmName("completedResult")
fun <T> completed(result: Result<T?>, block: () -> Unit): Result<T?> = result.completed(block)

@JvmName("failedResult")
fun <T> failed(result: Result<T>, block: (error: Result.Error) -> Unit): Result<T> = result.failed(block)

/** The data of a Success, or null for any other state. */
val <T> Result<T>.data: T?
    get() = (this as? Result.Success<T>)?.data
