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
        fun failure(error: Throwable, code: Int = 0): Error = Error(code, error)
        /**
         * The string is wrapped in an ApiException, so message returns the string itself.
         */
        fun failure(error: String, code: Int = 0): Error = failure(ApiException(error), code)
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
