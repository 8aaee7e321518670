/*
 * Maps a GroupDetail to a LiveData of save results. A detail without an id is sent as a new group
 * and takes the id the create call returns. One with an id is sent as a basic-info update and
 * passed on unchanged. The results follow the order loading, then failure or success, then
 * complete.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail

import timber.log.Timber

/**
 * Creates the group when it has no id yet, otherwise updates its basic info,
 * and emits the resulting group detail.
 */
class GroupDetailMapper(private val viewModel: GroupsViewModel) : Function<GroupDetail, LiveData<Result<Any?>>> {

    /**
     * Each call builds a fresh liveData block, and the save runs once that LiveData becomes
     * active.
     */
    override fun apply(detail: GroupDetail): LiveData<Result<Any?>> {
        val service = viewModel.apiService
        return liveData {
            try {
                emit(Result.loading<Nothing>())

                val returnGroupDetail =
                    if (detail.id == null) {
                        // Privacy maps true to 1, and false or null to 0. latestMembers becomes
                        // one comma-joined string of createGroupMember results, or null when the
                        // list is null.
                        val creatGroup = viewModel.apiService.createGroup(detail.name, detail.introduction,
                            detail.pictureWall, detail.pictureWallThumbnail, detail.pictureWallSquare,
                            if (detail.privacy == true) 1 else 0, detail.applicableId, detail.categoryId,
                            detail.latestMembers?.joinToString(separator = ",") { createGroupMember(it) })
                        val data = creatGroup.successOrThrow()
                        // The create payload becomes the id. All other fields stay as given.
                        detail.copy(id = data.data)
                    } else {
                        // Sends the same fields as the create call plus the id and the "basicInfo"
                        // mode, with members built by updateGroupMember. Its payload is discarded.
                        service.updateGroup(detail.id, "basicInfo", detail.name, detail.introduction,
                            detail.pictureWall, detail.pictureWallThumbnail, detail.pictureWallSquare,
                            if (detail.privacy == true) 1 else 0, detail.applicableId, detail.categoryId,
                            detail.latestMembers?.joinToString(separator = ",") { updateGroupMember(it) }).successOrThrow()
                        detail
                    }

                val response = returnGroupDetail.success()

                if (!response.succeeded) {
                    emit(Result.failure<Nothing>(response.message, response.code))
                    return@liveData
                }
                response.data?.let {
                    emit(Result.success(it, response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                // Exceptions from the service calls or successOrThrow land here, so the observer
                // sees loading then failure with no complete.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure<Nothing>(e))
            }
        }
    }
}
