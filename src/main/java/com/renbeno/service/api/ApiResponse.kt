package com.renbeno.service.api

/**
 * succeeded accepts either code == SUCCESS or status == STATUS_SUCCESS. status is the only mutable
 * field.
 */
data class ApiResponse<out T>(
    val code: Int,
    val data: T?,
    val message: String = "",
    /**
     * 未改造好的部分调用 status 比较
     */
    var status: Int
) {
    /** The same test as the extension succeeded, as a member so callers need no import. */
    val succeeded: Boolean
        get() = code == SUCCESS || STATUS_SUCCESS == status

    companion object {
        const val SUCCESS = 20000
        const val STATUS_SUCCESS = 200

        /**
         * The factories set status to -1, which never equals STATUS_SUCCESS. Success therefore depends
         * on code alone.
         */
        fun <T> success(data: T, message: String = ""): ApiResponse<T> = ApiResponse(
            code = SUCCESS,
            data = data,
            message = message,
            status = -1
        )

        fun failure(error: String): ApiResponse<Nothing> = ApiResponse(
            code = -1,
            data = null,
            message = error,
            status = -1
        )

        /**
         * A null exception message becomes an empty string.
         */
        fun failure(error: Throwable): ApiResponse<Nothing> = ApiResponse(
            code = -1,
            data = null,
            message = error.message ?: "",
            status = -1
        )
    }
}
