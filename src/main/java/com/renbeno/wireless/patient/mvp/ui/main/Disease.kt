package com.renbeno.wireless.patient.mvp.ui.main

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A disease as the guide, filter and label screens pass it around (also parsed from the server's
 * diseaseList): its id and name, and the specialty it belongs to with that specialty's parent.
 * Screens hand it back to each other as a Parcelable extra keyed by this class's canonical name.
 */
@Parcelize
data class Disease(
    val diseaseId: Int,
    val diseaseName: String,
    val specialId: Int = 0,
    val specialName: String = "",
    val parentSpecialId: Int = 0
) : Parcelable
