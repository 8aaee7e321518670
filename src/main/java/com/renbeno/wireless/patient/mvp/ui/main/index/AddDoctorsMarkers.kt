/*
 * Replaces the activity's map markers with one marker per doctor that has coordinates. It first
 * removes the old markers from the map and clears the marker map, the doctor-to-marker index and
 * the selection, so the rebuilt maps stay in step.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun IndexSearchNewResultActivity.addDoctorsMarkers(doctors: List<Doctor>) {
    markers.values.forEach {
        it.remove()
    }
    markers.clear()
    doctorMarkers.clear()
    selectedMarkerId = ""
    asyncLayoutInflater = AsyncLayoutInflater(this)
    coroutineScope {
        // Doctors missing either latitude or longitude are skipped, so they get no entry in
        // doctorMarkers.
        doctors.filter {
            it.lat != null && it.lng != null
        }.forEach {
            // Each marker is built on the IO dispatcher and awaited in turn
            val d = async(Dispatchers.IO) {
                createMarker(it)
            }
            val marker = d.await()
            markers[marker.id] = marker
            doctorMarkers[it.userId] = marker.id
        }
    }
}
