/*
 * Gives AMap a custom marker info window that shows only the marker's snippet text.
 */
package com.renbeno.wireless.patient.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.GlobApplication

class InfoWinAdapter : AMap.InfoWindowAdapter {
    private var mSnippet: String? = null
    private var mLatLng: LatLng? = null
    private var mTitle: String? = null
    private fun initView(): View {
        val view =
            LayoutInflater.from(GlobApplication.instance).inflate(R.layout.layout_marker, null)
        val tvCurrentLoc = view.findViewById<TextView>(R.id.tv_current_location)
        tvCurrentLoc.text = mSnippet
        return view
    }

    /**
     * A null marker leaves the previous values in place, so the window then shows the last snippet
     * seen.
     */
    private fun initData(marker: Marker?) {
        if (marker != null) {
            mLatLng = marker.position
            mSnippet = marker.snippet
            mTitle = marker.title
        }
    }

    /**
     * A new view is inflated on each call and filled from the fields that initData has just set,
     * so initData must run first.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        initData(marker)
        return initView()
    }

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }
}
