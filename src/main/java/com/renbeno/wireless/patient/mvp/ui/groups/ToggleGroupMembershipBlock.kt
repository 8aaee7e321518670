/*
 * Flips the user's membership state for one group and reports the updated group through a LiveData
 * stream of Result states. For private groups, joined is toggled. For other groups, a pending
 * application is withdrawn, a membership is left, or a join request marks the group applied. A
 * local copy with the changed flag is wrapped by success and emitted, then complete follows, and a
 * call that throws ends in the catch block as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.utils.Token
import timber.log.Timber

internal suspend fun LiveDataScope<Result<Any?>>.toggleGroupMembershipBlock(
    commonService: CommonService,
    group: Group,
) {
    try {
        emit(Result.loading())
        val groupId = group.id

        // When privacy is true, a join request sets joined on the copy rather than applied.
        val targetGroup = if (group.privacy) {
            if (group.joined == true) {
                // Leaving a group sends the user id from Token as a Long, while a join request
                // sends only the group id.
                commonService.cancelGroup(groupId, Token.userId.toLong()).successOrThrow()
                group.copy(joined = false)
            } else {
                commonService.requestJoinGroup(groupId).successOrThrow()
                group.copy(joined = true)
            }
        } else {
            // Applied is checked before joined, so a group flagged as both has only its applied
            // flag cleared.
            if (group.applied == true) {
                commonService.cancelJoinGroup(groupId)
                group.copy(applied = false)
            } else if (group.joined == true) {
                commonService.cancelGroup(groupId, Token.userId.toLong()).successOrThrow()
                group.copy(joined = false)
            } else {
                commonService.requestJoinGroup(groupId).successOrThrow()
                group.copy(applied = true)
            }
        }

        // The copy is built locally rather than read back from the server.
        success(targetGroup).let { response ->
            if (response.succeeded) {
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(message = response.message))
            } else {
                emit(
                    Result.failure(
                        message = response.message,
                        code = response.code
                    )
                )
            }
        }

    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
