package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseMVPActivity

/**
 * Hands one Result to the screen: loading shows the loading popup (titled with [loadingTaskName] when given), a
 * success with data runs [onSuccess], a success without data (when [checkEmptyViewData]) or a failure runs
 * [onFailure], and a failure's message is shown as a toast.
 */
fun <T> BaseMVPActivity<*>.dispatchResult(
    result: Result<T>?,
    onSuccess: (T) -> Unit,
    onFailure: (Result<T>) -> Unit = {},
    checkEmptyViewData: Boolean = false,
    loadingTaskName: String? = null
) {
    if (result == null) return
    if (result is Result.Loading && loadingTaskName != null) loading.setTitle(loadingTaskName)
    loading.toggle(result is Result.Loading)
    when (result) {
        is Result.Success -> if (result.data != null) onSuccess(result.data) else if (checkEmptyViewData) onFailure(result)
        is Result.Error -> {
            toast(result.message)
            onFailure(result)
        }
        else -> Unit
    }
}

/** An Observer that passes each Result to [dispatchResult]. */
fun <T> BaseMVPActivity<*>.resultObserver(
    loadingTaskName: String? = null,
    onFailure: (Result<T>) -> Unit = {},
    onSuccess: (T) -> Unit
): Observer<Result<T>> = Observer { dispatchResult(it, onSuccess, onFailure, loadingTaskName = loadingTaskName) }
