/*
 * Carries an integer resource id as a parcelable ImageUrl with an empty string.
 */
package com.renbeno.wireless.patient.utils

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ResourceImageUrl(val resource: Int): ImageUrl(""), Parcelable
