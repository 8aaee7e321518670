/*
 * Holds one association's avatar, id, name and member count.
 */
package com.renbeno.wireless.patient.mvp.model.main

data class AssociationBean(
        val avatar: String,
        val id: Int,
        val name: String,
        val memberCount: String
)
