package com.renbeno.service.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Either check is enough on its own. For example, code 500 with status 200 still counts as
 * succeeded.
 */
val ApiResponse<*>.succeeded get() = code == ApiResponse.SUCCESS || ApiResponse.STATUS_SUCCESS == status

@Throws(ApiException::class)
fun <T> ApiResponse<out T?>.successOrThrow(): ApiResponse<T> {
    if (!succeeded) throw ApiException(message)

    // The cast only narrows nullability in the type; data itself may still be null.
    @Suppress("UNCHECKED_CAST")
    return this as ApiResponse<T>
}

fun <T> ApiResponse<out T?>.successOr(fallback: T): ApiResponse<T> {
    // On failure, message and status are kept but code becomes SUCCESS. The result therefore
    // reports succeeded.
    if (!succeeded) return ApiResponse(code = ApiResponse.SUCCESS, data = fallback, message = message, status = status)

    @Suppress("UNCHECKED_CAST")
    return this as ApiResponse<T>
}

@JvmName("succeededOf")
fun ApiResponse<*>.getSucceeded(): Boolean = succeeded

// Plain-call forms of the extensions above, for callers that pass the response as first argument.
@JvmName("successOrThrowResponse")
@Throws(ApiException::class)
fun <T> successOrThrow(body: ApiResponse<out T?>): ApiResponse<T> = body.successOrThrow()

@JvmName("successOrResponse")
fun <T> successOr(response: ApiResponse<out T?>, fallback: T): ApiResponse<T> = response.successOr(fallback)

/**
 * Runs the call on the IO dispatcher: a succeeded response with data gives Success, one without
 * data gives Complete, a failed one gives Error with its message and code; a thrown exception
 * gives Error too.
 */
suspend fun <T> safeIOApiCalling(block: suspend () -> ApiResponse<T?>): Result<T> = withContext(Dispatchers.IO) {
    try {
        val response = block()
        val data = response.data
        when {
            !response.succeeded -> Result.failure(response.message, response.code)
            data != null -> Result.success(data, response.message)
            else -> Result.complete(response.message)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
