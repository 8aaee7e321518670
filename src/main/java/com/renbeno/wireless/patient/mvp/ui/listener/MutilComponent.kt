/*
 * Builds a configurable guide-overlay layer. The avatar layer layout shows the given image
 * resource, and tapping it runs the supplied callback. The anchor and offsets come from the
 * constructor, with offsets defaulting to 0, while the fit position stays 32.
 */
package com.renbeno.wireless.patient.mvp.ui.listener

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.binioter.guideview.Component
import com.renbeno.wireless.patient.R

/**
 * MutilComponent
 */
class MutilComponent(
    resId: Int,
    anchor: Int,
    xOffset: Int = 0,
    yOffset: Int = 0,
    callBack: () -> Unit
) : Component {

    private var mAnchor: Int

    private var mResId: Int

    private var mCallBack: () -> Unit;

    private var mXOffset: Int = xOffset

    private var mYOffset: Int = yOffset

    init {
        mResId = resId
        mAnchor = anchor
        mCallBack = callBack
    }

    /**
     * Each call inflates a new view and sets its thumbnail and click handler; a null inflater
     * returns null and skips both steps.
     */
    override fun getView(inflater: LayoutInflater?): View? {
        val view = inflater?.inflate(R.layout.layout_layer_avatar, null, false);
        view?.findViewById<ImageView>(R.id.iv_layer_thumb)?.setImageResource(mResId)
        view?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCallBack()
            }
        })
        return view
    }

    override fun getAnchor(): Int {
        return mAnchor
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return mXOffset
    }

    override fun getYOffset(): Int {
        return mYOffset
    }

}
