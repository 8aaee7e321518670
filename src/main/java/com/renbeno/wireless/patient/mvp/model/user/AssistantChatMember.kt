/*
 * Holds one chat member's details; userId must always be given, while avatar, concern flag, name
 * and type default to null.
 */
package com.renbeno.wireless.patient.mvp.model.user

import com.renbeno.wireless.patient.utils.ImageUrl

data class AssistantChatMember(val avatar: ImageUrl? = null,
                               val concerned: Boolean? = null,
                               val name: String? = null,
                               val type: Int? = null,
                               val userId: Long)
