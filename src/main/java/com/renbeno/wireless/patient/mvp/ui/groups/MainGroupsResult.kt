/*
 * Pairs a Pageable of groups with a mutable list of recommended groups, both with defaults.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.page.Pageable

data class MainGroupsResult(
        val myGroups: Pageable<Group> = Pageable(),
        val recommendGroups: MutableList<Group> = mutableListOf()
)
