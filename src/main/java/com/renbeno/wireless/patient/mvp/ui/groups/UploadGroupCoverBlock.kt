/*
 * Runs a group-cover upload inside a LiveData builder. It emits Loading, then calls the view
 * model's uploadGroupCoverResult on the IO dispatcher. It ends by emitting success or failure with
 * the response message.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.getSucceeded
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadGroupCoverBlock(private val model: GroupsViewModel, private val detail: GroupDetail) {

    suspend fun run(scope: LiveDataScope<Result<Unit>>) {
        //emit loading
        scope.emit(Result.Loading)

        try {
            val response = withContext(Dispatchers.IO) {
                model.uploadGroupCoverResult(detail = detail)
            }
            if (response.succeeded) {
                scope.emit(Result.success(Unit, response.message))
            } else {
                scope.emit(Result.failure(response.message))
            }
        } catch (e: Throwable) {
            scope.emit(Result.failure(e))
        }
    }
}
