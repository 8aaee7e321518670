/*
 * Turns a group user into its id written as a string.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import com.renbeno.wireless.patient.mvp.model.groups.GroupUser

internal object CreateGroupMemberId : Function1<GroupUser, String> {
    override fun invoke(it: GroupUser) = "${it.id}"
}
