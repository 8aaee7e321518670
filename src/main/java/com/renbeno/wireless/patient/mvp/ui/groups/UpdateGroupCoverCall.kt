/*
 * Sends the group's current fields back through updateGroup with "pictureWall" as the second
 * argument.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail

class UpdateGroupCoverCall(private val viewModel: GroupsViewModel, private val group: GroupDetail) {
    suspend fun update() =
        viewModel.apiService.updateGroup(
            group.id!!,
            "pictureWall",
            group.name,
            group.introduction,
            group.pictureWall,
            group.pictureWallThumbnail,
            group.pictureWallSquare,
            if (group.privacy == true) 1 else 0,
            group.applicableId,
            group.categoryId,
            group.latestMembers?.joinToString(",") { it.id.toString() })
}
