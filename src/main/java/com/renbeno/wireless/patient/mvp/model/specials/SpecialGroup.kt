/*
 * A Parcelable named group of SpecialMember entries tied to a specialty id, so it can travel in a
 * Bundle or Intent.
 */
package com.renbeno.wireless.patient.mvp.model.specials

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SpecialGroup(
    val id: Long,
    val members: List<SpecialMember>? = null,
    val more: Int? = null,
    val name: String? = null,
    val sequence: Int? = null,
    val specialtyId: Long
) : Parcelable
