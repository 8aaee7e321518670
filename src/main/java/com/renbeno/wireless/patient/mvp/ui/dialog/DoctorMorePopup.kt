/*
 * Shows a bottom popup of doctor actions and reports the tapped entry to a callback as an integer
 * code. The four-argument constructor stores the callback and two flags before the popup builds
 * its view. onCreate reads those flags to choose which member block is visible and whether the
 * team entry appears, then registers this popup as the click listener for every entry. onClick
 * turns the tapped view's id into a code, calls the callback and closes the popup.
 */
package com.renbeno.wireless.patient.mvp.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.wireless.doctor.R

class DoctorMorePopup : BottomPopupView, View.OnClickListener {

    /**
     * Starts as a no-op, so a popup built with the one-argument constructor ignores taps instead
     * of failing.
     */
    private var mCallBack: (position: Int) -> Unit = {}
    /**
     * When false, onCreate hides the valid-member block and shows the invalid one; when true, both
     * keep their layout visibility.
     */
    private var mStatus = false

    /**
     * When false, the team entry is hidden in onCreate, though its click listener is still set.
     */
    private var mShowTeam = false

    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.dialog_layout_doctor_more
    }

    override fun onCreate() {
        super.onCreate()
        // The flags are read only here, so they must be set before the popup is created; changing
        // them later does not update the views.
        if (!mStatus) {
            findViewById<LinearLayout>(com.renbeno.wireless.patient.R.id.ll_member_valid).visibility = View.GONE
            findViewById<LinearLayout>(com.renbeno.wireless.patient.R.id.ll_member_invalid).visibility = View.VISIBLE
        }
        if (!mShowTeam) {
            findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_doctor_team).visibility = View.GONE
        }
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_doctor_suggest).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_limit_consult).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_subscribe_outpatient).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_doctor_team).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_share_doctor_card).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_doctor_comment).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_share_in_doctor_card).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_complaint_doctor).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_order_delete).setOnClickListener(this)
    }

    /**
     * Codes are suggest 0, limited consult 1, outpatient 2, team 3, complaint 6 and delete 7, and
     * both share entries report 4. A null view or any other id calls nothing, but the popup still
     * dismisses.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_doctor_suggest -> mCallBack(0)
            R.id.tv_limit_consult -> mCallBack(1)
            R.id.tv_subscribe_outpatient -> mCallBack(2)
            R.id.tv_doctor_team -> mCallBack(3)
            R.id.tv_share_doctor_card -> mCallBack(4)
            R.id.tv_doctor_comment -> mCallBack(5)
            R.id.tv_share_in_doctor_card -> mCallBack(4)
            R.id.tv_complaint_doctor -> mCallBack(6)
            R.id.tv_order_delete -> mCallBack(7)
        }
        dismiss()
    }

    /**
     * Leaves both flags false, so a popup built this way shows the invalid-member block and hides
     * the team entry.
     */
    constructor(context: Context) : super(context)

    /**
     * Delegates to the one-argument constructor first, then replaces its defaults.
     */
    constructor(
        context: Context,
        status: Boolean,
        showTeam: Boolean,
        callback: (position: Int) -> Unit
    ) : this(context) {
        mCallBack = callback
        mStatus = status
        mShowTeam = showTeam
    }
}
