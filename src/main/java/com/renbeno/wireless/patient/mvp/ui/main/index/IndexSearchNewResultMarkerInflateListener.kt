/*
 * Finishes building one doctor's map marker after AsyncLayoutInflater hands over the inflated
 * view. It sets the avatar and the hospital name, styles the text and the stock strip by selection
 * state, renders the view to a bitmap through the activity, and adds a marker at the doctor's
 * coordinates. The marker is handed back by resuming the waiting coroutine's continuation. The
 * doctor's lat and lng must be non-null, or the non-null assertions throw.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.renbeno.R
import com.renbeno.wireless.patient.mvp.ui.main.Doctor

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class IndexSearchNewResultMarkerInflateListener(
    private val avatar: Bitmap,
    private val continuation: CancellableContinuation<Marker?>,
    private val activity: IndexSearchNewResultActivity,
    private val doctor: Doctor,
    private val selected: Boolean
) : AsyncLayoutInflater.OnInflateFinishedListener {
    override fun onInflateFinished(view: View, layoutResid: Int, parent: ViewGroup?) {
        view.findViewById<ImageView>(R.id.icon).setImageBitmap(avatar)
        view.findViewById<TextView>(R.id.text).apply {
            text = doctor.hospital
            // Selected markers get white text, and unselected ones use colors.first converted with
            // toInt.
            setTextColor(if (selected) Color.WHITE else activity.colors.first.toInt())
            setBackgroundResource(
                if (selected) com.renbeno.wireless.patient.R.drawable.bg_map_marker_doctor_hospital_selected else com.renbeno.wireless.patient.R.drawable.bg_map_marker_doctor_hospital
            )
        }
        // Only a selected marker's stock strip uses colors.second. Both states use colors.first
        // for unselected styling.
        view.findViewById<View>(com.renbeno.wireless.patient.R.id.stock).setBackgroundColor(if (selected) activity.colors.second.toInt() else activity.colors.first.toInt())
        // The inflated view is rendered to a bitmap and used as the marker icon
        activity.mapView.map.addMarker(MarkerOptions(LatLng(doctor.lat!!, doctor.lng!!)).apply {
            icon(BitmapDescriptorFactory.fromBitmap(activity.loadMarkerViewBitmap(view)))
        })?.also {
            // Storing the doctor as the tag links the marker back to its data.
            it.tag = doctor
            // A zIndex this high draws the marker above markers with lower values.
            it.zIndex = 9999f
            // If addMarker returns null, this block is skipped and the continuation is not
            // resumed, so the awaiting coroutine stays suspended until it is cancelled.
            continuation.resume(it)
        }
    }

}
