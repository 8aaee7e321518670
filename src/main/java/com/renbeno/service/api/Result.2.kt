package com.renbeno.service.api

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

fun <T> Result<T?>.loading(block: (loading: Boolean) -> Unit): Result<T?> {
    block(this.isLoading())
    return this
}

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

fun <T> Result<T>.failed(block: (error: Result.Error) -> Unit): Result<T?> {
    if (this is Result.Error) {
        block(this)
    }
    return this
}
