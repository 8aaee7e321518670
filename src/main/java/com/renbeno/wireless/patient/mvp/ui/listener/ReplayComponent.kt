/*
 * Supplies a guide-overlay layer from the replay layer layout with constant placement: anchor 3,
 * fit position 32 and no offset.
 */
package com.renbeno.wireless.patient.mvp.ui.listener

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.renbeno.wireless.patient.R

/**
 * ReplayComponent
 */
class ReplayComponent : Component {
    override fun getView(inflater: LayoutInflater?): View? {
        // A null inflater yields null, and the inflated view is attached to no parent.
        return inflater?.inflate(R.layout.layout_layer_replay, null, false);
    }

    override fun getAnchor(): Int {
        return 3;
    }

    override fun getFitPosition(): Int {
        return 32;
    }

    override fun getXOffset(): Int {
        return 0;
    }

    override fun getYOffset(): Int {
        return 0;
    }
}
