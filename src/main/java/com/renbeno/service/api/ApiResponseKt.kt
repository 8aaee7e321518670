package com.renbeno.service.api

/**
 * Either check is enough on its own. For example, code 500 with status 200 still counts as
 * succeeded.
 */
val ApiResponse<*>.succeeded get() = code == ApiResponse.SUCCESS || ApiResponse.SUCCESS2 == status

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
